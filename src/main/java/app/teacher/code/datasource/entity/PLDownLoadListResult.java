/*
 * Carries a download list under data, with a bkDomain and a code next to the list of lesson
 * resources. Each resource has read-only descriptive strings and one checked flag with a setter,
 * so a caller can mark rows while the rest stays as received. The flag starts false.
 */
package app.teacher.code.datasource.entity;

import java.util.List;

public class PLDownLoadListResult extends ResultUtils {
    private PLDownLoadListData data;

    public PLDownLoadListData getData() { return data; }

    public static class PLDownLoadListData {
        private String bkDomain;
        /**
         * One code for the whole list, not one per item.
         */
        private String code;
        private List<PLDownLoadListEntity> list;

        public String getBkDomain() { return bkDomain; }
        public String getCode() { return code; }
        public List<PLDownLoadListEntity> getList() { return list; }
    }

    /** A lesson resource on the download list. */
    public static class PLDownLoadListEntity {
        private String id;
        private String title;
        private String subTitle;
        private String tage;
        private String type;
        private String targerName;
        /**
         * Kept as a string; no date parsing happens here.
         */
        private String createTime;
        /**
         * The only mutable field of a resource; it defaults to false.
         */
        private boolean checked;

        public String getId() { return id; }
        public String getTitle() { return title; }
        public String getSubTitle() { return subTitle; }
        public String getTage() { return tage; }
        public String getType() { return type; }
        public String getTargerName() { return targerName; }
        public String getCreateTime() { return createTime; }
        public boolean isChecked() { return checked; }
        public void setChecked(boolean checked) { this.checked = checked; }
    }
}
