/*
 * Extends ResultUtils with data as a List of ClassApplyListEntity, stored by reference and null
 * until set.
 */
package app.teacher.code.modules.data.entity;

import app.teacher.code.datasource.entity.ClassApplyListEntity;

import java.util.List;

public class ClassApplyListResult extends ResultUtils {
    private List<ClassApplyListEntity> data;

    public List<ClassApplyListEntity> getData() {
        return data;
    }

    public void setData(List<ClassApplyListEntity> data) {
        this.data = data;
    }
}
