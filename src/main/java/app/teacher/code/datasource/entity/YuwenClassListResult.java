/*
 * Wraps a response that lists textbooks: data holds one list of entries, each identifying a book
 * and its grade and marking whether it is selected. Every field starts null and is filled only
 * through the setters.
 */
package app.teacher.code.datasource.entity;

import java.io.Serializable;
import java.util.List;

public class YuwenClassListResult extends ResultUtils {
    private YuwenClassListData data;

    public YuwenClassListData getData() {
        return data;
    }

    public void setData(YuwenClassListData data) {
        this.data = data;
    }

    /**
     * Non-static inner class, like YuwenClassListEntity below, so either needs an enclosing
     * YuwenClassListResult to be constructed directly.
     */
    public class YuwenClassListData implements Serializable {
        private List<YuwenClassListEntity> themeTbooks;

        public List<YuwenClassListEntity> getThemeTbooks() {
            return themeTbooks;
        }

        public void setThemeTbooks(List<YuwenClassListEntity> themeTbooks) {
            this.themeTbooks = themeTbooks;
        }
    }

    public class YuwenClassListEntity implements Serializable {
        private String tbookId;
        private String gradeId;
        private String bookName;
        /**
         * The selection marker is a string rather than a boolean, so callers compare its text; no
         * accepted values are defined here.
         */
        private String isSelected;

        public String getTbookId() {
            return tbookId;
        }

        public void setTbookId(String tbookId) {
            this.tbookId = tbookId;
        }

        public String getGradeId() {
            return gradeId;
        }

        public void setGradeId(String gradeId) {
            this.gradeId = gradeId;
        }

        public String getBookName() {
            return bookName;
        }

        public void setBookName(String bookName) {
            this.bookName = bookName;
        }

        public String getIsSelected() {
            return isSelected;
        }

        public void setIsSelected(String isSelected) {
            this.isSelected = isSelected;
        }
    }
}
