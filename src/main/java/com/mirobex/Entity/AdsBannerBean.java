package com.mirobex.Entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * Banner 广告; the table name is also used by the raw DELETE in BannerDao.clear.
 */
@DatabaseTable(tableName = "ads_banner")
public class AdsBannerBean extends AdsBaseBean{
	@DatabaseField(generatedId = true)
	private int _id;
	@DatabaseField
	private long id;   //广告 id
	@DatabaseField
	private String title;   //标题
	@DatabaseField
	private String imgStandard;    //广告图片
	@DatabaseField
	private String doneType; //完成跳转类型
	@DatabaseField
	private String goUrl;    //跳转 url
	@DatabaseField
	private int priority;  //优先级
	@DatabaseField
	private int shareFlag;    //是否支持分享
	@DatabaseField
	private String shareTitle;   //分享主题
	@DatabaseField
	private String shareSubTitle;   //分享副标题
	@DatabaseField
	private String shareUrl;   //分享链接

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

	public int getShareFlag() {
		return shareFlag;
	}

	public String getShareTitle() {
		return shareTitle;
	}

	public String getShareSubTitle() {
		return shareSubTitle;
	}

	public String getShareUrl() {
		return shareUrl;
	}
}
