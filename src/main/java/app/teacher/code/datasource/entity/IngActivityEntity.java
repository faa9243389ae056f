/*
 * Describes one activity record with a plain getter and setter per field. Most fields are typed
 * Object, so whatever fills them decides their runtime type. id and state are primitives, and the
 * name and the three time fields are Strings. The class neither extends ResultUtils nor implements
 * Serializable.
 */
package app.teacher.code.datasource.entity;

public class IngActivityEntity {

    /**
     * Primitive long, so it reads 0 when never set rather than null.
     */
    private long id;
    /**
     * Object-typed fields accept any value, including null, and their getters return it uncast;
     * callers must check the runtime type before use, since the class does no conversion.
     */
    private Object schoolId;
    private Object schoolPeriodId;
    private Object periodId;
    private Object sectionIds;
    private Object versionId;
    private Object discount;
    private String name;
    /**
     * The start and end times are raw Strings with no parsing or format check; comparing them as
     * times is left to callers.
     */
    private String startTime;
    /**
     * Separate end times are kept for students and for teachers; nothing here relates them to each
     * other or to startTime.
     */
    private String studentEndTime;
    private String teacherEndTime;
    private Object description;
    private Object userId;
    /**
     * Primitive int defaulting to 0, so an unset state and a state of 0 look the same.
     */
    private int state;
    private Object gradeConfig;
    private Object createdTime;
    private Object updatedTime;
    private Object activityType;



    /**
     * Each accessor below is a direct read or overwrite of its field with no validation.
     */
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public Object getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(Object schoolId) {
        this.schoolId = schoolId;
    }

    public Object getSchoolPeriodId() {
        return schoolPeriodId;
    }

    public void setSchoolPeriodId(Object schoolPeriodId) {
        this.schoolPeriodId = schoolPeriodId;
    }

    public Object getPeriodId() {
        return periodId;
    }

    public void setPeriodId(Object periodId) {
        this.periodId = periodId;
    }

    public Object getSectionIds() {
        return sectionIds;
    }

    public void setSectionIds(Object sectionIds) {
        this.sectionIds = sectionIds;
    }

    public Object getVersionId() {
        return versionId;
    }

    public void setVersionId(Object versionId) {
        this.versionId = versionId;
    }

    public Object getDiscount() {
        return discount;
    }

    public void setDiscount(Object discount) {
        this.discount = discount;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getStudentEndTime() {
        return studentEndTime;
    }

    public void setStudentEndTime(String studentEndTime) {
        this.studentEndTime = studentEndTime;
    }

    public String getTeacherEndTime() {
        return teacherEndTime;
    }

    public void setTeacherEndTime(String teacherEndTime) {
        this.teacherEndTime = teacherEndTime;
    }

    public Object getDescription() {
        return description;
    }

    public void setDescription(Object description) {
        this.description = description;
    }

    public Object getUserId() {
        return userId;
    }

    public void setUserId(Object userId) {
        this.userId = userId;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public Object getGradeConfig() {
        return gradeConfig;
    }

    public void setGradeConfig(Object gradeConfig) {
        this.gradeConfig = gradeConfig;
    }

    public Object getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(Object createdTime) {
        this.createdTime = createdTime;
    }

    public Object getUpdatedTime() {
        return updatedTime;
    }

    public void setUpdatedTime(Object updatedTime) {
        this.updatedTime = updatedTime;
    }

    public Object getActivityType() {
        return activityType;
    }

    public void setActivityType(Object activityType) {
        this.activityType = activityType;
    }
}
