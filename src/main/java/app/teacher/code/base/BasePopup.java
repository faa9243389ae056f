/*
 * Subclasses only give a layout id and set up its views in initViews; the base fixes the size, the
 * focus and a transparent background.
 */
package app.teacher.code.base;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * Full-width popup: the constructor inflates getLayoutId() and hands the root to initViews;
 * a touch outside dismisses it.
 */
public abstract class BasePopup extends PopupWindow {
    protected Activity activity;

    /**
     * getLayoutId and initViews run inside this constructor, before the subclass constructor body
     * and its field initializers, so they must not rely on subclass fields; activity is already
     * set by then.
     */
    public BasePopup(Activity activity) {
        super(activity);
        this.activity = activity;
        View parent = LayoutInflater.from(activity).inflate(getLayoutId(), null);
        setContentView(parent);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        initViews(parent);
    }

    protected abstract int getLayoutId();

    protected abstract void initViews(View parent);
}
