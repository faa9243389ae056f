package com.common.code.utils.event;

import android.text.TextUtils;

import app.teacher.code.App;

import com.umeng.a.b_2;

/**
 * Forwards named events to the recorder; failures are not caught here.
 */
public class EventLogger {
    public static void recordEvent(String e) {
        // Null or empty event names are dropped without being recorded.
        if (!TextUtils.isEmpty(e)) {
            b_2.b(App.getInstance(), e);
        }
    }

    public static void recordError(Throwable e) {
    }

}
