/*
 * A GridLayoutManager that changes only one thing: canScrollVertically always returns false. Each
 * constructor passes its arguments straight to the superclass.
 */
package app.teacher.code.modules.subjectstudy.LayoutManager;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.util.AttributeSet;

public class MyGridLayoutManager extends GridLayoutManager {
    public MyGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public MyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public MyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }

    @Override
    public boolean canScrollVertically() {
        // Returning false keeps the RecyclerView from scrolling vertically on its own.
        return false;
    }
}
