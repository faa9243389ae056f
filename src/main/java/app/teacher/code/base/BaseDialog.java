/*
 * Base for dialogs that install their own layout and size their window from a mode chosen at
 * construction. onCreate sets the subclass layout, sizes the window for the mode, and only then
 * calls initViews, so subclasses look up views that already exist.
 */
package app.teacher.code.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;

import com.elrira.library.R;

/**
 * 自定义Dialog的基类
 */
public abstract class BaseDialog extends Dialog {
    public enum DialogMode {
        NORMAL_MODE, Full_SCREEN_MODE
    }

    /**
     * Set once at construction; a null mode matches neither branch in onCreate and leaves the
     * window size as the theme sets it.
     */
    private DialogMode mode;

    protected BaseDialog(Context context) {
        this(context, DialogMode.NORMAL_MODE);
    }


    protected BaseDialog(Context context, DialogMode mode) {
        // 定义Dialog的主题
        super(context, R.style.dialog);
        this.mode = mode;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Window window = getWindow();
        // A layout id of 0 sets no content view, leaving the subclass to supply one.
        if (getLayoutId() != 0) {
            window.setContentView(getLayoutId());
        }

        final WindowManager.LayoutParams wp = window.getAttributes();
        // 控制Dialog的宽高
        if (mode == DialogMode.NORMAL_MODE) {
            // 宽度为屏宽的70%，高度自适应
            DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
            // The int cast truncates: a 1080-pixel-wide screen gives 756, and so does a 1081-pixel
            // one.
            wp.width = (int) (metrics.widthPixels * 0.7);
            wp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        } else if (mode == DialogMode.Full_SCREEN_MODE) {
            // 铺满全屏
            wp.width = WindowManager.LayoutParams.MATCH_PARENT;
            wp.height = WindowManager.LayoutParams.MATCH_PARENT;
        }
        window.setAttributes(wp);

        // 根据id在布局中找到控件对象
        initViews();
    }

    // 该方法是让Dialog子类提供一个Dialog布局
    protected abstract int getLayoutId();

    // 该方法是让Dialog的子类初始化Dialog控件
    protected abstract void initViews();

}
