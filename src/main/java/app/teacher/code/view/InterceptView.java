/*
 * A FrameLayout that takes every touch gesture away from its children while the flag set through
 * setIntercept is true; the flag starts false, so children get touches until a caller sets it.
 */
package app.teacher.code.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * 事件拦截
 */
public class InterceptView extends FrameLayout {

    public void setIntercept(boolean intercept) {
        this.intercept = intercept;
    }

    boolean intercept;
    public InterceptView(Context context) {
        super(context);

    }

    public InterceptView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public InterceptView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    /**
     * Returning true sends the rest of the gesture to this view's own onTouchEvent instead of to
     * the children.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return intercept;
    }
}
