/*
 * Carries a name and a list of HomeThemeReadBean guides on top of the ResultUtils fields; either
 * stays null if never set, so the list may be null rather than empty.
 */
package app.teacher.code.datasource.entity;

import java.util.List;

public class HomeThemeReadEntity extends ResultUtils {
    private String name;
    private List<HomeThemeReadBean> themeGuides;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<HomeThemeReadBean> getThemeGuides() {
        return themeGuides;
    }

    public void setThemeGuides(List<HomeThemeReadBean> themeGuides) {
        this.themeGuides = themeGuides;
    }
}
