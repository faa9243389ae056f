/*
 * Wraps a main-alert response, adding its AdsMainALertEntity payload to whatever BaseResult
 * carries.
 */
package com.mirobex.Entity;

import com.mirobex.base.BaseResult;

public class AdsMainALertResult extends BaseResult {
	private AdsMainALertEntity data;

	public AdsMainALertEntity getData() {
		return data;
	}

	public void setData(AdsMainALertEntity data) {
		this.data = data;
	}
}
