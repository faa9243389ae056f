// Stand-in for flexbox FlexboxLayoutManager (not the real library).
package com.google.android.flexbox;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays a RecyclerView's items out in rows, left to right, starting a new row when the next item
 * does not fit (FlexWrap.WRAP); with AlignItems.STRETCH each item takes its row's height. Every
 * item is laid out (these lists are short); the rows scroll vertically.
 */
public class FlexboxLayoutManager extends RecyclerView.LayoutManager {
    /**
     * flexDirection is stored but never read, so items always form rows, while the library also
     * lays out columns. flexWrap starts at 0, so nothing wraps until setFlexWrap(FlexWrap.WRAP) is
     * called, unlike the library's manager, which wraps by default.
     */
    private int flexDirection = FlexDirection.ROW, flexWrap, alignItems;
    private int scrollY, contentHeight;

    public void setFlexDirection(int flexDirection) {
        this.flexDirection = flexDirection;
        requestLayout();
    }

    public void setFlexWrap(int flexWrap) {
        this.flexWrap = flexWrap;
        requestLayout();
    }

    public void setAlignItems(int alignItems) {
        this.alignItems = alignItems;
        requestLayout();
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Every item is laid out on each pass, even when it is off screen, whereas the library's
        // manager recycles items outside the visible area.
        detachAndScrapAttachedViews(recycler);
        int maxWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int x = 0, y = getPaddingTop(), lineHeight = 0;
        List<View> line = new ArrayList<>();
        for (int i = 0; i < state.getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            int w = outerWidth(child);
            if (flexWrap == FlexWrap.WRAP && x > 0 && x + w > maxWidth) {
                layoutLine(line, y, lineHeight);
                y += lineHeight;
                x = 0;
                lineHeight = 0;
                line.clear();
            }
            line.add(child);
            x += w;
            lineHeight = Math.max(lineHeight, outerHeight(child));
        }
        layoutLine(line, y, lineHeight);
        contentHeight = y + lineHeight + getPaddingBottom();
        int delta = scrollY;
        scrollY = 0;
        scrollVerticallyBy(delta, recycler, state);
    }

    private void layoutLine(List<View> line, int top, int lineHeight) {
        int left = getPaddingLeft();
        for (View child : line) {
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int height = outerHeight(child);
            if (alignItems == AlignItems.STRETCH && height < lineHeight) {
                child.measure(View.MeasureSpec.makeMeasureSpec(child.getMeasuredWidth(), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(child.getMeasuredHeight() + lineHeight - height, View.MeasureSpec.EXACTLY));
                height = lineHeight;
            }
            int width = outerWidth(child);
            layoutDecorated(child, left + lp.leftMargin, top + lp.topMargin,
                    left + width - lp.rightMargin, top + height - lp.bottomMargin);
            left += width;
        }
    }

    private int outerWidth(View child) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
        return getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
    }

    private int outerHeight(View child) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
        return getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int max = Math.max(0, contentHeight - getHeight());
        int next = Math.max(0, Math.min(max, scrollY + dy));
        int moved = next - scrollY;
        scrollY = next;
        offsetChildrenVertical(-moved);
        return moved;
    }
}
