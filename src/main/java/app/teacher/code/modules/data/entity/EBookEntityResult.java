/*
 * Extends ResultUtils with one EBookEntityDataEntity data field, which stays null until setData is
 * called.
 */
package app.teacher.code.modules.data.entity;

public class EBookEntityResult extends ResultUtils{

	private EBookEntityDataEntity data;

	public EBookEntityDataEntity getData() {
		return data;
	}

	public void setData(EBookEntityDataEntity data) {
		this.data = data;
	}
	
	
}
