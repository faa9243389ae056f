// Stand-in for the com.basic.device library (not the real library): a short description of the device.
package com.basic.device.utils;

import android.content.Context;
import android.os.Build;

public class DeviceUtils {
    public static String getDeviceInfo(Context context) {
        return Build.MANUFACTURER + " " + Build.MODEL + " Android " + Build.VERSION.RELEASE;
    }
}
