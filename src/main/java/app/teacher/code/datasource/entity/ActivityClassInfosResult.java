/*
 * Pairs the ResultUtils base with one ActivityClassInfosEntity payload held in data, null until
 * set.
 */
package app.teacher.code.datasource.entity;

public class ActivityClassInfosResult extends ResultUtils {
	private ActivityClassInfosEntity data;

	public ActivityClassInfosEntity getData() {
		return data;
	}

	public void setData(ActivityClassInfosEntity data) {
		this.data = data;
	}
}
