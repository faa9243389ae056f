/*
 * Sends named events to Umeng's MobclickAgent, using the App instance as context. onEvent,
 * logEvent and track all delegate to recordEvent, which drops null or empty names.
 */
package com.common.code.utils.event;

import android.text.TextUtils;

import app.teacher.code.App;

import com.umeng.analytics.MobclickAgent;

public class EventLogger {
    public static void recordEvent(String e) {
        if (!TextUtils.isEmpty(e)) {
            MobclickAgent.onEvent(App.getInstance(), e);
        }
    }

    public static void onEvent(String e) {
        recordEvent(e);
    }

    public static void logEvent(String e) {
        recordEvent(e);
    }

    public static void track(String e) {
        recordEvent(e);
    }

    public static void recordError(Throwable e) {
    }

}
