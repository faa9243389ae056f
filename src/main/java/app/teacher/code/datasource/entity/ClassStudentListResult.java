/*
 * Holds a list of ClassStudentListEntity as data.
 */
package app.teacher.code.datasource.entity;

import java.util.List;

    public class ClassStudentListResult extends ResultUtils {
        /**
         * The field is package-private, so other classes in this package can reach the list
         * without the accessors.
         */
        List<ClassStudentListEntity> data;

        public List<ClassStudentListEntity> getData() {
            return data;
        }
        public void setData(List<ClassStudentListEntity> data) {
            this.data = data;
        }
    }
