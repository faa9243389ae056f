/*
 * Wraps a list of ClassApplyListEntity items as data; the list is null until setData assigns one.
 */
package app.teacher.code.datasource.entity;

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
