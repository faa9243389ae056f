/*
 * Carries a list of PrivateBookEntity books under data, reached as getData().getList(); neither
 * level has a setter.
 */
package app.teacher.code.datasource.entity;

import java.util.List;

public class IsbnBookResult extends ResultUtils {
    private IsbnBookData data;

    public IsbnBookData getData() {
        return data;
    }

    public static class IsbnBookData {
        private List<PrivateBookEntity> list;

        public List<PrivateBookEntity> getList() {
            return list;
        }
    }
}
