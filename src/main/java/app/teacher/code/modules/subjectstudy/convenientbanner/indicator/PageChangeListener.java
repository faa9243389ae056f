/*
 * Callback contract that relays RecyclerView scroll state and offsets, plus the index of each
 * newly selected page.
 */
package app.teacher.code.modules.subjectstudy.convenientbanner.indicator;

import android.support.v7.widget.RecyclerView;

/**
 * RecyclerView滑动的状态监听
 *
 */
public interface PageChangeListener {
    void onScrollStateChanged(RecyclerView recyclerView, int newState);

    void onScrolled(RecyclerView recyclerView, int dx, int dy);

    void onPageSelected(int pos);

}
