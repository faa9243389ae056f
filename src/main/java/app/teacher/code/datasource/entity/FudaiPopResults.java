/*
 * Wraps a Stub with one String isPop value as data.
 */
package app.teacher.code.datasource.entity;

public class FudaiPopResults extends ResultUtils {
    private Stub data;

    public Stub getData() {
        return data;
    }

    public void setData(Stub data) {
        this.data = data;
    }

    public static class Stub{
        /**
         * isPop : 1
         */
        private String isPop;

        public String getIsPop() {
            return isPop;
        }

        public void setIsPop(String isPop) {
            this.isPop = isPop;
        }
    }

}
