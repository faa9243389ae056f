/*
 * Wraps one CommentResultEntity as data in a package-private field.
 */
package app.teacher.code.datasource.entity;

public class CommentResultResult extends ResultUtils {

	CommentResultEntity data;

	public CommentResultEntity getData() {
		return data;
	}

	public void setData(CommentResultEntity data) {
		this.data = data;
	}
}
