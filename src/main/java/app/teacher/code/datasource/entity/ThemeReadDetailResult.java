/*
 * Carries a single ThemeReadDetailEntity in data next to the fields inherited from ResultUtils;
 * data is null until set.
 */
package app.teacher.code.datasource.entity;

public class ThemeReadDetailResult extends ResultUtils {

    private ThemeReadDetailEntity data;

    public ThemeReadDetailEntity getData() {
        return data;
    }

    public void setData(ThemeReadDetailEntity data) {
        this.data = data;
    }

}
