// Stand-in for BaseRecyclerViewAdapterHelper 2.x LoadMoreView (not the real library).
package com.chad.library.adapter.base.loadmore;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

/** The load-more row: a layout holding a loading view, a fail view and an end view. */
public abstract class LoadMoreView {
    public abstract int getLayoutId();

    protected abstract int getLoadingViewId();

    protected abstract int getLoadFailViewId();

    protected abstract int getLoadEndViewId();

    /** Shows the end view once loading has ended, else the loading view. */
    public void convert(BaseViewHolder holder, boolean end) {
        show(holder, getLoadingViewId(), !end);
        show(holder, getLoadFailViewId(), false);
        show(holder, getLoadEndViewId(), end);
    }

    private static void show(BaseViewHolder holder, int id, boolean visible) {
        View view = holder.getView(id);
        if (view != null) view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
