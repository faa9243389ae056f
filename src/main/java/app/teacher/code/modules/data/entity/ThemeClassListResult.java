/*
 * Extends ResultUtils and carries a list of ThemeClassListEntity items; the package-private field
 * is also reachable within the package.
 */
package app.teacher.code.modules.data.entity;

import app.teacher.code.datasource.entity.ThemeClassListEntity;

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
