package com.elrira.library.utils;

import android.os.Build;

public class SystemUtils {
    /**
     * Before Android 6 the status bar icons cannot be made dark, so a light bar would hide them.
     */
    public static boolean shouldUseDarkStatusBar() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M;
    }
}
