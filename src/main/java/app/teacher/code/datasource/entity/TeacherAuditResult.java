/*
 * Extends ResultUtils with one TeacherAuditData payload, which is null until it is set.
 */
package app.teacher.code.datasource.entity;

public class TeacherAuditResult extends ResultUtils {

    private TeacherAuditData data;

    public TeacherAuditData getData() {
        return data;
    }

    public void setData(TeacherAuditData data) {
        this.data = data;
    }
}
