package com.elrira.library.netstatus;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The active network as WIFI, mobile data (CMNET for the internet APN, CMWAP for a WAP APN) or
 * NONE. NetType and NetworkType name the same four values for the two listener styles.
 */
public class NetworkUtils {

    public enum NetType {
        WIFI, CMNET, CMWAP, NONE
    }

    public enum NetworkType {
        WIFI, CMNET, CMWAP, NONE
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo info = activeInfo(context);
        return info != null && info.isConnected();
    }

    public static NetType getNetType(Context context) {
        NetworkInfo info = activeInfo(context);
        if (info == null || !info.isConnected()) {
            return NetType.NONE;
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return NetType.WIFI;
        }
        String extra = info.getExtraInfo();
        return extra != null && extra.toLowerCase().contains("wap") ? NetType.CMWAP : NetType.CMNET;
    }

    public static NetworkType getNetworkType(Context context) {
        return NetworkType.valueOf(getNetType(context).name());
    }

    private static NetworkInfo activeInfo(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }
}
