/*
 * versionCode and channel are computed once, when the class loads, from BaseApplication's context,
 * so the class must not be touched before that application's onCreate has run. The other methods
 * query the system on every call, and the version and channel getters return "" when the lookup
 * fails.
 */
package com.elrira.library.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;

import com.elrira.library.base.BaseApplication;

/**
 * Version, channel and device id of the installed app, read from the package manager.
 */
public class AppVersionInfo {
    public static String versionCode = getVersionCode(BaseApplication.getAppContext());
    public static String channel = getChannel(BaseApplication.getAppContext());

    public static String getVersionCode(Context context) {
        try {
            // The integer build number, turned into a String.
            return String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getVersion(Activity activity) {
        return getVersionName(activity);
    }

    /**
     * The UMENG_CHANNEL meta-data of the application, or "" when it has none.
     */
    public static String getChannel(Context context) {
        try {
            // metaData is null when the manifest declares none; the resulting NullPointerException
            // falls into the catch below and yields "".
            String c = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData.getString("UMENG_CHANNEL");
            return c == null ? "" : c;
        } catch (Exception e) {
            return "";
        }
    }

    public static String getDeviceId(Activity activity) {
        // Reads Settings.Secure ANDROID_ID on every call.
        return Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
