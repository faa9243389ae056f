package app.teacher.code.datasource.entity;

/**
 * The school a school code belongs to.
 */
public class ValidateStateEntity {
    private String schoolId;
    private String schoolName;

    public String getSchoolId() { return schoolId; }
    public String getSchoolName() { return schoolName; }
}
