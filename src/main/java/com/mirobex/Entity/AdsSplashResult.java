/*
 * Wraps a splash response, adding its AdsSplashEntity payload to whatever BaseResult carries.
 */
package com.mirobex.Entity;

import com.mirobex.base.BaseResult;

public class AdsSplashResult extends BaseResult {
	private AdsSplashEntity data;

	public AdsSplashEntity getData() {
		return data;
	}

	public void setData(AdsSplashEntity data) {
		this.data = data;
	}
}
