/*
 * Holds the data payload of a banner ad-space response: the list of banner ads plus the period and
 * the ad space id strings, each kept behind plain getters and setters.
 */
package com.mirobex.Entity;

import java.util.List;

public class AdsBannerEntity extends AdsBaseBean{
	/**
	 * Banner 广告位 ResponseJson： data字段
	 */
	private List<AdsBannerBean> adList;     //广告列表
	private String period;
	private String spaceId;   //广告位 id
	public List<AdsBannerBean> getAdList() {
		return adList;
	}
	public void setAdList(List<AdsBannerBean> adList) {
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
