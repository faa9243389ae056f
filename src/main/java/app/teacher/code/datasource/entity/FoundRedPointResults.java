/*
 * Wraps a Stub with a single String newFlag as data.
 */
package app.teacher.code.datasource.entity;

public class FoundRedPointResults extends ResultUtils {
    private Stub data;
    public Stub getData() {
        return data;
    }

    public void setData(Stub data) {
        this.data = data;
    }

    public static class Stub{
        /**
         *是否显示
         */
        private String newFlag;

        public String getNewFlag() {
            return newFlag;
        }

        public void setNewFlag(String newFlag) {
            this.newFlag = newFlag;
        }
    }
}
