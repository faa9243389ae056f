/*
 * Holds one read-only string, applyUserName, with no setter or checks.
 */
package app.teacher.code.datasource.entity;

public class TeacherApplyDialogData {
    private String applyUserName;

    public String getApplyUserName() { return applyUserName; }
}
