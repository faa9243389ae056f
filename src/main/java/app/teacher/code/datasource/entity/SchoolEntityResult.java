/*
 * Wraps a list of SchoolEntity as data; the field starts as an empty ArrayList, so getData returns
 * non-null unless setData(null) is called.
 */
package app.teacher.code.datasource.entity;

import app.teacher.code.modules.data.entity.SchoolEntity;

import java.util.ArrayList;

public class SchoolEntityResult extends ResultUtils {
	public ArrayList<SchoolEntity> data = new ArrayList<SchoolEntity>();

	public ArrayList<SchoolEntity> getData() {
		return data;
	}

	public void setData(ArrayList<SchoolEntity> data) {
		this.data = data;
	}
}
