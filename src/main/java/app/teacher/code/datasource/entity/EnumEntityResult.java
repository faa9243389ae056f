/*
 * Holds an ArrayList of EnumEntity as data; it starts empty rather than null.
 */
package app.teacher.code.datasource.entity;

import java.util.ArrayList;

public class EnumEntityResult extends ResultUtils {

	private ArrayList<EnumEntity> data = new ArrayList<EnumEntity>();

	public ArrayList<EnumEntity> getData() {
		return data;
	}

	public void setData(ArrayList<EnumEntity> data) {
		this.data = data;
	}

}
