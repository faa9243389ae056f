/*
 * Extends ResultUtils with data as a direct list of CheckYuwenWorkListEntity rows.
 */
package app.teacher.code.datasource.entity;

import java.util.List;

public class CheckYuwenWorkListResult extends ResultUtils{
    /**
     * Declared without private, so any class in this package can read or replace it without going
     * through the setter.
     */
    List<CheckYuwenWorkListEntity> data;

    public List<CheckYuwenWorkListEntity> getData() {
        return data;
    }

    public void setData(List<CheckYuwenWorkListEntity> data) {
        this.data = data;
    }
}
