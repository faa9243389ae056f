/*
 * Wraps one GetQuestionEntity as data in a package-private field.
 */
package app.teacher.code.datasource.entity;

public class GetQuestionEntityResult extends ResultUtils {

	GetQuestionEntity data;

	public GetQuestionEntity getData() {
		return data;
	}

	public void setData(GetQuestionEntity data) {
		this.data = data;
	}
}
