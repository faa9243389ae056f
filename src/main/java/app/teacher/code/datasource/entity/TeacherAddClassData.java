package app.teacher.code.datasource.entity;

/**
 * The class a teacher tried to add; state "1" when it already has a Chinese teacher (teacherName).
 */
public class TeacherAddClassData {
    private String classId;
    private String className;
    private String teacherName;
    private String state;

    public String getClassId() { return classId; }
    public String getClassName() { return className; }
    public String getTeacherName() { return teacherName; }
    public String getState() { return state; }
}
