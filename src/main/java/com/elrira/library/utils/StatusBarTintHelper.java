/*
 * Keeps an activity and an on/off switch; setTintColor reads that switch, so setTintEnabled(true)
 * must come first, and only on Android 5 and later does it paint the window's status bar.
 */
package com.elrira.library.utils;

import android.app.Activity;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

/**
 * Colours the activity's status bar once tinting is enabled.
 */
public class StatusBarTintHelper {
    private final Activity activity;
    private boolean enabled;

    public StatusBarTintHelper(Activity activity) {
        this.activity = activity;
    }

    public void setTintEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setTintColor(int color) {
        // While the helper is disabled, or below Lollipop, the colour is dropped and not kept for
        // later.
        if (enabled && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            // A translucent status bar would not show the colour, so translucency is cleared and
            // the window draws the bar background itself.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
        }
    }
}
