/*
 * Holds an id and a title string, each exposed through a getter only.
 */
package app.teacher.code.datasource.entity;

public class HomeThemeReadBean {
    private String id;
    private String title;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
