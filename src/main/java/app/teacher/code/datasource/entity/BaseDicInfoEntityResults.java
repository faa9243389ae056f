/*
 * Holds one BaseDicInfoEntity in a package-private data field beside ResultUtils.
 */
package app.teacher.code.datasource.entity;

public class BaseDicInfoEntityResults extends ResultUtils{

	
	BaseDicInfoEntity data;


	public BaseDicInfoEntity getData() {
		return data;
	}


	public void setData(BaseDicInfoEntity data) {
		this.data = data;
	}
	
}
