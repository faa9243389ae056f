/*
 * Reads the app's version code and version name from PackageManager as strings for the common
 * request params; either one falls back to fixed fallback text when the package lookup fails.
 */
package com.mirobex.base;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

/**
 *
 *         获取版本号和版本名称的工具类
 */

public class VersionUtils {

    private static String cachedVersionName = "";


    public static String getVersionCode(Context context) {
        String verName = "版本号错误";
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo info = pm.getPackageInfo(context.getPackageName(), 0);
            // versionCode is the int field, so e.g. 12 becomes "12".
            verName = String.valueOf(info.versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            Log.e("versionUtils", e.getMessage().toString());
        }
        return verName;
    }

    public static String getVersionName(Context context) {
        String verName = "版本号错误";
        // A non-empty cachedVersionName is returned without a PackageManager lookup.
        if (cachedVersionName != null && !TextUtils.isEmpty(cachedVersionName)) {
            verName = cachedVersionName;
        } else {

            PackageManager pm = context.getPackageManager();
            try {
                PackageInfo info = pm.getPackageInfo(context.getPackageName(), 0);
                verName = info.versionName;

            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        return verName;
    }
}
