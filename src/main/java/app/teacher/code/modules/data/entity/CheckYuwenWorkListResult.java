/*
 * Extends ResultUtils with a package-private List of CheckYuwenWorkListEntity, null until set and
 * reachable without the getter from the same package.
 */
package app.teacher.code.modules.data.entity;

import app.teacher.code.datasource.entity.CheckYuwenWorkListEntity;

import java.util.List;

public class CheckYuwenWorkListResult extends ResultUtils {
    List<CheckYuwenWorkListEntity> data;

    public List<CheckYuwenWorkListEntity> getData() {
        return data;
    }

    public void setData(List<CheckYuwenWorkListEntity> data) {
        this.data = data;
    }
}
