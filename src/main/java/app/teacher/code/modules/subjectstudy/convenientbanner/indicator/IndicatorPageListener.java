/*
 * Keeps a row of indicator images in step with the selected banner page and forwards every scroll
 * and selection event to an optional downstream listener. The indicator images change first, then
 * the downstream listener is called.
 */
package app.teacher.code.modules.subjectstudy.convenientbanner.indicator;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * 切换页面时切换indicator的图片
 *
 */

public class IndicatorPageListener implements PageChangeListener {
    private PageChangeListener pageChangeListener;
    private ArrayList<ImageView> indicators;
    /**
     * Index 0 is the image for unselected pages and index 1 the image for the selected page, so at
     * least two ids are required.
     */
    private int[] resIds;

    public IndicatorPageListener(ArrayList<ImageView> indicators, int[] resIds) {
        this.indicators = indicators;
        this.resIds = resIds;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (pageChangeListener != null) {
            pageChangeListener.onScrollStateChanged(recyclerView, newState);
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (pageChangeListener != null) {
            pageChangeListener.onScrolled(recyclerView, dx, dy);
        }
    }

    @Override
    public void onPageSelected(int pos) {

        // pos must be a valid index into indicators. With an empty list the loop does nothing.
        for (int i = 0; i < indicators.size(); i++) {
            indicators.get(pos).setImageResource(resIds[1]);
            if (pos != i) {
                indicators.get(i).setImageResource(resIds[0]);
            }
        }
        if (pageChangeListener != null) {
            pageChangeListener.onPageSelected(pos);
        }
    }

    /**
     * May be set to null, which stops forwarding without affecting the indicator updates.
     */
    public void setOnPageChangeListener(PageChangeListener onPageChangeListener) {
        this.pageChangeListener = onPageChangeListener;
    }
}
