/*
 * Holds one count as a string; parse it before using it as a number.
 */
package app.teacher.code.datasource.entity;

public class TeacherAplyData {
    private String count;

    public String getCount() { return count; }
}
