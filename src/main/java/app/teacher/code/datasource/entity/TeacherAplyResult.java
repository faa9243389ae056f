/*
 * Extends ResultUtils with a single TeacherAplyData payload, which is null until it is set.
 */
package app.teacher.code.datasource.entity;

public class TeacherAplyResult extends ResultUtils {

    private TeacherAplyData data;

    public TeacherAplyData getData() {
        return data;
    }

    public void setData(TeacherAplyData data) {
        this.data = data;
    }
}
