/*
 * Extends ResultUtils with one TeacherApplyDialogData payload, stored and returned without any
 * checks.
 */
package app.teacher.code.datasource.entity;

public class TeacherApplyDialogResult extends ResultUtils {

    private TeacherApplyDialogData data;

    public TeacherApplyDialogData getData() {
        return data;
    }

    public void setData(TeacherApplyDialogData data) {
        this.data = data;
    }
}
