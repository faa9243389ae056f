/*
 * Adds only setScroll, which passes its flag unchanged to the inherited setPagingEnabled; the
 * constructors just pass through.
 */
package app.teacher.code.modules.subjectstudy.view;

import android.content.Context;
import android.util.AttributeSet;

import app.teacher.code.view.ScollUnEnableViewPager;

/**
 * ViewPager whose swiping is switched by setScroll.
 */
public class NoScrollViewPager extends ScollUnEnableViewPager {
    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScroll(boolean scroll) {
        setPagingEnabled(scroll);
    }
}
