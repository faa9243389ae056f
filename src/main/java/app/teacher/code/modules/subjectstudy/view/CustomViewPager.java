package app.teacher.code.modules.subjectstudy.view;

import android.content.Context;
import android.util.AttributeSet;

import app.teacher.code.view.ScollUnEnableViewPager;

/**
 * ViewPager whose swiping can be switched off by setPagingEnabled.
 */
public class CustomViewPager extends ScollUnEnableViewPager {
    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
