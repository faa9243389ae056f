/*
 * Holds the payload of a splash ad-space response: a list of AdsSplashBean items, the type
 * SplashDao stores, plus the period and space id strings.
 */
package com.mirobex.Entity;

import java.util.List;

public class AdsSplashEntity extends AdsBaseBean{
	private List<AdsSplashBean> adList;     //广告列表
	private String period;
	private String spaceId;   //广告位 id

	public List<AdsSplashBean> getAdList() {
		return adList;
	}

	public void setAdList(List<AdsSplashBean> adList) {
		this.adList = adList;
	}

	public String getPeriod() {
		return period;
	}

	public void setPeriod(String period) {
		this.period = period;
	}

	public String getSpaceId() {
		return spaceId;
	}

	public void setSpaceId(String spaceId) {
		this.spaceId = spaceId;
	}
}
