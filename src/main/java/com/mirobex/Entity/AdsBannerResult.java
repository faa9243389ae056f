/*
 * Wraps a banner response, adding its AdsBannerEntity payload to whatever BaseResult carries.
 */
package com.mirobex.Entity;

import com.mirobex.base.BaseResult;

public class AdsBannerResult extends BaseResult {
	private AdsBannerEntity data;

	public AdsBannerEntity getData() {
		return data;
	}

	public void setData(AdsBannerEntity data) {
		this.data = data;
	}
}
