/*
 * Pairs a list of EBookEntity items with a hasBuy string. Both fields start null and are filled
 * only through the setters, and getList hands back the stored list itself.
 */
package app.teacher.code.modules.data.entity;

import app.teacher.code.datasource.entity.EBookEntity;

import java.io.Serializable;
import java.util.List;

public class EBookEntityDataEntity implements Serializable{

	private List<EBookEntity> list;
	
	private String hasBuy;
	
	public String getHasBuy() {
		return hasBuy;
	}

	public void setHasBuy(String hasBuy) {
		this.hasBuy = hasBuy;
	}

	public List<EBookEntity> getList() {
		return list;
	}

	public void setList(List<EBookEntity> list) {
		this.list = list;
	}
	
	
}
