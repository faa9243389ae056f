/*
 * Relays every scroll change to one optional listener after NestedScrollView has handled it. The
 * listener gets this view too, so one listener can serve several views.
 */
package app.teacher.code.modules.subjectstudy.view;

import android.content.Context;
import android.util.AttributeSet;
import android.support.v4.widget.NestedScrollView;

/**
 * NestedScrollView (lists inside lay out all their rows) that reports each scroll change, with itself and the new and old offsets.
 */
public class ScrollViewScrollChange extends NestedScrollView {

    public interface OnScrollChangeListener {
        void onScrollChanged(ScrollViewScrollChange scrollView, int x, int y, int oldx, int oldy);
    }

    /**
     * Only one listener is held; setting a new one replaces it, and null stops the relay.
     */
    private OnScrollChangeListener scrollViewListener;

    public ScrollViewScrollChange(Context context) {
        super(context);
    }

    public ScrollViewScrollChange(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollViewListener(OnScrollChangeListener scrollViewListener) {
        this.scrollViewListener = scrollViewListener;
    }

    @Override
    protected void onScrollChanged(int x, int y, int oldx, int oldy) {
        // The superclass runs first, so the view's scroll state is already updated when the
        // listener sees it.
        super.onScrollChanged(x, y, oldx, oldy);
        if (scrollViewListener != null) {
            scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
        }
    }
}
