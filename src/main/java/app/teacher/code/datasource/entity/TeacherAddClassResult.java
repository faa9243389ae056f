/*
 * Extends ResultUtils with one TeacherAddClassData payload, stored and returned as given.
 */
package app.teacher.code.datasource.entity;

public class TeacherAddClassResult extends ResultUtils {

    private TeacherAddClassData data;

    public TeacherAddClassData getData() {
        return data;
    }

    public void setData(TeacherAddClassData data) {
        this.data = data;
    }
}
