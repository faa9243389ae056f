/*
 * Carries the state of four menu areas, publish task, check task, courseware and prepare lessons,
 * each as a status, a status reason and a description string, plus an isPending value and a
 * wechatCode. Every field is a String read and written through a plain getter and setter, and all
 * start as null. It extends BaseEntity, and MainMenuStateEntityResults holds one instance as its
 * data.
 */
package app.teacher.code.datasource.entity;

/**
 * 主菜单状态接口
 *
 */


public class MainMenuStateEntity extends BaseEntity {

    /**
     * The four status fields are strings, not enums or numbers, so callers compare them by string
     * content; each is null until a setter assigns it.
     */
    private String publishTaskStatus;
    private String checkTaskStatus;
    private String coursewareStatus;
    private String prepareLessonsStatus;
    /**
     * Each area has a matching reason and description pair; the setters are independent, so
     * changing a status does not clear or update its reason or description.
     */
    private String publishTaskStatusReason;
    private String publishTaskDescription;
    private String checkTaskDescription;
    private String checkTaskStatusReason;
    private String coursewareStatusReason;
    private String coursewareDescription;
    private String prepareLessonsStatusReason;
    private String prepareLessonsDescription;
    /**
     * Despite the is-prefix this is a String, not a boolean, so checks against it must be string
     * comparisons, and calling equals on it while unset throws NullPointerException.
     */
    private String isPending;
    private String wechatCode;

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
