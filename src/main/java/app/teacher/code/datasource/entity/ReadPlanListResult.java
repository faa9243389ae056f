/*
 * A page of reading plans: the result wraps data, which holds one banner image URL and the list of
 * plans. Each plan is flat and read-only, and everything in it is a string except the days
 * countdown. Because that field is an int, it reads 0, not null, when the response omits it.
 */
package app.teacher.code.datasource.entity;

import java.util.List;

public class ReadPlanListResult extends ResultUtils {
    private ReadPlanListData data;

    public ReadPlanListData getData() { return data; }

    public static class ReadPlanListData {
        /**
         * bannerUrl sits beside the list rather than inside any entry, so there is one banner for
         * the whole page.
         */
        private String bannerUrl;
        private List<ReadPlanListEntity> list;

        public String getBannerUrl() { return bannerUrl; }
        public List<ReadPlanListEntity> getList() { return list; }
    }

    /** A class's reading plan; status "1" running, "2" not started, "3" ended. */
    public static class ReadPlanListEntity {
        private String id;
        private String className;
        private String bookName;
        private String bookPicUrl;
        private String status;
        private String startTime;
        private String endTime;
        private String checkTime;
        private String curChapterName;
        /**
         * daysRemaining and planDuration are strings and need parsing before any computing; for
         * example, a duration of "14" with "3" remaining gives 14 - 3 = 11 days gone.
         */
        private String daysRemaining;
        private String planDuration;
        private String studentCount;
        private String finishedStudentCount;
        /**
         * This is an int, unlike the same-named String field in ReadPlanInfoEntity, so the two
         * cannot be read the same way.
         */
        private int futurePlanDaysCountDown;
        private String futurePlanHoursCountDown;

        public String getId() { return id; }
        public String getClassName() { return className; }
        public String getBookName() { return bookName; }
        public String getBookPicUrl() { return bookPicUrl; }
        public String getStatus() { return status; }
        public String getStartTime() { return startTime; }
        public String getEndTime() { return endTime; }
        public String getCheckTime() { return checkTime; }
        public String getCurChapterName() { return curChapterName; }
        public String getDaysRemaining() { return daysRemaining; }
        public String getPlanDuration() { return planDuration; }
        public String getStudentCount() { return studentCount; }
        public String getFinishedStudentCount() { return finishedStudentCount; }
        public int getFuturePlanDaysCountDown() { return futurePlanDaysCountDown; }
        public String getFuturePlanHoursCountDown() { return futurePlanHoursCountDown; }
    }
}
