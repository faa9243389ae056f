/*
 * Holds one CHapterStateData as data on top of the ResultUtils base.
 */
package app.teacher.code.datasource.entity;

public class ChapterStateResult extends ResultUtils {

	private CHapterStateData data;

	public CHapterStateData getData() {
		return data;
	}

	public void setData(CHapterStateData data) {
		this.data = data;
	}

}
