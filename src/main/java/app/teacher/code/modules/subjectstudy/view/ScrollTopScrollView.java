package app.teacher.code.modules.subjectstudy.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * ScrollView the page scrolls back to the top with scrollTo(0, 0).
 */
public class ScrollTopScrollView extends ScrollView {
    public ScrollTopScrollView(Context context) {
        super(context);
    }

    public ScrollTopScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
