/*
 * Reports whether a package is installed by asking PackageManager for its info and treating
 * NameNotFoundException as not installed.
 */
package app.teacher.code.modules.subjectstudy.config;

import android.app.Activity;
import android.content.pm.PackageManager;

/**
 * Whether WeChat or QQ is installed on the device.
 */
public class AppInstallUtils {
    public static boolean isWeChatInstalled(Activity activity) {
        return isInstalled(activity, "com.tencent.mm");
    }

    public static boolean isQqInstalled(Activity activity) {
        return isInstalled(activity, "com.tencent.mobileqq");
    }

    private static boolean isInstalled(Activity activity, String pkg) {
        try {
            // Flags 0 asks only for basic info; any exception other than NameNotFoundException
            // propagates to the caller.
            activity.getPackageManager().getPackageInfo(pkg, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
