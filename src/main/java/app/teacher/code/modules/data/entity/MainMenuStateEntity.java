/*
 * Extends BaseEntity and carries the state of four menu items: publish task, check task,
 * courseware and prepare lessons. Each item has a status string, a reason string and a description
 * string. An isPending string and a wechatCode string sit alongside them. Every value is a plain
 * string that the accessors store and return unchanged, with no parsing or checks, so any meaning
 * of the status values lives outside this class.
 */
package app.teacher.code.modules.data.entity;

public class MainMenuStateEntity extends BaseEntity {
    /**
     * The four status fields come first. Their matching reason and description fields follow
     * below.
     */
    private String publishTaskStatus; //发布作业
    private String checkTaskStatus;  //检查作业
    private String coursewareStatus;  //课件
    private String prepareLessonsStatus;  //备课
    /**
     * publishTaskStatusReason and publishTaskDescription belong with publishTaskStatus. The pairs
     * for check task, courseware and prepare lessons follow in the same pattern, although the
     * order of reason and description varies from pair to pair.
     */
    private String publishTaskStatusReason;
    private String publishTaskDescription;
    private String checkTaskDescription;
    private String checkTaskStatusReason;
    private String coursewareDescription;
    private String coursewareStatusReason;
    private String prepareLessonsDescription;
    private String prepareLessonsStatusReason;
    /**
     * isPending is a String here, whereas HWEnvironmenEntity stores isPending as an int, so moving
     * a value between the two needs a conversion.
     */
    private String isPending;
    /**
     * Another plain string; it reads as null when the data held no value for it.
     */
    private String wechatCode;

    /**
     * Returns the stored status as given, or null if it was never set.
     */
    public String getPublishTaskStatus() {
        return publishTaskStatus;
    }

    public void setPublishTaskStatus(String publishTaskStatus) {
        this.publishTaskStatus = publishTaskStatus;
    }

    public String getCheckTaskStatus() {
        return checkTaskStatus;
    }

    public void setCheckTaskStatus(String checkTaskStatus) {
        this.checkTaskStatus = checkTaskStatus;
    }

    public String getCoursewareStatus() {
        return coursewareStatus;
    }

    public void setCoursewareStatus(String coursewareStatus) {
        this.coursewareStatus = coursewareStatus;
    }

    public String getPrepareLessonsStatus() {
        return prepareLessonsStatus;
    }

    public void setPrepareLessonsStatus(String prepareLessonsStatus) {
        this.prepareLessonsStatus = prepareLessonsStatus;
    }

	/**
	 * The publish task description accessor sits here, before the publish task reason accessor,
	 * rather than next to the field it follows.
	 */
	public String getPublishTaskDescription() {
		return publishTaskDescription;
	}

	public void setPublishTaskDescription(String publishTaskDescription) {
		this.publishTaskDescription = publishTaskDescription;
	}

    public String getPublishTaskStatusReason() {
        return publishTaskStatusReason;
    }

    public void setPublishTaskStatusReason(String publishTaskStatusReason) {
        this.publishTaskStatusReason = publishTaskStatusReason;
    }

    public String getCheckTaskDescription() {
        return checkTaskDescription;
    }

    public void setCheckTaskDescription(String checkTaskDescription) {
        this.checkTaskDescription = checkTaskDescription;
    }

    public String getCheckTaskStatusReason() {
        return checkTaskStatusReason;
    }

    public void setCheckTaskStatusReason(String checkTaskStatusReason) {
        this.checkTaskStatusReason = checkTaskStatusReason;
    }

    public String getCoursewareStatusReason() {
        return coursewareStatusReason;
    }

    public void setCoursewareStatusReason(String coursewareStatusReason) {
        this.coursewareStatusReason = coursewareStatusReason;
    }

    public String getCoursewareDescription() {
        return coursewareDescription;
    }

    public void setCoursewareDescription(String coursewareDescription) {
        this.coursewareDescription = coursewareDescription;
    }

    public String getPrepareLessonsStatusReason() {
        return prepareLessonsStatusReason;
    }

    public void setPrepareLessonsStatusReason(String prepareLessonsStatusReason) {
        this.prepareLessonsStatusReason = prepareLessonsStatusReason;
    }

    public String getPrepareLessonsDescription() {
        return prepareLessonsDescription;
    }

    public void setPrepareLessonsDescription(String prepareLessonsDescription) {
        this.prepareLessonsDescription = prepareLessonsDescription;
    }
	/**
	 * Returns the string as stored. A value of null and an empty string are both passed through
	 * unchanged.
	 */
	public String getIsPending() {
		return isPending;
	}

	public void setIsPending(String isPending) {
		this.isPending = isPending;
	}

	public String getWechatCode() {
		return wechatCode;
	}

	public void setWechatCode(String wechatCode) {
		this.wechatCode = wechatCode;
	}
}
