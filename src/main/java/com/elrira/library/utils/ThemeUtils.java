/*
 * Reports night mode from the application context's current configuration; isNightMode runs the
 * same check.
 */
package com.elrira.library.utils;

import android.content.res.Configuration;

import com.elrira.library.base.BaseApplication;

public class ThemeUtils {
    /**
     * True while the system is in night mode.
     */
    public static boolean isDarkTheme() {
        // The mask keeps only the night bits of uiMode, so the other bits cannot affect the
        // comparison.
        return (BaseApplication.getAppContext().getResources().getConfiguration().uiMode
                & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }

    public static boolean isNightMode() {
        return isDarkTheme();
    }
}
