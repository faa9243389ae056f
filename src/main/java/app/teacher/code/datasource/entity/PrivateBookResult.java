/*
 * Carries a page of private books under data, with a total count and an isDel int. All three are
 * read-only, and the two ints read 0 when absent.
 */
package app.teacher.code.datasource.entity;

import java.util.List;

public class PrivateBookResult extends ResultUtils {
    private DataBean data;

    public DataBean getData() { return data; }

    public static class DataBean {
        private List<PrivateBookEntity> bookList;
        private int isDel;
        private int total;

        public List<PrivateBookEntity> getBookList() { return bookList; }
        public int getIsDel() { return isDel; }
        public int getTotal() { return total; }
    }
}
