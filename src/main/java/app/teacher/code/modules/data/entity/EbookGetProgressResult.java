/*
 * Extends ResultUtils with a single EbookGetProgressBean data field. getData returns null until
 * setData has stored a value.
 */
package app.teacher.code.modules.data.entity;

import app.teacher.code.datasource.entity.EbookGetProgressBean;

public class EbookGetProgressResult extends ResultUtils {
	
	private EbookGetProgressBean data;

	public EbookGetProgressBean getData() {
		return data;
	}

	public void setData(EbookGetProgressBean data) {
		this.data = data;
	}
	
	

}
