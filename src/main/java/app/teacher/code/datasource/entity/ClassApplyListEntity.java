/*
 * Holds one class join application: its id, class name, student name, status and update time, all
 * strings readable through getters.
 */
package app.teacher.code.datasource.entity;

public class ClassApplyListEntity {
    private String id;
    private String className;
    private String studentName;
    private String status;
    private String updatedTime;

    public String getId() {
        return id;
    }

    public String getClassName() {
        return className;
    }

    public String getStudentName() {
        return studentName;
    }

    public String getStatus() {
        return status;
    }

    public String getUpdatedTime() {
        return updatedTime;
    }
}
