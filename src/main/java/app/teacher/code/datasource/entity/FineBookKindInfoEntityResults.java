/*
 * Extends ResultUtils with data describing a category: its name, picture URL, summary and list of
 * kinds.
 */
package app.teacher.code.datasource.entity;

import java.util.List;

public class FineBookKindInfoEntityResults extends ResultUtils {
    private KindInfo data;

    public KindInfo getData() {
        return data;
    }

    public static class KindInfo {
        private String name;
        private String picUrl;
        private String summary;
        private List<Kind> kindList;

        public String getName() {
            return name;
        }

        public String getPicUrl() {
            return picUrl;
        }

        public String getSummary() {
            return summary;
        }

        public List<Kind> getKindList() {
            return kindList;
        }
    }

    /**
     * Each kind carries a choose flag with a setter, so selection is kept on the entry itself.
     * Nothing here limits how many kinds are chosen at once.
     */
    public static class Kind {
        private String id;
        private String name;
        private boolean choose;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public boolean isChoose() {
            return choose;
        }

        public void setChoose(boolean choose) {
            this.choose = choose;
        }
    }
}
