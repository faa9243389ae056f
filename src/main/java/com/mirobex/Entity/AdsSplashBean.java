/*
 * Maps one splash ad onto a row of the ads_splash table through ORMLite annotations, and is also
 * the item type of the splash response list. Besides the ad fields it has two columns about a
 * local copy of the ad file, a path and a flag saying whether that file exists. SplashDao
 * maintains these two columns across refreshes.
 */
package com.mirobex.Entity;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * SplashDao.clear repeats this table name as a literal in its DELETE statement, so the two must
 * change together.
 */
@DatabaseTable(tableName = "ads_splash")
public class AdsSplashBean extends AdsBaseBean{
	@DatabaseField(generatedId = true)
	private int _id;

	public int get_id() {
		return _id;
	}

	public void set_id(int _id) {
		this._id = _id;
	}

	// 本地文件是否存在
	@DatabaseField
    private boolean isLocalFileExit;
	// 本地文件路径
	@DatabaseField
    private String localFilePath;


	@DatabaseField
    private int barFlag;
	@DatabaseField
    private String content;   //广告内容
	/**
	 * Times such as createdTime are kept as raw strings, and nothing in this class parses or
	 * compares them.
	 */
	@DatabaseField
    private String createdTime;
	@DatabaseField
    private String doneType; //完成跳转类型
	@DatabaseField
    private String endTime;  //结束时间
	@DatabaseField
    private String goUrl;    //跳转 url
	/**
	 * The field has no unique constraint. SplashDao.saveAll deletes the row it finds with the same
	 * id before inserting, and findById returns the first match when several rows share an id.
	 */
	@DatabaseField
    private long id;   //广告 id
	/**
	 * SplashDao.saveAll calls equals on this value for each incoming bean, so it must be non-null
	 * there. When it matches the stored row's value, the stored localFilePath is kept.
	 */
	@DatabaseField
    private String imgStandard;    //广告图片
	@DatabaseField
    private long materialId;    //广告素材 id
	@DatabaseField
    private String materialTitle;  //素材标题
	@DatabaseField
    private boolean needLoginFlag;
	@DatabaseField
    private int priority;  //优先级
	@DatabaseField
    private int shareFlag;    //是否支持分享
	@DatabaseField
    private String shareSubTitle;   //分享副标题
	@DatabaseField
    private String shareTitle;   //分享主题
	@DatabaseField
    private String shareUrl;   //分享链接
	@DatabaseField
    private String startTime;   //开始时间
	@DatabaseField
    private String title;   //标题
	@DatabaseField
    private String updatedTime;  //更新时间

	/**
	 * ORMLite names the column after the field, isLocalFileExit. SplashDao.updateLocalFilePath
	 * sets it true only for a non-null, non-empty path, and false otherwise.
	 */
	public boolean isLocalFileExit() {
		return isLocalFileExit;
	}

	public void setLocalFileExit(boolean localFileExit) {
		isLocalFileExit = localFileExit;
	}

	public String getLocalFilePath() {
		return localFilePath;
	}

	public void setLocalFilePath(String localFilePath) {
		this.localFilePath = localFilePath;
	}

	public int getBarFlag() {
		return barFlag;
	}

	public void setBarFlag(int barFlag) {
		this.barFlag = barFlag;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getCreatedTime() {
		return createdTime;
	}

	public void setCreatedTime(String createdTime) {
		this.createdTime = createdTime;
	}

	public String getDoneType() {
		return doneType;
	}

	public void setDoneType(String doneType) {
		this.doneType = doneType;
	}

	public String getEndTime() {
		return endTime;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public String getGoUrl() {
		return goUrl;
	}

	public void setGoUrl(String goUrl) {
		this.goUrl = goUrl;
	}

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getImgStandard() {
		return imgStandard;
	}

	public void setImgStandard(String imgStandard) {
		this.imgStandard = imgStandard;
	}

	public long getMaterialId() {
		return materialId;
	}

	public void setMaterialId(long materialId) {
		this.materialId = materialId;
	}

	public String getMaterialTitle() {
		return materialTitle;
	}

	public void setMaterialTitle(String materialTitle) {
		this.materialTitle = materialTitle;
	}

	public boolean isNeedLoginFlag() {
		return needLoginFlag;
	}

	public void setNeedLoginFlag(boolean needLoginFlag) {
		this.needLoginFlag = needLoginFlag;
	}

	public int getPriority() {
		return priority;
	}

	public void setPriority(int priority) {
		this.priority = priority;
	}

	public int getShareFlag() {
		return shareFlag;
	}

	public void setShareFlag(int shareFlag) {
		this.shareFlag = shareFlag;
	}

	public String getShareSubTitle() {
		return shareSubTitle;
	}

	public void setShareSubTitle(String shareSubTitle) {
		this.shareSubTitle = shareSubTitle;
	}

	public String getShareTitle() {
		return shareTitle;
	}

	public void setShareTitle(String shareTitle) {
		this.shareTitle = shareTitle;
	}

	public String getShareUrl() {
		return shareUrl;
	}

	public void setShareUrl(String shareUrl) {
		this.shareUrl = shareUrl;
	}

	public String getStartTime() {
		return startTime;
	}

	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getUpdatedTime() {
		return updatedTime;
	}

	public void setUpdatedTime(String updatedTime) {
		this.updatedTime = updatedTime;
	}
}
