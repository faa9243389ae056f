/*
 * Adds one ThemeShareEntity payload in data to the fields inherited from ResultUtils; data is null
 * until set.
 */
package app.teacher.code.datasource.entity;

public class ThemeShareEntityResults extends ResultUtils {

    ThemeShareEntity data;

    public ThemeShareEntity getData() {
        return data;
    }

    public void setData(ThemeShareEntity data) {
        this.data = data;
    }
}
