/*
 * Holds one student's entry with id, name, avatar and a created-time string, all exposed through
 * getters only.
 */
package app.teacher.code.datasource.entity;

public class CheckYuwenMindListEntity {
    private String studentId;
    private String studentName;
    private String studentAvatar;
    private String createdTime;

    public String getStudentId() {
        return studentId;
    }

    public String getStudentName() {
        return studentName;
    }

    public String getStudentAvatar() {
        return studentAvatar;
    }

    public String getCreatedTime() {
        return createdTime;
    }
}
