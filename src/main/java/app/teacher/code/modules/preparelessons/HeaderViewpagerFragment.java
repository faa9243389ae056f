/*
 * Gives lazily loaded fragments empty defaults (no presenter, layout id 0, no loading target) and
 * makes them ScrollableHelper.ScrollableContainer instances, so they can serve as the inner
 * scrolling page of a HeaderViewPager.
 */
package app.teacher.code.modules.preparelessons;

import android.view.View;

import app.teacher.code.base.BaseLazyFragment;

import com.elrira.library.base.BasePresenter;

/**
 * Base fragment for pages shown inside a {@link HeaderViewPager}.
 */
public class HeaderViewpagerFragment<T extends BasePresenter> extends BaseLazyFragment<T> implements ScrollableHelper.ScrollableContainer {
    @Override
    protected void initViewsAndEvents() {
    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected T createPresenter() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return 0;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public View getScrollableView() {
        return null;
    }

}
