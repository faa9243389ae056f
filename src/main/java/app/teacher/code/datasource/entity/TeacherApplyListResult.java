/*
 * Extends ResultUtils with a list of TeacherApplyListData entries, which is null until setData is
 * called.
 */
package app.teacher.code.datasource.entity;

import java.util.List;

public class TeacherApplyListResult extends ResultUtils {

    private List<TeacherApplyListData> data;

    public List<TeacherApplyListData> getData() {
        return data;
    }

    public void setData(List<TeacherApplyListData> data) {
        this.data = data;
    }
}
