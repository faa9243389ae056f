/*
 * Reads the status bar height from the platform dimension resource and sets or clears dark status
 * bar icons; setLightStatusBar and setStatusBarStyle pass straight to setStatusBarDarkFont, so
 * true in any of the three gives dark icons.
 */
package com.elrira.library.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;

public class StatusBarUtils {

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the resource is not found, so the height falls back to 0
        // instead of failing.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * dark = true gives dark status bar icons and text (Android 6 and later).
     */
    public static void setStatusBarDarkFont(boolean dark, Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();
            // Read-modify-write keeps every other system UI flag; only the light-status-bar bit is
            // set or cleared.
            int flags = decor.getSystemUiVisibility();
            decor.setSystemUiVisibility(dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                    : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    public static void setLightStatusBar(boolean light, Activity activity) {
        setStatusBarDarkFont(light, activity);
    }

    public static void setStatusBarStyle(boolean light, Activity activity) {
        setStatusBarDarkFont(light, activity);
    }
}
