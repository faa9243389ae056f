package app.teacher.code.modules.banner;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * PagerAdapter whose pages are plain views handed to getView; pages that leave the pager are kept in
 * a ViewRecycler and offered again as convertView.
 */
public abstract class RecyclingPagerAdapter extends PagerAdapter {
    private final ViewRecycler recycler = new ViewRecycler();

    public RecyclingPagerAdapter() {
        recycler.setViewTypeCount(1);
    }

    @Override
    public void notifyDataSetChanged() {
        recycler.scrapActiveViews();
        super.notifyDataSetChanged();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = getView(position, recycler.getScrapView(position, 0), container);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        container.removeView(view);
        recycler.addScrapView(view, position, 0);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    public abstract View getView(int position, View convertView, ViewGroup container);
}
