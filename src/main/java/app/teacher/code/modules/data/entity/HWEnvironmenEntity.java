/*
 * Extends BaseEntity and carries availability data for five kinds of task: book, read, read2,
 * theme and exercise. Each task has a status string, a reason string and a description string. An
 * int isPending and a wechatCode string sit alongside them. The whole object is Serializable, and
 * every accessor only reads or writes its own field, with no checks or derived values.
 */
package app.teacher.code.modules.data.entity;

import java.io.Serializable;

/**
 * All status, reason and description values are plain strings, so this class does not fix the set
 * of allowed statuses. Only isPending is numeric.
 */
public class HWEnvironmenEntity extends BaseEntity implements Serializable
{

    //资源包状态
    private String bookTaskStatus;
    //资源包不可做原因
    private String bookTaskStatusReason;
    //资源包描述信息
    private String bookTaskDescription;


    //朗读状态
    private String readTaskStatus;
    //朗读不可做原因
    private String readTaskStatusReason;
    //朗读描述信息
    private String readTaskDescription;
    //是否待点评
    private int isPending;


    //自由朗读状态
    private String read2TaskStatus;
    //自由朗读不可做原因
    private String read2TaskStatusReason;
    //自由朗读描述信息
    private String read2TaskDescription;


    //主题选做状态
    private String themeTaskStatus;
    //主题选做状态不可做原因
    private String themeTaskStatusReason;
    //选做主题描述信息
    private String themeTaskDescription;


    //练习状态
    private String exerciseTaskStatus;
    //练习不可做原因
    private String exerciseTaskStatusReason;
    //专练描述信息
    private String exerciseTaskDescription;


	/**
	 * isPending is an int here and reads as 0 when never set, whereas MainMenuStateEntity keeps
	 * its own isPending as a String.
	 */
	public int getIsPending() {
		return isPending;
	}

	public void setIsPending(int isPending) {
		this.isPending = isPending;
	}

	/**
	 * The read task trio is split across this getter, getReadTaskStatusReason and
	 * getReadTaskDescription. Accessors are not grouped by task, so adding a task means adding
	 * three fields and six accessors in matching places.
	 */
	public String getReadTaskStatus() {
        return readTaskStatus;
    }

    public void setReadTaskStatus(String readTaskStatus) {
        this.readTaskStatus = readTaskStatus;
    }

    /**
     * themeTaskStatus has its reason and description accessors further down, next to the other
     * tasks' reason and description accessors.
     */
    public String getThemeTaskStatus() {
        return themeTaskStatus;
    }

    public void setThemeTaskStatus(String themeTaskStatus) {
        this.themeTaskStatus = themeTaskStatus;
    }


    /**
     * This field is declared among the accessors rather than with the other fields, but it is an
     * ordinary field that starts null like the other strings.
     */
    private String wechatCode;

    public String getWechatCode() {
        return wechatCode;
    }

    public void setWechatCode(String wechatCode) {
        this.wechatCode = wechatCode;
    }

    /**
     * The book task status, reason and description accessors come first in this run. The later
     * runs cover the reason and description of the read, theme and exercise tasks.
     */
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

	/**
	 * The exercise task has its status, reason and description accessors here and just below.
	 */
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

	/**
	 * read2 has its own status, reason and description, separate from the read task. Setting one
	 * trio leaves the other untouched.
	 */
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
