/*
 * Builds one TextView tab per adapter page inside a horizontal strip, colours the selected tab and
 * draws a 2dp underline beneath it in onDraw. setDistributeEvenly and the pager's adapter must be
 * set before setViewPager, because tabs and their widths are built once in populate. Page changes,
 * whether from swiping or from a tab tap through setCurrentItem, reach select through the page
 * change listener. select records the index that onDraw reads, recolours the tabs, scrolls the
 * chosen tab towards the centre and redraws.
 */
package app.teacher.code.view.smart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Tabs for the pages of a ViewPager (titles from the adapter), with an underline under the
 * selected tab; a tap selects the page and is reported to the tab click listener.
 */
public class SmartTabLayout extends HorizontalScrollView {
    private final LinearLayout strip;
    private final Paint indicatorPaint = new Paint();
    private ViewPager viewPager;
    private boolean distributeEvenly;
    private OnTabClickListener onTabClickListener;
    private int selected;

    public SmartTabLayout(Context context) {
        this(context, null);
    }

    public SmartTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        // Without this, a HorizontalScrollView skips onDraw and the underline would never be
        // drawn.
        setWillNotDraw(false);
        strip = new LinearLayout(context);
        // The strip is the only child; fill viewport lets evenly weighted tabs stretch across the
        // full width when they fit.
        addView(strip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorPaint.setColor(Color.parseColor("#2FB4A5"));
    }

    public void setDistributeEvenly(boolean distributeEvenly) {
        this.distributeEvenly = distributeEvenly;
    }

    public void setOnTabClickListener(OnTabClickListener onTabClickListener) {
        this.onTabClickListener = onTabClickListener;
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        populate();
    }

    private void populate() {
        // Clearing first lets populate rebuild the tabs from scratch.
        strip.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        // A null adapter gives an empty strip; select then finds no child and draws no underline.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(pad, 0, pad, 0);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tab.setText(adapter.getPageTitle(i));
            // Copied into a final local so each click handler keeps its own index.
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener hears the tap before the pager moves, and it fires even when
                    // the tab is already selected.
                    if (onTabClickListener != null) {
                        onTabClickListener.onTabClick(position);
                    }
                    viewPager.setCurrentItem(position);
                }
            });
            // Evenly means zero width with weight 1, so the tabs split the strip equally;
            // otherwise each tab is as wide as its text plus 16dp of padding on each side.
            strip.addView(tab, distributeEvenly ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1)
                    : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        // Marks the pager's current page, since onPageSelected is not fired for the page already
        // shown.
        select(viewPager.getCurrentItem());
    }

    private void select(int position) {
        selected = position;
        for (int i = 0; i < strip.getChildCount(); i++) {
            ((TextView) strip.getChildAt(i)).setTextColor(i == position ? Color.parseColor("#2FB4A5") : Color.parseColor("#666666"));
        }
        View tab = strip.getChildAt(position);
        if (tab != null) {
            // Scroll x that centres the tab: a tab at left 400 with width 200, in a 600px view,
            // gives 400 - (600 - 200) / 2 = 200. Negative or too-large values are clamped by the
            // scroll view.
            smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // selected can be out of range, for example when there are no tabs; getChildAt then
        // returns null and nothing is drawn.
        View tab = strip.getChildAt(selected);
        if (tab != null) {
            // Underline height is 2dp in pixels, drawn flush with the bottom edge from the tab's
            // left to its right.
            float h = 2 * getResources().getDisplayMetrics().density;
            canvas.drawRect(tab.getLeft(), getHeight() - h, tab.getRight(), getHeight(), indicatorPaint);
        }
    }

    public interface OnTabClickListener {
        void onTabClick(int position);
    }
}
