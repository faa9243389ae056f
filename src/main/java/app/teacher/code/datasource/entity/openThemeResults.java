/*
 * Wraps a response whose single payload carries five string fields, among them a flag and a task
 * number; the class does no parsing or checking of any of them.
 */
package app.teacher.code.datasource.entity;

public class openThemeResults extends ResultUtils {
    private Stub data;

    public Stub getData() {
        return data;
    }

    public void setData(Stub data) {
        this.data = data;
    }

    /**
     * Static nested and, unlike the payloads in the other entity classes here, not Serializable,
     * so it cannot be passed where a Serializable value is required.
     */
    public static class Stub {
        private String flag;
        private String updatedTime;
        private String sourceType;
        private String signSchool;
        /**
         * taskNum is text even though it names a count, so it has to be parsed before it can be
         * used as a number.
         */
        private String taskNum;

        public String getFlag() {
            return flag;
        }

        public void setFlag(String flag) {
            this.flag = flag;
        }

        public String getUpdatedTime() {
            return updatedTime;
        }

        public void setUpdatedTime(String updatedTime) {
            this.updatedTime = updatedTime;
        }

        public String getSourceType() {
            return sourceType;
        }

        public void setSourceType(String sourceType) {
            this.sourceType = sourceType;
        }

        public String getSignSchool() {
            return signSchool;
        }

        public void setSignSchool(String signSchool) {
            this.signSchool = signSchool;
        }

        public String getTaskNum() {
            return taskNum;
        }

        public void setTaskNum(String taskNum) {
            this.taskNum = taskNum;
        }
    }
}
