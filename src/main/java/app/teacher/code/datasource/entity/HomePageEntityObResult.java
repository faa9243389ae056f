/*
 * Adds a TabSplashHome payload to ResultUtils through a package-private data field that
 * same-package code can reach directly.
 */
package app.teacher.code.datasource.entity;

public class HomePageEntityObResult extends ResultUtils{

    TabSplashHome data;

    public TabSplashHome getData() {
        return data;
    }

    public void setData(TabSplashHome data) {
        this.data = data;
    }
}
