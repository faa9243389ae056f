/*
 * Response wrapper whose payload Stub carries a suggested reading plan: planned, minimum and
 * maximum durations as ints, a suggestion text and a start date string.
 */
package app.teacher.code.datasource.entity;

public class PreCreateReadPlanResult extends ResultUtils {

    private Stub data;

    public Stub getData() {
        return data;
    }

    public void setData(Stub data) {
        this.data = data;
    }

    /**
     * All three durations read 0 until set. Nothing here checks that minDuration ≤ planDuration ≤
     * maxDuration, and startDate is never parsed.
     */
    public static class Stub {

        /**
         * 建议天数
         */
        private int planDuration;
        /**
         * 最小天数
         */
        private int minDuration;
        /**
         * 建议说明
         */
        private String suggestion;
        /**
         * 开始日期
         */
        private String startDate;
        /**
         * 最大天数
         */
        private int maxDuration;

        /**
         * Lists every field for logging, with the two strings wrapped in single quotes, so an
         * unset string prints as 'null'. For example: Stub{planDuration=7, minDuration=3,
         * suggestion='null', startDate='null', maxDuration=14}.
         */
        @Override
        public String toString() {
            return "Stub{" +
                    "planDuration=" + planDuration +
                    ", minDuration=" + minDuration +
                    ", suggestion='" + suggestion + '\'' +
                    ", startDate='" + startDate + '\'' +
                    ", maxDuration=" + maxDuration +
                    '}';
        }

        public int getPlanDuration() {
            return planDuration;
        }

        public void setPlanDuration(int planDuration) {
            this.planDuration = planDuration;
        }

        public int getMinDuration() {
            return minDuration;
        }

        public void setMinDuration(int minDuration) {
            this.minDuration = minDuration;
        }

        public String getSuggestion() {
            return suggestion;
        }

        public void setSuggestion(String suggestion) {
            this.suggestion = suggestion;
        }

        /**
         * Returned as the raw string, with no date conversion.
         */
        public String getStartDate() {
            return startDate;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public int getMaxDuration() {
            return maxDuration;
        }

        public void setMaxDuration(int maxDuration) {
            this.maxDuration = maxDuration;
        }
    }
}
