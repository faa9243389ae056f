/*
 * Carries a set of task states as plain data, one group per task kind, plus a wechat code string
 * and an integer pending value. Every group has a status, a status reason and a description
 * string. The read3, holiday and theme2 groups add tip text: read3 has both a tip and a
 * tip-long-time field, holiday only a tip, and theme2 only a tip-long-time. Each field has one
 * getter and one setter that read or write it directly, with no checks, conversion or links
 * between fields.
 */
package app.teacher.code.datasource.entity;

import java.io.Serializable;

/**
 * Adds only the fields below to BaseEntity, and declares no serialVersionUID, so adding or
 * renaming a field changes the one the runtime computes.
 */
public class HWEnvironmenEntity extends BaseEntity implements Serializable {

    /**
     * Status fields are strings, so callers must compare them with equals rather than == and
     * should expect null when the source leaves a value out.
     */
    private String exerciseTaskStatus;//课时练习状态
    private String themeTaskStatus;//主题阅读任务状态
    private String bookTaskStatus;//精品同步资源
    /**
     * Stands apart from the task groups; no status or reason here refers to it.
     */
    private String wechatCode;
    private String readTaskStatus;//拓展阅读任务状态
    /**
     * The only primitive field: it defaults to 0 when never set, so a missing value reads the same
     * as an explicit 0.
     */
    private int isPending;//分班状态
    /**
     * Each reason matches the status with the same prefix by name only. Setting a status never
     * clears or updates its reason or description, so a caller changing one must set the others
     * itself.
     */
    private String themeTaskStatusReason;
    private String readTaskStatusReason;
    private String bookTaskStatusReason;
    private String exerciseTaskStatusReason;
    private String bookTaskDescription;
    private String exerciseTaskDescription;
    private String themeTaskDescription;
    private String readTaskDescription;

    /**
     * The tip and tip-long-time fields are both strings and nothing here parses them, so the
     * long-time one carries whatever text the source sends.
     */
    private String read3TaskStatus;
    private String read3TaskStatusReason;
    private String read3TaskTip;
    private String read3TaskTipLongTime;
    private String read3TaskDescription;

    private String holidayTaskTip;
    private String holidayTaskStatus;
    private String holidayTaskDescription;
    private String holidayTaskStatusReason;

    private String theme2TaskStatus;
    private String theme2TaskStatusReason;
    private String theme2TaskDescription;
    private String theme2TaskTipLongTime;

    /**
     * read2 and read3 are groups of their own, separate from the plain read group; setting a field
     * in one never touches another.
     */
    private String read2TaskStatus;
    private String read2TaskStatusReason;
    private String read2TaskDescription;

    /**
     * winterTask and termReview have the same status, reason and description fields as the other
     * groups, with no tip field.
     */
    private String winterTaskStatus;
    private String winterTaskStatusReason;
    private String winterTaskDescription;

    private String termReviewStatus;
    private String termReviewStatusReason;
    private String termReviewDescription;

    /**
     * Accessors are grouped by task kind in an order unlike the field order; the order has no
     * effect on behaviour.
     */
    public String getTheme2TaskTipLongTime() {
        return theme2TaskTipLongTime;
    }

    public void setTheme2TaskTipLongTime(String theme2TaskTipLongTime) {
        this.theme2TaskTipLongTime = theme2TaskTipLongTime;
    }

    public String getTheme2TaskStatus() {
        return theme2TaskStatus;
    }

    public void setTheme2TaskStatus(String theme2TaskStatus) {
        this.theme2TaskStatus = theme2TaskStatus;
    }

    public String getTheme2TaskStatusReason() {
        return theme2TaskStatusReason;
    }

    public void setTheme2TaskStatusReason(String theme2TaskStatusReason) {
        this.theme2TaskStatusReason = theme2TaskStatusReason;
    }

    public String getTheme2TaskDescription() {
        return theme2TaskDescription;
    }

    public void setTheme2TaskDescription(String theme2TaskDescription) {
        this.theme2TaskDescription = theme2TaskDescription;
    }

    public String getHolidayTaskStatusReason() {
        return holidayTaskStatusReason;
    }

    public void setHolidayTaskStatusReason(String holidayTaskStatusReason) {
        this.holidayTaskStatusReason = holidayTaskStatusReason;
    }

    public String getHolidayTaskDescription() {
        return holidayTaskDescription;
    }

    public void setHolidayTaskDescription(String holidayTaskDescription) {
        this.holidayTaskDescription = holidayTaskDescription;
    }

    public String getHolidayTaskStatus() {
        return holidayTaskStatus;
    }

    public void setHolidayTaskStatus(String holidayTaskStatus) {
        this.holidayTaskStatus = holidayTaskStatus;
    }

    public String getHolidayTaskTip() {
        return holidayTaskTip;
    }

    public void setHolidayTaskTip(String holidayTaskTip) {
        this.holidayTaskTip = holidayTaskTip;
    }

    public String getRead3TaskTipLongTime() {
        return read3TaskTipLongTime;
    }

    public void setRead3TaskTipLongTime(String read3TaskTipLongTime) {
        this.read3TaskTipLongTime = read3TaskTipLongTime;
    }

    public String getRead3TaskDescription() {
        return read3TaskDescription;
    }

    public void setRead3TaskDescription(String read3TaskDescription) {
        this.read3TaskDescription = read3TaskDescription;
    }

    public String getRead3TaskStatus() {
        return read3TaskStatus;
    }

    public void setRead3TaskStatus(String read3TaskStatus) {
        this.read3TaskStatus = read3TaskStatus;
    }

    public String getRead3TaskStatusReason() {
        return read3TaskStatusReason;
    }

    public void setRead3TaskStatusReason(String read3TaskStatusReason) {
        this.read3TaskStatusReason = read3TaskStatusReason;
    }

    public String getRead3TaskTip() {
        return read3TaskTip;
    }

    public void setRead3TaskTip(String read3TaskTip) {
        this.read3TaskTip = read3TaskTip;
    }

    public String getWinterTaskStatus() {
        return winterTaskStatus;
    }

    public void setWinterTaskStatus(String winterTaskStatus) {
        this.winterTaskStatus = winterTaskStatus;
    }

    public String getWinterTaskStatusReason() {
        return winterTaskStatusReason;
    }

    public void setWinterTaskStatusReason(String winterTaskStatusReason) {
        this.winterTaskStatusReason = winterTaskStatusReason;
    }

    public String getWinterTaskDescription() {
        return winterTaskDescription;
    }

    public void setWinterTaskDescription(String winterTaskDescription) {
        this.winterTaskDescription = winterTaskDescription;
    }

    public String getTermReviewStatus() {
        return termReviewStatus;
    }

    public void setTermReviewStatus(String termReviewStatus) {
        this.termReviewStatus = termReviewStatus;
    }

    public String getTermReviewStatusReason() {
        return termReviewStatusReason;
    }

    public void setTermReviewStatusReason(String termReviewStatusReason) {
        this.termReviewStatusReason = termReviewStatusReason;
    }

    public String getTermReviewDescription() {
        return termReviewDescription;
    }

    public void setTermReviewDescription(String termReviewDescription) {
        this.termReviewDescription = termReviewDescription;
    }

    /**
     * Returns the raw int unchanged; any meaning of particular values rests with the code that
     * reads it.
     */
    public int getIsPending() {
        return isPending;
    }

    public void setIsPending(int isPending) {
        this.isPending = isPending;
    }

    public String getReadTaskStatus() {
        return readTaskStatus;
    }

    public void setReadTaskStatus(String readTaskStatus) {
        this.readTaskStatus = readTaskStatus;
    }

    public String getThemeTaskStatus() {
        return themeTaskStatus;
    }

    public void setThemeTaskStatus(String themeTaskStatus) {
        this.themeTaskStatus = themeTaskStatus;
    }

    /**
     * Returned exactly as stored, including null if never set.
     */
    public String getWechatCode() {
        return wechatCode;
    }

    public void setWechatCode(String wechatCode) {
        this.wechatCode = wechatCode;
    }

    public String getBookTaskStatus() {
        return bookTaskStatus;
    }

    public void setBookTaskStatus(String bookTaskStatus) {
        this.bookTaskStatus = bookTaskStatus;
    }

    public String getBookTaskStatusReason() {
        return bookTaskStatusReason;
    }

    public void setBookTaskStatusReason(String bookTaskStatusReason) {
        this.bookTaskStatusReason = bookTaskStatusReason;
    }

    public String getReadTaskStatusReason() {
        return readTaskStatusReason;
    }

    public void setReadTaskStatusReason(String readTaskStatusReason) {
        this.readTaskStatusReason = readTaskStatusReason;
    }

    public String getThemeTaskStatusReason() {
        return themeTaskStatusReason;
    }

    public void setThemeTaskStatusReason(String themeTaskStatusReason) {
        this.themeTaskStatusReason = themeTaskStatusReason;
    }

    public String getExerciseTaskStatus() {
        return exerciseTaskStatus;
    }

    public void setExerciseTaskStatus(String exerciseTaskStatus) {
        this.exerciseTaskStatus = exerciseTaskStatus;
    }

    public String getExerciseTaskStatusReason() {
        return exerciseTaskStatusReason;
    }

    public void setExerciseTaskStatusReason(String exerciseTaskStatusReason) {
        this.exerciseTaskStatusReason = exerciseTaskStatusReason;
    }

    public String getBookTaskDescription() {
        return bookTaskDescription;
    }

    public void setBookTaskDescription(String bookTaskDescription) {
        this.bookTaskDescription = bookTaskDescription;
    }

    public String getExerciseTaskDescription() {
        return exerciseTaskDescription;
    }

    public void setExerciseTaskDescription(String exerciseTaskDescription) {
        this.exerciseTaskDescription = exerciseTaskDescription;
    }

    public String getThemeTaskDescription() {
        return themeTaskDescription;
    }

    public void setThemeTaskDescription(String themeTaskDescription) {
        this.themeTaskDescription = themeTaskDescription;
    }

    public String getReadTaskDescription() {
        return readTaskDescription;
    }

    public void setReadTaskDescription(String readTaskDescription) {
        this.readTaskDescription = readTaskDescription;
    }

    public String getRead2TaskStatus() {
        return read2TaskStatus;
    }

    public void setRead2TaskStatus(String read2TaskStatus) {
        this.read2TaskStatus = read2TaskStatus;
    }

    public String getRead2TaskStatusReason() {
        return read2TaskStatusReason;
    }

    public void setRead2TaskStatusReason(String read2TaskStatusReason) {
        this.read2TaskStatusReason = read2TaskStatusReason;
    }

    public String getRead2TaskDescription() {
        return read2TaskDescription;
    }

    public void setRead2TaskDescription(String read2TaskDescription) {
        this.read2TaskDescription = read2TaskDescription;
    }
}
