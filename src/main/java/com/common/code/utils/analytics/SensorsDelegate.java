/*
 * A package-private adapter that maps each AnalyticsManager call onto the SensorsDataAPI shared
 * instance. init builds that instance with the server URL from TeacherUtils and a debug mode
 * chosen by App.isDebug. It then registers a super property, turns on crash, automatic and
 * fragment tracking, and restores the login of a user already held by App. Only init and
 * trackInstall catch exceptions themselves; the other methods let them propagate to
 * AnalyticsManager.
 */
package com.common.code.utils.analytics;

import android.text.TextUtils;

import app.teacher.code.App;
import app.teacher.code.TeacherUtils;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

class SensorsDelegate {

    public void init() {
        try {
            // Must run first, because every later call uses the no-argument sharedInstance(),
            // which reads the instance created here.
            SensorsDataAPI.sharedInstance(App.getInstance(),
                    TeacherUtils.getSensorsServerUrl(),
                    App.isDebug() ?
                            SensorsDataAPI.DebugMode.DEBUG_AND_TRACK : SensorsDataAPI.DebugMode.DEBUG_OFF);


            // 设置App属性，所有上传的数据都会带上此类属性
            JSONObject properties = new JSONObject();
            properties.put("PlatformType", "AndroidApp");
            SensorsDataAPI.sharedInstance().registerSuperProperties(properties);

            SensorsDataAPI.sharedInstance().trackAppCrash();//自动追踪闪退事件

            // 设置需要自动采集的事件
            List<SensorsDataAPI.AutoTrackEventType> eventTypeList = new ArrayList<>();
            eventTypeList.add(SensorsDataAPI.AutoTrackEventType.APP_START);
            eventTypeList.add(SensorsDataAPI.AutoTrackEventType.APP_END);
            eventTypeList.add(SensorsDataAPI.AutoTrackEventType.APP_VIEW_SCREEN);
            eventTypeList.add(SensorsDataAPI.AutoTrackEventType.APP_CLICK);
            SensorsDataAPI.sharedInstance().enableAutoTrack(eventTypeList);

            // 开启Fragment页面事件自动采集（可选）
            SensorsDataAPI.sharedInstance().trackFragmentAppViewScreen();

            // 若已登录用户，调用一次login
            if (App.getInstance().getUserInfo() != null &&
                    !TextUtils.isEmpty(App.getInstance().getUserInfo().getId())) {
                // Skipped when the user info is null or its id is null or empty. The call goes
                // through AnalyticsManager, so a failing login is caught there instead of ending
                // init early.
                AnalyticsManager.getInstance().login(App.getInstance().getUserInfo().getId());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getAnonymousId() {
        return SensorsDataAPI.sharedInstance().getAnonymousId();
    }

    public void login(String userId) {
        SensorsDataAPI.sharedInstance().login(userId);
    }

    public void logout() {
        SensorsDataAPI.sharedInstance().logout();
    }

    /**
     * Records the channel twice: as the profile property "channel" through the set-once call, and
     * as "DownloadChannel" on an "AppInstall" installation event.
     */
    public void trackInstall(String channel) {
        try {
            JSONObject properties = new JSONObject();
            properties.put("channel", channel);
            SensorsDataAPI.sharedInstance().profileSetOnce(properties);

            JSONObject appInstallProperties = new JSONObject();
            appInstallProperties.put("DownloadChannel", channel);
            // If the first put throws a JSONException, this event is never sent.
            SensorsDataAPI.sharedInstance().trackInstallation("AppInstall", appInstallProperties);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void profileSet(JSONObject properties) {
        SensorsDataAPI.sharedInstance().profileSet(properties);
    }

    /**
     * Exceptions from the SDK are not caught here; AnalyticsManager catches them.
     */
    public void track(String eventName, JSONObject properties) {
        SensorsDataAPI.sharedInstance().track(eventName, properties);
    }

    public void trackTimerStart(String eventName) {
        SensorsDataAPI.sharedInstance().trackTimerStart(eventName);
    }

    public void trackTimerEnd(String eventName, JSONObject properties) {
        SensorsDataAPI.sharedInstance().trackTimerEnd(eventName, properties);
    }
}
