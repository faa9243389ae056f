/*
 * A ScrollView that forwards each change of scroll position to one optional listener, passing the
 * new horizontal and vertical offsets.
 */
package app.teacher.code.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class ObserableScrollView extends ScrollView {

    public interface OnScrollListener{
        void onScrolled(int horizontal, int vertical);
    }

    /**
     * Holds one listener at a time; setScrollListener replaces it, and null stops the callbacks.
     */
    public OnScrollListener scrollListener;

    public ObserableScrollView(Context context) {
        super(context);
    }

    public ObserableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ObserableScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Called after the superclass has handled the change, with only the new offsets; the old
        // offsets are not passed on.
        if (scrollListener != null){
            scrollListener.onScrolled(l,t);
        }
    }

    public void setScrollListener(OnScrollListener scrollListener){
        this.scrollListener = scrollListener;
    }

}
