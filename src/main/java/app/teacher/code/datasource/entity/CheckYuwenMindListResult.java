/*
 * Extends ResultUtils with data as a bare list of CheckYuwenMindListEntity rows, with no wrapper
 * object around it.
 */
package app.teacher.code.datasource.entity;

import java.util.List;

public class CheckYuwenMindListResult extends ResultUtils{
    private List<CheckYuwenMindListEntity> data;

    public List<CheckYuwenMindListEntity> getData() {
        return data;
    }

    public void setData(List<CheckYuwenMindListEntity> data) {
        this.data = data;
    }
}
