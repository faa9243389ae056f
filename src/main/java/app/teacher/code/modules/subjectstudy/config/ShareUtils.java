package app.teacher.code.modules.subjectstudy.config;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.StrictMode;

import com.elrira.library.utils.DialogUtils;

import java.io.File;

/**
 * Sends a file to one app's share screen (QQ or WeChat), named by package and activity.
 */
public class ShareUtils {
    public static void shareFile(Context context, File file, String packageName, String className) {
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setComponent(new ComponentName(packageName, className));
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            DialogUtils.showToast(context, "未安装该应用");
        }
    }

    public static void shareFileToApp(Context context, File file, String packageName, String className) {
        shareFile(context, file, packageName, className);
    }
}
