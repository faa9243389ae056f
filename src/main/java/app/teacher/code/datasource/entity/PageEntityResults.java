/*
 * Response wrapper whose payload PageEntity holds an id, a name, a renew count kept as a string,
 * and an int theme-courseware flag.
 */
package app.teacher.code.datasource.entity;

public class PageEntityResults extends ResultUtils {
    private PageEntity data;
    /**
     * Meant for comparison with getIsThemeCourseWare(). A PageEntity whose flag was never set
     * reads 0, so it never equals this constant.
     */
    public static final int Theme = 1; //是否是主题课件

    public PageEntity getData() {
        return data;
    }

    public void setData(PageEntity data) {
        this.data = data;
    }

    public static class PageEntity {
        private String id;
        private String name;
        private int isThemeCourseWare; //是否主题课件 1是 0 否
        /**
         * A count stored as text, so no numeric parsing or range check happens here.
         */
        private String renewNum;

        public String getRenewNum() {
            return renewNum;
        }

        public void setRenewNum(String renewNum) {
            this.renewNum = renewNum;
        }

        public int getIsThemeCourseWare() {
            return isThemeCourseWare;
        }

        public void setIsThemeCourseWare(int isThemeCourseWare) {
            this.isThemeCourseWare = isThemeCourseWare;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
