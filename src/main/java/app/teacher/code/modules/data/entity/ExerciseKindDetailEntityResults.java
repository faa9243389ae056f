/*
 * Extends ResultUtils with a single ExerciseKindDetailEntity data field. The field stays null
 * until setData stores one.
 */
package app.teacher.code.modules.data.entity;

import app.teacher.code.datasource.entity.ExerciseKindDetailEntity;

public class ExerciseKindDetailEntityResults extends ResultUtils
{	
    private ExerciseKindDetailEntity data;

	public ExerciseKindDetailEntity getData() {
		return data;
	}

	public void setData(ExerciseKindDetailEntity data) {
		this.data = data;
	}
	
}
