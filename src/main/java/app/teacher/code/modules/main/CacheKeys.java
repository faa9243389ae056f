/*
 * Holds cache key names: two shared constants and three per-user keys, each built from the current
 * user's id and school id followed by a fixed suffix.
 */
package app.teacher.code.modules.main;

import app.teacher.code.App;

public class CacheKeys {

	public static String versionTagKey = "VERSIONTAG";
	public static String activityDialogKey = "ACTIVITYDIALOG";
	private static String pageUpdateTimeKey = "PAGEUPDATETIME";
	private static String pageStateKey = "PAGESTATE";
	private static String lastIdKey = "LASTID";



	/**
	 * 当前用户页面更新时间的缓存键
	 */
	public static String userPageUpdateTimeKey() {
		// User info is read on each call, so the key follows whoever is logged in when it is
		// built.
		return App.getInstance().getUserInfo().getId()+App.getInstance().getUserInfo().getSchoolId()+pageUpdateTimeKey;
	}

	/**
	 * 当前用户页面状态值的缓存键
	 */
	public static String userPageStateKey() {
		return App.getInstance().getUserInfo().getId()+App.getInstance().getUserInfo().getSchoolId()+pageStateKey;
	}

	/**
	 * 当前用户最后一条ID的缓存键
	 */
	public static String userLastIdKey() {
		return App.getInstance().getUserInfo().getId()+App.getInstance().getUserInfo().getSchoolId()+lastIdKey;
	}
}
