/*
 * Wraps one CommentAndroidEntity as data; it is null until setData assigns one.
 */
package app.teacher.code.datasource.entity;

public class CommentAddResults extends ResultUtils{
	CommentAndroidEntity data;

	public CommentAndroidEntity getData() {
		return data;
	}

	public void setData(CommentAndroidEntity commentAndroidEntity) {
		this.data = commentAndroidEntity;
	}
}
