/*
 * Wraps a Stub whose single boolean showEntry is the data.
 */
package app.teacher.code.datasource.entity;

public class EntryResults extends ResultUtils {
    private Stub data;

    public Stub getData() {
        return data;
    }

    public void setData(Stub data) {
        this.data = data;
    }

    public static class Stub{
        /**
         * data : 是否显示分析入口: false 不显示 true 显示
         */
        private boolean showEntry;

        public boolean isShowEntry() {
            return showEntry;
        }

        public void setShowEntry(boolean showEntry) {
            this.showEntry = showEntry;
        }
    }
}
