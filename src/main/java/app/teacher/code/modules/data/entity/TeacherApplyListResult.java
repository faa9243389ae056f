/*
 * Extends ResultUtils and carries a list of TeacherApplyListData entries as its data payload,
 * unlike the single-object results nearby.
 */
package app.teacher.code.modules.data.entity;

import app.teacher.code.datasource.entity.TeacherApplyListData;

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
