package com.elrira.library.base;

import android.app.Application;
import android.content.Context;

import com.elrira.library.network.UrlConfig;
import com.elrira.library.utils.SharedPrefs;

public class BaseApplication extends Application {
    private static BaseApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static Context getAppContext() {
        return instance;
    }

    /**
     * The environment chosen in HostConfigDialog (stored as DEBUG, GRAY or RELEASE); DEBUG until
     * one is chosen.
     */
    public static UrlConfig.Environment2 getBuildType() {
        return UrlConfig.Environment2.valueOf(SharedPrefs.getString("CHANGEAPI_CURRAPITYPE", "DEBUG"));
    }

    public static boolean isDebug() {
        return getBuildType() == UrlConfig.Environment2.DEBUG;
    }
}
