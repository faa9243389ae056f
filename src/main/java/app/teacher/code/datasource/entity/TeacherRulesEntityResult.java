/*
 * Extends ResultUtils with one TeacherRulesEntity payload, stored and returned as given.
 */
package app.teacher.code.datasource.entity;

public class TeacherRulesEntityResult extends ResultUtils {

    private TeacherRulesEntity data;

    public TeacherRulesEntity getData() {
        return data;
    }

    public void setData(TeacherRulesEntity data) {
        this.data = data;
    }
}
