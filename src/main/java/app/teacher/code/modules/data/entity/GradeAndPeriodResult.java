/*
 * Extends ResultUtils with a package-private GradeAndPeriodEntity data field, which is also
 * reachable through getData and setData.
 */
package app.teacher.code.modules.data.entity;

public class GradeAndPeriodResult extends ResultUtils{

	GradeAndPeriodEntity data;

	public GradeAndPeriodEntity getData() {
		return data;
	}

	public void setData(GradeAndPeriodEntity data) {
		this.data = data;
	}

}
