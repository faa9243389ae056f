package app.teacher.code;

import android.content.Context;
import android.text.TextUtils;

import app.teacher.code.datasource.entity.UserInfo;

import com.alibaba.android.arouter.launcher.ARouter;
import com.common.code.utils.analytics.AnalyticsManager;
import com.elrira.library.base.BaseApplication;
import com.elrira.library.network.AesCipher;
import com.elrira.library.network.JsonUtil;
import com.elrira.library.network.UrlConfig;
import com.elrira.library.utils.SharedPrefs;

/**
 * The application. The logged-in teacher is kept in memory and, as JSON, under the "USERINFO"
 * preference (written by the login calls), from which it is read back after a restart.
 */
public class App extends BaseApplication {
    private static App instance;
    private UserInfo userInfo;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ARouter.init(this);
        AnalyticsManager.getInstance().init();
        // the request cipher's key is a setting of the machine the app talks to (-Dapi.aesKey)
        AesCipher.encryptKey = AesCipher.decryptKey = System.getProperty("api.aesKey", AesCipher.encryptKey);
    }

    public static App getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    public UserInfo getUserInfo() {
        if (userInfo == null) {
            String json = SharedPrefs.getString("USERINFO", "");
            if (!TextUtils.isEmpty(json)) {
                userInfo = JsonUtil.fromJson(json, UserInfo.class);
            }
        }
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public void setUser(UserInfo user) {
        setUserInfo(user);
    }

    public static UrlConfig.Environment2 getEnvironment() {
        return getBuildType();
    }

    /** The test (DEBUG) servers. */
    public static boolean isTestEnvironment() {
        return getBuildType() == UrlConfig.Environment2.DEBUG;
    }

    /** Not on the live servers: push tags then go to the offline group. */
    public static boolean isOffline() {
        return getBuildType() == UrlConfig.Environment2.DEBUG;
    }
}
