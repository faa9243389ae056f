/*
 * Groups a list of class entries with a current school activity text and a class description, each
 * stored and returned unchecked by plain getters and setters.
 */
package app.teacher.code.datasource.entity;

import java.util.List;

public class ActivityClassInfosEntity {

	private List<ClassListEntity> classList;
	
	private String curSchoolActivity;

	private String classDesc;
	
	/**
	 * Returns the stored list instance itself, so a caller editing it changes this object; it is
	 * null until set.
	 */
	public List<ClassListEntity> getClassList() {
		return classList;
	}

	public void setClassList(List<ClassListEntity> classList) {
		this.classList = classList;
	}

	public String getCurSchoolActivity() {
		return curSchoolActivity;
	}

	public void setCurSchoolActivity(String curSchoolActivity) {
		this.curSchoolActivity = curSchoolActivity;
	}

	public String getClassDesc() {
		return classDesc;
	}

	public void setClassDesc(String classDesc) {
		this.classDesc = classDesc;
	}

}
