/*
 * Extends ResultUtils with data as a List of CheckYuwenMindListEntity rather than one object. It
 * stays null until set, so check for null before iterating.
 */
package app.teacher.code.modules.data.entity;

import app.teacher.code.datasource.entity.CheckYuwenMindListEntity;

import java.util.List;

public class CheckYuwenMindListResult extends ResultUtils {
    private List<CheckYuwenMindListEntity> data;


    public List<CheckYuwenMindListEntity> getData() {
        return data;
    }

    public void setData(List<CheckYuwenMindListEntity> data) {
        this.data = data;
    }
}
