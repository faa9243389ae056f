/*
 * Wraps one CommitEntity as data; the field is package-private.
 */
package app.teacher.code.datasource.entity;

public class CommitResult extends ResultUtils {

	CommitEntity data;

	public CommitEntity getData() {
		return data;
	}

	public void setData(CommitEntity data) {
		this.data = data;
	}
}
