/*
 * Response for one student's winter task: data holds the student's name and avatar plus a list of
 * tasks, each with its type, chapter, state and counts.
 */
package app.teacher.code.datasource.entity;

import java.util.List;

public class WinterTaskStudentDetialResult extends ResultUtils {
    private WinterTaskStudentDetialData data;

    public WinterTaskStudentDetialData getData() { return data; }

    /**
     * Groups the per-student header fields with the task entries.
     */
    public static class WinterTaskStudentDetialData {
        private String studentName;
        private String studentAvatar;
        /**
         * list is null until set, since no default is assigned here.
         */
        private List<WinterTaskStudentDetialEntity> list;

        public String getStudentName() { return studentName; }
        public String getStudentAvatar() { return studentAvatar; }
        public List<WinterTaskStudentDetialEntity> getList() { return list; }
    }

    /** One task of the day; type "8" exercise, "16" reading aloud; state "1" done. */
    public static class WinterTaskStudentDetialEntity {
        private String taskId;
        private String type;
        private String chapterName;
        private String state;
        /**
         * detailCount, questionCount and score are Strings, so any arithmetic or comparison needs
         * parsing first.
         */
        private String detailCount;
        private String questionCount;
        private String score;

        public String getTaskId() { return taskId; }
        public String getType() { return type; }
        public String getChapterName() { return chapterName; }
        public String getState() { return state; }
        public String getDetailCount() { return detailCount; }
        public String getQuestionCount() { return questionCount; }
        public String getScore() { return score; }
    }
}
