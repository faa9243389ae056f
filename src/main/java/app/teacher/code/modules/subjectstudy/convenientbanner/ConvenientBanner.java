/*
 * Paged banner built in code: a FrameLayout holding a horizontal RecyclerView whose
 * PagerSnapHelper snaps each swipe to one page, and a bottom-centred row of dots. setPages stores
 * the holder creator and data, resets current and refreshes the adapter; setPageIndicator then
 * builds one dot per data item, so it must follow setPages to match the page count. When a scroll
 * settles, the scroll listener records the page in current and tells the IndicatorPageListener.
 * startTurning posts a repeating task that scrolls one page on, wrapping to the first, until
 * stopTurning.
 */
package app.teacher.code.modules.subjectstudy.convenientbanner;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.teacher.code.modules.subjectstudy.convenientbanner.holder.Holder;
import app.teacher.code.modules.subjectstudy.convenientbanner.holder.HolderCreator;
import app.teacher.code.modules.subjectstudy.convenientbanner.indicator.IndicatorPageListener;
import app.teacher.code.modules.subjectstudy.convenientbanner.indicator.ItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged banner: a horizontal RecyclerView of holder pages with page dots, turning pages by
 * itself between startTurning and stopTurning.
 */
public class ConvenientBanner<T> extends FrameLayout {
    private final RecyclerView recyclerView;
    private final LinearLayout indicatorLayout;
    private final LinearLayoutManager layoutManager;
    /**
     * Dots in page order, shared with the IndicatorPageListener created in setPageIndicator.
     */
    private final ArrayList<ImageView> indicators = new ArrayList<>();
    private List<T> datas = new ArrayList<>();
    private HolderCreator creator;
    private ItemClickListener itemClickListener;
    private IndicatorPageListener pageListener;
    /**
     * Milliseconds between automatic turns, also the first delay after startTurning.
     */
    private long turningTime = 3000;
    private boolean turning;
    /**
     * Page last settled on; changed only by the scroll listener and reset by setPages.
     */
    private int current;
    private final Runnable turnTask = new Runnable() {
        @Override
        public void run() {
            // Stops rescheduling once turning is false or there are fewer than two pages. Example:
            // 3 pages and current 2 give (2 + 1) % 3 = 0, the first page.
            if (turning && datas.size() > 1) {
                // current is not changed here; it follows when the smooth scroll ends and the
                // listener sees the idle state.
                recyclerView.smoothScrollToPosition((current + 1) % datas.size());
                postDelayed(this, turningTime);
            }
        }
    };

    public ConvenientBanner(Context context) {
        this(context, null);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);
        new PagerSnapHelper().attachToRecyclerView(recyclerView);
        recyclerView.setAdapter(new PageAdapter());
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                // This returns -1 when no page is fully visible, which the pos >= 0 check filters
                // out.
                int pos = layoutManager.findFirstCompletelyVisibleItemPosition();
                // Firing only on idle and on a new position means one page-selected call per
                // settled page.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && pos >= 0 && pos != current) {
                    current = pos;
                    if (pageListener != null) pageListener.onPageSelected(pos);
                }
            }
        });
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorLayout = new LinearLayout(context);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // 8 dp converted to pixels with the screen density.
        lp.bottomMargin = (int) (8 * getResources().getDisplayMetrics().density);
        addView(indicatorLayout, lp);
    }

    public ConvenientBanner setPages(HolderCreator creator, List<T> datas) {
        this.creator = creator;
        // The list is stored by reference, not copied.
        this.datas = datas;
        current = 0;
        recyclerView.getAdapter().notifyDataSetChanged();
        return this;
    }

    /**
     * resIds[0] is the normal dot and resIds[1] the selected one, so the array needs at least two
     * entries.
     */
    public ConvenientBanner setPageIndicator(int[] resIds) {
        indicatorLayout.removeAllViews();
        indicators.clear();
        // 4 dp of padding on each side of a dot.
        int gap = (int) (4 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < datas.size(); i++) {
            ImageView dot = new ImageView(getContext());
            dot.setPadding(gap, 0, gap, 0);
            dot.setImageResource(i == current ? resIds[1] : resIds[0]);
            indicators.add(dot);
            indicatorLayout.addView(dot);
        }
        pageListener = new IndicatorPageListener(indicators, resIds);
        return this;
    }

    public ConvenientBanner setOnItemClickListener(ItemClickListener listener) {
        this.itemClickListener = listener;
        return this;
    }

    public int getCurrentItem() {
        return current;
    }

    public void startTurning() {
        // Clearing first keeps repeated startTurning calls from stacking several timers.
        stopTurning();
        turning = true;
        postDelayed(turnTask, turningTime);
    }

    public void stopTurning() {
        turning = false;
        // removeCallbacks drops the pending post; turning false also stops a run that is already
        // executing from rescheduling.
        removeCallbacks(turnTask);
    }

    private class PageAdapter extends RecyclerView.Adapter<Holder> {
        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(creator.getItemLayoutId(), parent, false);
            // Full-size item params make each page fill the banner, so one page is shown per snap.
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return creator.createHolder(view);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(Holder holder, final int position) {
            holder.updateUI(datas.get(position));
            holder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // position is captured when the page is bound.
                    if (itemClickListener != null) itemClickListener.onItemClick(position);
                }
            });
        }

        @Override
        public int getItemCount() {
            // Zero until setPages has supplied a creator, so onCreateViewHolder never runs with a
            // null creator.
            return creator == null || datas == null ? 0 : datas.size();
        }
    }
}
