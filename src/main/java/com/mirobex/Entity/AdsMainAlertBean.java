/*
 * Holds a home-page pop-up ad; its fields have getters only, nothing here sets them, and unlike
 * the banner bean it has no database annotations.
 */
package com.mirobex.Entity;

/**
 * 首页弹窗广告
 */
public class AdsMainAlertBean extends AdsBaseBean{
	private long id;   //广告 id
	private String title;   //标题
	private String imgStandard;    //广告图片
	private String doneType; //完成跳转类型, 102 不跳转
	private String goUrl;    //跳转 url
	private int priority;  //优先级
	private int cycle;  //1 只显示一次 2 每天一次

	public long getId() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getImgStandard() {
		return imgStandard;
	}

	public String getDoneType() {
		return doneType;
	}

	public String getGoUrl() {
		return goUrl;
	}

	public int getPriority() {
		return priority;
	}

	public int getCycle() {
		return cycle;
	}
}
