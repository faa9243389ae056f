/*
 * Holds one ArrangeBookEntity as data on top of the ResultUtils base.
 */
package app.teacher.code.datasource.entity;

public class ArrangeBookEntityResults  extends ResultUtils{

	private ArrangeBookEntity data;


	public ArrangeBookEntity getData() {
		return data;
	}


	public void setData(ArrangeBookEntity data) {
		this.data = data;
	}
	

}
