/*
 * Holds one read-only tips string, which is null when the response omits it.
 */
package app.teacher.code.datasource.entity;

public class TeacherAuditData {
    private String tips;

    public String getTips() { return tips; }
}
