/*
 * Holds the payload of a main-alert ad-space response: its list of AdsMainAlertBean items, a
 * period string and the ad space id, kept behind plain getters and setters.
 */
package com.mirobex.Entity;

import java.util.List;

public class AdsMainALertEntity extends AdsBaseBean{
	private List<AdsMainAlertBean> adList;     //广告列表
	private String period;
	private String spaceId;   //广告位 id

	public List<AdsMainAlertBean> getAdList() {
		return adList;
	}

	public void setAdList(List<AdsMainAlertBean> adList) {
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
