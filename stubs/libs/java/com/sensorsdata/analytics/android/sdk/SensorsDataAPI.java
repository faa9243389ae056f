// Stand-in for the Sensors Analytics SDK (not the real SDK): accepts the calls, records and sends nothing.
package com.sensorsdata.analytics.android.sdk;

import android.content.Context;
import android.webkit.WebView;

import java.util.List;
import java.util.UUID;

import org.json.JSONObject;

public class SensorsDataAPI {
    public enum DebugMode { DEBUG_OFF, DEBUG_AND_TRACK }

    public enum AutoTrackEventType { APP_START, APP_END, APP_VIEW_SCREEN, APP_CLICK }

    private static SensorsDataAPI sInstance;
    /**
     * This stub makes a fresh random ID in each process, unlike the SDK, which keeps its anonymous
     * ID stored across launches.
     */
    private final String anonymousId = UUID.randomUUID().toString();

    public static synchronized SensorsDataAPI sharedInstance(Context context, String serverUrl, DebugMode debugMode) {
        return sharedInstance();
    }

    public static synchronized SensorsDataAPI sharedInstance() {
        if (sInstance == null) sInstance = new SensorsDataAPI();
        return sInstance;
    }

    public String getAnonymousId() { return anonymousId; }

    public void registerSuperProperties(JSONObject properties) {}

    public void trackAppCrash() {}

    public void enableAutoTrack(List<AutoTrackEventType> eventTypeList) {}

    public void trackFragmentAppViewScreen() {}

    public void login(String loginId) {}

    public void logout() {}

    public void profileSet(JSONObject properties) {}

    public void profileSetOnce(JSONObject properties) {}

    public void trackInstallation(String eventName, JSONObject properties) {}

    public void track(String eventName, JSONObject properties) {}

    public void trackTimerStart(String eventName) {}

    public void trackTimerEnd(String eventName, JSONObject properties) {}

    public void showUpWebView(WebView webView, boolean isSupportJellyBean, boolean enableVerify) {}
}
