/*
 * Carries a Stub in data with two end times, a default one and a maximum one, next to the fields
 * inherited from ResultUtils.
 */
package app.teacher.code.datasource.entity;

public class TotalTimeResults extends ResultUtils {

    private Stub data;


    public Stub getData() {
        return data;
    }

    public void setData(Stub data) {
        this.data = data;
    }

    /**
     * Both times are plain Strings in whatever format the source supplies; nothing checks that the
     * default is not later than the maximum.
     */
    public static class Stub{

        private String defaultEndTime;
        private String maxEndTime;

        public String getDefaultEndTime() {
            return defaultEndTime;
        }

        public void setDefaultEndTime(String defaultEndTime) {
            this.defaultEndTime = defaultEndTime;
        }

        public String getMaxEndTime() {
            return maxEndTime;
        }

        public void setMaxEndTime(String maxEndTime) {
            this.maxEndTime = maxEndTime;
        }
    }

}
