/*
 * Groups the fields for one integration item: a LivingInfoEntity course, title strings, URLs,
 * names, tag names and a read count, each behind a plain getter and setter. Several fields are
 * declared between accessors rather than at the top, which has no effect in Java. movieTitle,
 * integrationTagName and movieTagName start as empty strings, while the other Strings start as
 * null.
 */
package app.teacher.code.datasource.entity;

public class IntegrationBean {
    private String integrationDownUrl;
    /**
     * The same LivingInfoEntity object set here is what getCourse returns.
     */
    private LivingInfoEntity course;

    private String title;
    /**
     * Initialised to "", so reading it before any set gives an empty string rather than null;
     * calling the setter with null still stores null.
     */
    private String movieTitle = "";
    private String integrationTitle;
    private String integrationUrl;

    private String integrationTagName = "";
    private String movieTagName = "";

    public String getIntegrationTagName() {
        return integrationTagName;
    }

    public void setIntegrationTagName(String integrationTagName) {
        this.integrationTagName = integrationTagName;
    }

    public String getMovieTagName() {
        return movieTagName;
    }

    public void setMovieTagName(String movieTagName) {
        this.movieTagName = movieTagName;
    }

    public String getIntegrationName2() {
        return integrationName2;
    }

    public void setIntegrationName2(String integrationName2) {
        this.integrationName2 = integrationName2;
    }

    /**
     * integrationName2 and integrationName are independent fields; neither accessor reads or
     * updates the other.
     */
    private String integrationName2;

    public String getIntegrationName() {
        return integrationName;
    }

    public void setIntegrationName(String integrationName) {
        this.integrationName = integrationName;
    }

    private String integrationName;
    /**
     * Primitive int, so it reads 0 until set.
     */
    private int integrationReadCount;

    public int getIntegrationReadCount() {
        return integrationReadCount;
    }

    public void setIntegrationReadCount(int integrationReadCount) {
        this.integrationReadCount = integrationReadCount;
    }

    public String getIntegrationDownUrl() {
        return integrationDownUrl;
    }

    public void setIntegrationDownUrl(String integrationDownUrl) {
        this.integrationDownUrl = integrationDownUrl;
    }

    public LivingInfoEntity getCourse() {
        return course;
    }

    public void setCourse(LivingInfoEntity course) {
        this.course = course;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMovieTitle() {
        return movieTitle;
    }

    public void setMovieTitle(String movieTitle) {
        this.movieTitle = movieTitle;
    }

    public String getIntegrationTitle() {
        return integrationTitle;
    }

    public void setIntegrationTitle(String integrationTitle) {
        this.integrationTitle = integrationTitle;
    }

    public String getIntegrationUrl() {
        return integrationUrl;
    }

    public void setIntegrationUrl(String integrationUrl) {
        this.integrationUrl = integrationUrl;
    }
}
