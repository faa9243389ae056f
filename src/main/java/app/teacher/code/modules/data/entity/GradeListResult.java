/*
 * Wraps one GradeListEntity as the data of a ResultUtils subclass, and declares Serializable
 * directly on this class.
 */
package app.teacher.code.modules.data.entity;

import app.teacher.code.datasource.entity.GradeListEntity;

import java.io.Serializable;

public class GradeListResult extends ResultUtils implements Serializable{

	private GradeListEntity data;

	public GradeListEntity getData() {
		return data;
	}

	public void setData(GradeListEntity data) {
		this.data = data;
	}
	
	
}
