package app.teacher.code.datasource.entity;

/**
 * Another teacher's request to take over one of the user's classes.
 */
public class TeacherApplyListData {
    private String id;
    private String applyUserName;
    private String className;
    private String createdTime;
    private String status;

    public String getId() { return id; }
    public String getApplyUserName() { return applyUserName; }
    public String getClassName() { return className; }
    public String getCreatedTime() { return createdTime; }
    public String getStatus() { return status; }
}
