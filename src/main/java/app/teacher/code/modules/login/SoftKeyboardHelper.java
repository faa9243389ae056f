/*
 * Detects the soft keyboard by watching the content view's global layouts and comparing the bottom
 * of the window's visible frame between calls. A smaller bottom reports the keyboard as shown,
 * with the difference as its height. A larger bottom reports it as hidden, with the last height
 * seen. addLayoutListener and removeLayoutListener both use the same listener instance. The
 * constructor also locks the activity to portrait.
 */
package app.teacher.code.modules.login;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 软键盘监听辅助类
 */
public class SoftKeyboardHelper {

    /**
     * -1 means no layout has been seen yet, so the first layout only records a baseline.
     */
    private int lastBottom = -1;
    private int keyboardHeight = 0;
    private Activity activity;
    private OnKeyboardStatusChangeListener listener;

    private ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            Rect current = new Rect();
            activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(current);
            int bottom = current.bottom;
            if (lastBottom != -1 && lastBottom != bottom) {
                if (bottom < lastBottom) {
                    // For example, a bottom falling from 1920 to 1200 gives a height of 720.
                    keyboardHeight = lastBottom - bottom;
                    if (listener != null) {
                        listener.onKeyboardShown(keyboardHeight);
                    }
                } else {
                    // Any rise in bottom counts as hidden and reuses the stored height, which
                    // stays 0 if no shrink has been seen.
                    if (listener != null) {
                        listener.onKeyboardHidden(keyboardHeight);
                    }
                }
            }
            lastBottom = bottom;
        }
    };

    public interface OnKeyboardStatusChangeListener {
        void onKeyboardShown(int keyboardHeight);

        void onKeyboardHidden(int keyboardHeight);
    }

    public SoftKeyboardHelper(Activity activity) {
        this.activity = activity;
        //强制竖屏
        if (activity.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }

    public void addLayoutListener() {
        activity.findViewById(android.R.id.content).getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    public void removeLayoutListener() {
        removeGlobalLayoutListener(activity.findViewById(android.R.id.content), layoutListener);
    }

    public void setOnKeyboardStatusChangeListener(OnKeyboardStatusChangeListener listener) {
        this.listener = listener;
    }

    public static void removeGlobalLayoutListener(View v, ViewTreeObserver.OnGlobalLayoutListener listener) {
        // removeOnGlobalLayoutListener exists only from API 16, so older devices use the
        // deprecated name.
        if (Build.VERSION.SDK_INT < 16) {
            v.getViewTreeObserver().removeGlobalOnLayoutListener(listener);
        } else {
            v.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
        }
    }
}
