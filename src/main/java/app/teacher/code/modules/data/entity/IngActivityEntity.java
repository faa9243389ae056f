/*
 * Describes one activity record: an id, scope ids, a discount, a name, three time strings, a
 * description, a user id, an int state, a grade configuration, created and updated times, and an
 * activity type. Most fields are typed as Object, so each setter stores any value as given and
 * each getter returns it unchanged. Callers have to check the runtime type or cast before using
 * these values. Only id, name, the three time strings and state have concrete types.
 */
package app.teacher.code.modules.data.entity;

public class IngActivityEntity {
  
    /**
     * Primitive long, so an activity whose id was never set reads as 0.
     */
    private long id;
    /**
     * Typed as Object: whatever value is stored is returned as is, and this class performs no
     * conversion or null check.
     */
    private Object schoolId;//所属学校id
    private Object schoolPeriodId;//所属学年id
    private Object periodId;//班级id
    private Object sectionIds;//年级id
    private Object versionId;//版本id
    /**
     * discount is an Object as well, so any arithmetic on it needs the caller to convert it to a
     * number first.
     */
    private Object discount;//折扣
    private String name;//活动名称
    /**
     * The start and end times are plain strings and are never parsed here. The student and teacher
     * end times are kept separately, so each one has to be read on its own.
     */
    private String startTime;//开始时间
    private String studentEndTime;//学生结束时间
    private String teacherEndTime;//教师结束时间
    private Object description;//描述
    private Object userId;//用户id
    /**
     * Primitive int, so an unset state reads as 0, which is the same as a real state of 0.
     */
    private int state;//状态
    private Object gradeConfig;//年级配置信息
    /**
     * createdTime and updatedTime are Objects, unlike the String time fields above, so they may
     * hold a different type from startTime.
     */
    private Object createdTime;
    private Object updatedTime;
    /**
     * activityType is also an Object, so any comparison against a type value must allow for its
     * runtime class.
     */
    private Object activityType;//活动类型

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	/**
	 * Returns the stored Object itself; null when nothing was set.
	 */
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

    /**
     * Returns the primitive state, 0 by default.
     */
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
