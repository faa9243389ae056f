/*
 * Wraps one EBookEntityDataEntity as data; that object holds the book list.
 */
package app.teacher.code.datasource.entity;

public class EBookEntityResult extends ResultUtils {

	private EBookEntityDataEntity data;

	public EBookEntityDataEntity getData() {
		return data;
	}

	public void setData(EBookEntityDataEntity data) {
		this.data = data;
	}

}
