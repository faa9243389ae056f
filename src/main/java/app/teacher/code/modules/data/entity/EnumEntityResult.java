/*
 * Extends ResultUtils with an ArrayList of EnumEntity items as its data.
 */
package app.teacher.code.modules.data.entity;

import app.teacher.code.datasource.entity.EnumEntity;

import java.util.ArrayList;

public class EnumEntityResult extends ResultUtils {

	/**
	 * The list starts empty, so getData returns null only after setData(null).
	 */
	private ArrayList<EnumEntity> data = new ArrayList<EnumEntity>();
	
	public ArrayList<EnumEntity> getData() {
		return data;
	}

	public void setData(ArrayList<EnumEntity> data) {
		this.data = data;
	}
	
	
}
