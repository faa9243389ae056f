/*
 * Holds one ArrangeTimeEntity as data on top of the ResultUtils base.
 */
package app.teacher.code.datasource.entity;

public class ArrangeTimeEntityResults  extends ResultUtils{
	
	private ArrangeTimeEntity data;

	public ArrangeTimeEntity getData() {
		return data;
	}

	public void setData(ArrangeTimeEntity data) {
		this.data = data;
	}
	
	

}
