/*
 * One reading plan's details, reached through getData().getReadPlan(); any layer may be null when
 * the response leaves it out. Every field of the plan is a string, counts and times included.
 * Numbers must be parsed before use, and a missing value shows as null, not zero.
 */
package app.teacher.code.datasource.entity;

public class ReadPlanInfoResult extends ResultUtils {
    private ReadPlanInfoData data;

    public ReadPlanInfoData getData() { return data; }

    public static class ReadPlanInfoData {
        private ReadPlanInfoEntity readPlan;

        public ReadPlanInfoEntity getReadPlan() { return readPlan; }
    }

    /** status "1" running, "2" not started, "3" ended. */
    public static class ReadPlanInfoEntity {
        private String classId;
        private String bookId;
        private String bookName;
        private String bookAuthor;
        private String bookPicUrl;
        /**
         * status holds its code as text, so test it with equals("1"), not with ==, which compares
         * references.
         */
        private String status;
        private String startTime;
        private String checkTime;
        private String curChapterName;
        /**
         * Both counts are strings, so a figure such as 12 of 30 finished needs both parsed, and a
         * studentCount of 0 must be guarded before dividing.
         */
        private String studentCount;
        private String finishedStudentCount;
        /**
         * The countdown is split into a days string and an hours string, whereas
         * ReadPlanListEntity keeps the days as an int.
         */
        private String futurePlanDaysCountDown;
        private String futurePlanHoursCountDown;

        public String getClassId() { return classId; }
        public String getBookId() { return bookId; }
        public String getBookName() { return bookName; }
        public String getBookAuthor() { return bookAuthor; }
        public String getBookPicUrl() { return bookPicUrl; }
        public String getStatus() { return status; }
        public String getStartTime() { return startTime; }
        public String getCheckTime() { return checkTime; }
        public String getCurChapterName() { return curChapterName; }
        public String getStudentCount() { return studentCount; }
        public String getFinishedStudentCount() { return finishedStudentCount; }
        public String getFuturePlanDaysCountDown() { return futurePlanDaysCountDown; }
        public String getFuturePlanHoursCountDown() { return futurePlanHoursCountDown; }
    }
}
