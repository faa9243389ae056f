/*
 * Holds the link, title, text and picture address for sharing a theme, exposed only through
 * read-only getters.
 */
package app.teacher.code.datasource.entity;

public class ThemeShareEntity {
    private String url;
    private String title;
    private String content;
    private String picUrl;

    public String getUrl() { return url; }
    public String getTitle() { return title; }
    public String getContent() { return content; }
    public String getPicUrl() { return picUrl; }
}
