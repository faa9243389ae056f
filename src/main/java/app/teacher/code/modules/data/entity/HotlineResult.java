/*
 * Extends ResultUtils with one HotlineEntity data field, null until set.
 */
package app.teacher.code.modules.data.entity;

public class HotlineResult extends ResultUtils{

	private HotlineEntity data;

	public HotlineEntity getData() {
		return data;
	}

	public void setData(HotlineEntity data) {
		this.data = data;
	}
	
	
}
