/*
 * Wraps a Stub of two ints as the data payload of a ResultUtils response.
 */
package app.teacher.code.datasource.entity;

public class IfReadPlanResult extends ResultUtils {

    private Stub data;

    public Stub getData() {
        return data;
    }

    public void setData(Stub data) {
        this.data = data;
    }

    /**
     * Static nested, so it needs no outer instance; both ints default to 0, so an unset value
     * reads the same as a real 0.
     */
    public static class Stub {

        private int days;
        private int ifReadPlan;

        public int getDays() {
            return days;
        }

        public void setDays(int days) {
            this.days = days;
        }

        public int getIfReadPlan() {
            return ifReadPlan;
        }

        public void setIfReadPlan(int ifReadPlan) {
            this.ifReadPlan = ifReadPlan;
        }
    }
}
