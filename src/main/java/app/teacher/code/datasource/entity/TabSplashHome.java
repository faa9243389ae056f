package app.teacher.code.datasource.entity;

/**
 * Home page state: the current term (period) and whether PDFs may be printed ("1").
 */
public class TabSplashHome {
    private long currPeriodId;
    private String pdfState;

    public long getCurrPeriodId() { return currPeriodId; }
    public String getPdfState() { return pdfState; }

    /** A splash shown over the home page, linking to a web page. */
    public static class TabSplashBean {
        private String id;
        private String picUrl;
        private String toUrl;
        private String shareUrl;
        private String sharePic;
        private String shareTitle;
        private String shareTitle2;

        public String getId() { return id; }
        public String getPicUrl() { return picUrl; }
        public String getToUrl() { return toUrl; }
        public String getShareUrl() { return shareUrl; }
        public String getSharePic() { return sharePic; }
        public String getShareTitle() { return shareTitle; }
        public String getShareTitle2() { return shareTitle2; }
    }
}
