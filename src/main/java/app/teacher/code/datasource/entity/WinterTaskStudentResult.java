/*
 * Response with an average score String and the list of a student's daily parts with their states.
 */
package app.teacher.code.datasource.entity;

import java.util.List;

public class WinterTaskStudentResult extends ResultUtils {
    private WinterTaskStudentData data;

    public WinterTaskStudentData getData() { return data; }

    public static class WinterTaskStudentData {
        private String avgScore;
        private List<WinterTaskStudentEntity> list;

        public String getAvgScore() { return avgScore; }
        public List<WinterTaskStudentEntity> getList() { return list; }
    }

    /** One daily part (no) of a student's winter task. */
    public static class WinterTaskStudentEntity {
        /**
         * Both no and state are Strings, so ordering by no needs parsing; as text, "10" sorts
         * before "2".
         */
        private String no;
        private String state;

        public String getNo() { return no; }
        public String getState() { return state; }
    }
}
