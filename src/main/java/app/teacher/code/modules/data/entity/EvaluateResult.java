/*
 * Extends ResultUtils with a List of EvaluateEntity items as its data.
 */
package app.teacher.code.modules.data.entity;

import app.teacher.code.datasource.entity.EvaluateEntity;

import java.util.ArrayList;
import java.util.List;

public class EvaluateResult extends ResultUtils{

	/**
	 * The list is created up front, so before any setData call getData returns an empty list
	 * rather than null.
	 */
	private List<EvaluateEntity> data =new ArrayList<EvaluateEntity>();

	public List<EvaluateEntity> getData() {
		return data;
	}

	public void setData(List<EvaluateEntity> data) {
		this.data = data;
	}
	
	
}
