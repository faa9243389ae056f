/*
 * All public methods lead into two paths: showToast for plain text, and showImageToast, which
 * inflates library_toast_image and sets its icon and text. The aliases differ only in name.
 * showDialog, showIntegralTip and showMessageDialog all produce the points-icon toast, not a
 * dialog.
 */
package com.elrira.library.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.elrira.library.R;

/**
 * Short messages: plain toasts, and centred toasts with a right, wrong or points icon. Empty
 * messages are not shown.
 */
public class DialogUtils {

    public static void showToast(Context context, String msg) {
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }

    public static void showMessage(Context context, String msg) {
        showToast(context, msg);
    }

    public static void show(Context context, String msg) {
        showToast(context, msg);
    }

    public static void showRightImageToast(Context context, String msg) {
        showImageToast(context, R.drawable.library_toast_right, msg);
    }

    public static void showWrongImageToast(Context context, String msg) {
        showImageToast(context, R.drawable.library_toast_wrong, msg);
    }

    /**
     * The points ("积分") notice shown after an action that earns points.
     */
    public static void showIntegralDialog(Context context, String msg) {
        showImageToast(context, R.drawable.library_toast_integral, msg);
    }

    public static void showIntegralTip(Context context, String msg) {
        showIntegralDialog(context, msg);
    }

    public static void showDialog(Context context, String msg) {
        showIntegralDialog(context, msg);
    }

    public static void showMessageDialog(Context context, String title, String msg) {
        // Title and message go on two lines; the joined text is never empty, so this always shows,
        // even with null parts ("null\nnull").
        showIntegralDialog(context, title + "\n" + msg);
    }

    private static void showImageToast(Context context, int icon, String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        // Inflated without a parent, since the toast owns the view.
        View view = LayoutInflater.from(context).inflate(R.layout.library_toast_image, null);
        ((ImageView) view.findViewById(R.id.library_toast_icon)).setImageResource(icon);
        ((TextView) view.findViewById(R.id.library_toast_text)).setText(msg);
        // The toast uses the application context, while its view is inflated from the context
        // passed in.
        Toast toast = new Toast(context.getApplicationContext());
        toast.setView(view);
        // Centred with no offset, unlike the default placement of the plain toasts.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }
}
