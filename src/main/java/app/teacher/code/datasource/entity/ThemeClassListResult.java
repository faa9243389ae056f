/*
 * Pairs the fields inherited from ResultUtils with a list of ThemeClassListEntity in data, which
 * stays null until set.
 */
package app.teacher.code.datasource.entity;

import java.util.List;

public class ThemeClassListResult extends ResultUtils {
    List<ThemeClassListEntity> data;

    public List<ThemeClassListEntity> getData() {
        return data;
    }

    public void setData(List<ThemeClassListEntity> data) {
        this.data = data;
    }


}
