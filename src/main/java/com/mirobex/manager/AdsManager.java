/*
 * Entry point for loading ads and tracking ad events. A single instance fixes a static app type,
 * and that type picks the ad space id sent with each request. Each load method builds a fresh
 * request object, passes the token as its base URL value and the gateway pull-list address as its
 * path, then sends it with the space id. The caller's callback gets the parsed result. The static
 * helpers map the app type to names and fixed values, choose the gateway by build mode, and send
 * click and load events to Sensors Analytics.
 */
package com.mirobex.manager;

import android.content.Context;

import app.teacher.code.App;

import com.mirobex.base.BaseResult;
import com.mirobex.base.ResultCallback;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONObject;

/**
 * Ads统一管理
 */

public class AdsManager{
    /**
     * Shared instance, created lazily by getInstance.
     */
    private static AdsManager instance;
    /**
     * Read by every space-id and name method below; it stays 0 until the first getInstance call,
     * and any value other than 1, 2 or 3 makes those methods return "".
     */
    public static int appType=0;//App类型 1=student 2=teacher 3=parent

    private AdsManager(int type){
        appType=type;
    }

    /**
     * Only the first call's type is applied: getInstance(1) followed by getInstance(2) returns the
     * same object and appType stays 1.
     */
    public static AdsManager getInstance(int type) {
        if (instance == null) {
            // The null check is repeated inside the lock so that two threads passing the first
            // check together still create only one instance.
            synchronized (AdsManager.class) {
                if (instance == null) {
                    instance = new AdsManager(type);
                }
            }
        }
        return instance;
    }


    /**
     * The splash space id comes from appType, so with appType 2 the request carries spaceId
     * "T10101".
     */
    public <T extends BaseResult>  void loadSplash(Context context, String token, ResultCallback<T> callback){
        new SplashRequest(context)
                .setBaseUrl(token)
                .setPath(getApiUrl())
                .setCallback(callback)
                .requestSplash(splashSpaceId());
    }

    public <T extends BaseResult>  void loadBanner(Context context, String token, ResultCallback<T> callback){
        new BannerRequest(context)
                .setBaseUrl(token)
                .setPath(getApiUrl())
                .setCallback(callback)
                .requestBanner(bannerSpaceId());
    }


    /**
     * Uses the caller's space id as given, skipping the appType mapping that loadBanner applies.
     */
    public <T extends BaseResult>  void loadBannerById(Context context, String spaceId,
                                                       String token, ResultCallback<T> callback){
        new BannerRequest(context)
                .setBaseUrl(token)
                .setPath(getApiUrl())
                .setCallback(callback)
                .requestBanner(spaceId);
    }


    public <T extends BaseResult>  void loadMainAlert(Context context,
                                                      String token, ResultCallback<T> callback){
        new MainAlertRequest(context)
                .setBaseUrl(token)
                .setPath(getApiUrl())
                .setCallback(callback)
                .requestAlerts(mainAlertSpaceId());
    }

    /**
     * Each type gets a fixed splash space id. Any other appType yields "", and the request still
     * sends that empty value as spaceId.
     */
    private String splashSpaceId() {
        switch (appType) {
            case 1://student
                return "S10101";
            case 2://teacher
                return "T10101";
            case 3://parent
                return "P10101";
            default:
                break;
        }
        return "";
    }

    private String bannerSpaceId() {
        switch (appType) {
            case 1://student
                return "S10201";
            case 2://teacher
                return "T10201";
            case 3://parent
                return "P10201";
            default:
                break;
        }
        return "";
    }

    private String mainAlertSpaceId() {
        switch (appType) {
            case 1://student
                return "S10301";
            case 2://teacher
                return "T10301";
            case 3://parent
                return "P10301";
            default:
                break;
        }
        return "";
    }

    /**
     * Maps appType to a readable type name, or "" for unknown types.
     */
    public static String getTypeName() {
        switch (appType) {
            case 1:
                return "student";
            case 2:
                return "teacher";
            case 3:
                return "parent";
            default:
                break;
        }
        return "";
    }

    /**
     * Returns a fixed string per appType, with the same string in debug and release builds, and ""
     * for unknown types.
     */
    public static String getAppTypeValue() {
        if (App.isDebug()) {
            switch (appType) {
                case 1:
                    return "SvyNnwlLWKv1hirppnkF4CSJiWCuIoPV1GTGe52gmtkNmKP/cPCs7wgXilKmkfP1k5HzzFTqgQMEF9TeQSdRT/U5hB9XJT7UWiSe/9jWUJRUWGnXYOIvuLKQQuMM5BO6nyNE8mSM9Hpaet8fHNM6DMYbe2/GMhsxYAjUoUhNXrM=";
                case 2:
                    return "jgFSyRDJqL5mOyP+f0qf4mO76RPiLaCU8uk817yi3XNd6yEt7F5UzauwCaP1+PpHmnONnGnVzlb4FctTyzPmlsIy5ZxiwKeEF91tGQiA9Fppifwa8coaJ8fgco8mJaKKNkHTYAw4HBwRTsgI/FZQdw1Ze9WTl76Dsau5Fwvxj4g=";
                case 3:
                    return "KHaOh+/T1PZsm7xa5ArVJDCt6cTkfoJim7VHqLPKf/8o1RQvbzhoBbsXccAymgul0p5uvBCqJs3I5nCGK6pqMeioTl/S1lB9CNcr8e9Busaa4hzP39sKporoglge5cONF5HGdlmvi/1JqCJODRSFtmwjuE6VTsmMpQ5/jEDjAOU=";
                default:
                    break;
            }
        }else {
            switch (appType) {
                case 1:
                    return "SvyNnwlLWKv1hirppnkF4CSJiWCuIoPV1GTGe52gmtkNmKP/cPCs7wgXilKmkfP1k5HzzFTqgQMEF9TeQSdRT/U5hB9XJT7UWiSe/9jWUJRUWGnXYOIvuLKQQuMM5BO6nyNE8mSM9Hpaet8fHNM6DMYbe2/GMhsxYAjUoUhNXrM=";
                case 2:
                    return "jgFSyRDJqL5mOyP+f0qf4mO76RPiLaCU8uk817yi3XNd6yEt7F5UzauwCaP1+PpHmnONnGnVzlb4FctTyzPmlsIy5ZxiwKeEF91tGQiA9Fppifwa8coaJ8fgco8mJaKKNkHTYAw4HBwRTsgI/FZQdw1Ze9WTl76Dsau5Fwvxj4g=";
                case 3:
                    return "KHaOh+/T1PZsm7xa5ArVJDCt6cTkfoJim7VHqLPKf/8o1RQvbzhoBbsXccAymgul0p5uvBCqJs3I5nCGK6pqMeioTl/S1lB9CNcr8e9Busaa4hzP39sKporoglge5cONF5HGdlmvi/1JqCJODRSFtmwjuE6VTsmMpQ5/jEDjAOU=";
                default:
                    break;
            }
        }
        return "";
    }

    /**
     * Debug builds use the dev gateway host and other builds the production host; the request path
     * is the same in both.
     */
    private static String getApiUrl() {
        return App.isDebug() ? "http://dev.gateway.adsvendor.example/basicapi-server/ad/ul/pullList"
                : "http://gateway.adsvendor.example/basicapi-server/ad/ul/pullList";
    }


    /**
     * 广告点击时的埋点
     */
    public static void trackAdClick(String adId,String adType,String adContent){
        // Any exception from building the properties or from tracking is caught and printed, so a
        // tracking failure never reaches the caller.
        try {
            JSONObject jsonObject=new JSONObject();
            jsonObject.put("ADP_ID",adId);
            jsonObject.put("AD_item",adType);
            jsonObject.put("AD_name",adContent);
            SensorsDataAPI.sharedInstance().track("AD_click",jsonObject);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 广告加载时的埋点
     */
    public static void trackAdLoad(String adId,String adType,String adContent){
            // Sends the same three properties as trackAdClick under the "AD_load" event, and also
            // swallows exceptions.
            try {
                JSONObject jsonObject=new JSONObject();
                jsonObject.put("ADP_ID",adId);
                jsonObject.put("AD_item",adType);
                jsonObject.put("AD_name",adContent);
                SensorsDataAPI.sharedInstance().track("AD_load",jsonObject);
            }catch (Exception e){
                e.printStackTrace();
            }
    }
}
