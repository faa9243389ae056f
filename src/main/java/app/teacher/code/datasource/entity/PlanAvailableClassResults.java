/*
 * Response wrapper whose payload Stub holds two lists of strings; both lists are stored as given
 * and are null until set.
 */
package app.teacher.code.datasource.entity;

import java.util.List;

/**
 * 计划可选班级范围
 */
public class PlanAvailableClassResults extends ResultUtils {
    private Stub data;

    public Stub getData() {
        return data;
    }

    public void setData(Stub data) {
        this.data = data;
    }

    /**
     * Neither list is checked or copied: each setter keeps the reference it is given, and each
     * getter returns that same list, or null.
     */
    public static class Stub {
        private List<String> ingBook;
        private List<String> count5;

        public List<String> getCount5() {
            return count5;
        }

        public void setCount5(List<String> count5) {
            this.count5 = count5;
        }

        public List<String> getIngBook() {
            return ingBook;
        }

        public void setIngBook(List<String> ingBook) {
            this.ingBook = ingBook;
        }
    }
}
