/*
 * A LinearLayoutManager with vertical scrolling turned off. The constructors only forward to the
 * superclass, and canScrollVertically is the single override.
 */
package app.teacher.code.modules.subjectstudy.LayoutManager;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;

public class MyLayoutManager extends LinearLayoutManager {
    public MyLayoutManager(Context context) {
        super(context);
    }

    public MyLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public MyLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public boolean canScrollVertically() {
        // False here means the RecyclerView never handles vertical scrolling itself.
        return false;
    }
}
