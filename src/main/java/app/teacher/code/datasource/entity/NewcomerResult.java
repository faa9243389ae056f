/*
 * Carries the newcomer bar's settings under data: a show flag, two title lines and a target URL,
 * all read-only strings. getData returns null when data was not filled.
 */
package app.teacher.code.datasource.entity;

public class NewcomerResult extends ResultUtils {
    private NewcomerData data;

    public NewcomerData getData() { return data; }

    /** The newcomer task bar: shown when show is "1", opens url. */
    public static class NewcomerData {
        private String show;
        private String title1;
        private String title2;
        private String url;

        public String getShow() { return show; }
        public String getTitle1() { return title1; }
        public String getTitle2() { return title2; }
        public String getUrl() { return url; }
    }
}
