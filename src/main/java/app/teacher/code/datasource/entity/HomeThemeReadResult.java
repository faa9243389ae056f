/*
 * Wraps a HomeThemeReadEntity as the data payload of a ResultUtils response; data is null until
 * set.
 */
package app.teacher.code.datasource.entity;

public class HomeThemeReadResult extends ResultUtils {
    private HomeThemeReadEntity data;


    public HomeThemeReadEntity getData() {
        return data;
    }

    public void setData(HomeThemeReadEntity data) {
        this.data = data;
    }
}
