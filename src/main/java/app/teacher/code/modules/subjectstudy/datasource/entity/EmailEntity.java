/*
 * Holds one email string, read-only.
 */
package app.teacher.code.modules.subjectstudy.datasource.entity;

public class EmailEntity {
    private String email;

    public String getEmail() {
        return email;
    }
}
