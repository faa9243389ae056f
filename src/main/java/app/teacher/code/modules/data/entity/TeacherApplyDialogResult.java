/*
 * Extends ResultUtils and carries a single TeacherApplyDialogData object as the data payload of
 * this response.
 */
package app.teacher.code.modules.data.entity;

import app.teacher.code.datasource.entity.TeacherApplyDialogData;

public class TeacherApplyDialogResult extends ResultUtils{

    private TeacherApplyDialogData data;

    public TeacherApplyDialogData getData() {
        return data;
    }

    public void setData(TeacherApplyDialogData data) {
        this.data = data;
    }

}
