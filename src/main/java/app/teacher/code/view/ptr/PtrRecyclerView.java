/*
 * Wraps a RecyclerView in a pull-to-refresh frame inflated from ptr_recycleview, and drives
 * paging, load-more and an empty view through the adapter. setPageData is the hub. Page 0 replaces
 * the list, may show the empty view and ends the pull refresh. Later pages append and end the
 * load-more, and any page under 10 items then marks the end. The load-more, end and paging methods
 * need a BaseQuickAdapter passed to setAdapter first, and throw otherwise. The empty-view image
 * and text are only read when setPageData first inflates the default empty view.
 */
package app.teacher.code.view.ptr;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.code.utils.ListUtils;
import com.elrira.yuwen.teacher.R;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.List;

public class PtrRecyclerView extends FrameLayout {
    private PtrRiceFrameLayout refreshLayout;
    private RecyclerView recyclerView;
    private RecyclerView.Adapter adapter;

    //空数据的一些属性
    private View emptyView;
    /**
     * 0 leaves the image from empty_list_view unchanged.
     */
    private int emptyImageRes;
    private String emptyText;
    /**
     * When false, setPageData never attaches an empty view for an empty first page.
     */
    private boolean emptyEnabled = true;

    public PtrRecyclerView(Context context) {
        super(context);
        initView();
    }

    public PtrRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public PtrRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        View view = View.inflate(getContext(), R.layout.ptr_recycleview, this);
        refreshLayout = (PtrRiceFrameLayout) view.findViewById(R.id.ptrRiceFrameLayout);
        // Lets horizontal drags in the list bypass the pull handling, as decided in
        // PtrRiceFrameLayout.dispatchTouchEvent.
        refreshLayout.disableWhenHorizontalMove(true);
        recyclerView = (RecyclerView) view.findViewById(R.id.ptr_recyclerView);
    }

    public RecyclerView.Adapter getAdapter() {
        return adapter;
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
        recyclerView.setAdapter(adapter);
        // A manager already set through setLayoutManager is kept; only a missing one gets the
        // vertical default.
        if (recyclerView.getLayoutManager() == null) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
        }
    }

    public void setLayoutManager(LinearLayoutManager layoutManager) {
        this.recyclerView.setLayoutManager(layoutManager);
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setPtrHandler(PtrHandler handler) {
        refreshLayout.setPtrHandler(handler);
    }

    /**
     * One object acts as both the pull handler and the load-more listener. The pull handler is
     * installed before the adapter check, so it stays set even when the exception is thrown.
     */
    public void setPtrHandler(PtrLoadMoreListener handler) {
        refreshLayout.setPtrHandler(handler);
        if (adapter instanceof BaseQuickAdapter) {
            ((BaseQuickAdapter) adapter).setOnLoadMoreListener(handler, recyclerView);
        } else {
            throw new RuntimeException("此adapter不支持");
        }
    }

    public void setOnLoadMoreListener(LoadMoreListener loadMoreListener) {
        if (adapter instanceof BaseQuickAdapter) {
            ((BaseQuickAdapter) adapter).setOnLoadMoreListener(loadMoreListener, recyclerView);
        } else {
            throw new RuntimeException("此adapter不支持");
        }
    }

    /*
    * 设置一个永远不触发下拉刷新的处理器
    * */
    public void setEmptyPtrHandler() {
        // checkCanDoRefresh returning false means a pull never starts a refresh.
        refreshLayout.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return false;
            }
        });
    }

    /**
     * Same as setEmptyPtrHandler: pull refresh stays off until another handler is set.
     */
    public void setup() {
        setEmptyPtrHandler();
    }

    public void refreshComplete() {
        refreshLayout.refreshComplete();
    }

    public void showLoadMoreEnd() {
        if (adapter instanceof BaseQuickAdapter) {
            ((BaseQuickAdapter) adapter).loadMoreEnd();
        } else {
            throw new RuntimeException("此adapter不支持");
        }
    }

    public void showLoadMoreEnd(boolean gone) {
        if (adapter instanceof BaseQuickAdapter) {
            ((BaseQuickAdapter) adapter).loadMoreEnd(gone);
        } else {
            throw new RuntimeException("此adapter不支持");
        }
    }

    public void loadMoreComplete() {
        if (adapter instanceof BaseQuickAdapter) {
            ((BaseQuickAdapter) adapter).loadMoreComplete();
        } else {
            throw new RuntimeException("此adapter不支持");
        }
    }

    /*
     * 空视图管理，初始化时才会显示
     * */
    public void setEmptyInfo(int drawableResId, String text) {
        // Read only while emptyView is still null, when setPageData inflates the default view.
        // Calls made later change nothing already shown.
        emptyImageRes = drawableResId;
        emptyText = text;
    }

    public void setEmptyView(String text) {
        emptyText = text;
    }

    /**
     * A view given here is used as it is. emptyImageRes and emptyText are not applied to it,
     * though showEmpty still sets its tv_des text.
     */
    public void setEmptyView(View view) {
        emptyView = view;
    }

    public void setEmptyEnable(boolean emptyEnable) {
        this.emptyEnabled = emptyEnable;
    }

    public void setOnItemChildClickListener(BaseQuickAdapter.OnItemChildClickListener onItemChildClickListener) {
        // Unlike the load-more methods, other adapter types are skipped silently here.
        if (adapter instanceof BaseQuickAdapter) {
            ((BaseQuickAdapter) adapter).setOnItemChildClickListener(onItemChildClickListener);
        }
    }

    public void setOnItemClickListener(BaseQuickAdapter.OnItemClickListener onItemClickListener) {
        if (adapter instanceof BaseQuickAdapter) {
            ((BaseQuickAdapter) adapter).setOnItemClickListener(onItemClickListener);
        }
    }

    public void setOnItemLongClickListener(BaseQuickAdapter.OnItemLongClickListener onItemLongClickListener) {
        if (adapter instanceof BaseQuickAdapter) {
            ((BaseQuickAdapter) adapter).setOnItemLongClickListener(onItemLongClickListener);
        }
    }

    public void setOnScrollListener(RecyclerView.OnScrollListener listener) {
        // Adds to the scroll listeners rather than replacing earlier ones.
        recyclerView.addOnScrollListener(listener);
    }

    public void setData(List data) {
        // Page 0, so the list is replaced rather than appended.
        setPageData(data, 0);
    }

    public void setData(List data, int page) {
        setPageData(data, page);
    }

    public void showEmpty(String text) {
        // The text is kept even when there is no empty view yet, so a view inflated later shows
        // it.
        if (text != null) emptyText = text;
        if (text != null && emptyView != null) {
            View emptyTextView = emptyView.findViewById(R.id.tv_des);
            if (emptyTextView instanceof TextView) {
                ((TextView) emptyTextView).setText(text);
            }
        }
        // An empty first page makes setPageData show the empty view, if enabled, and finish any
        // refresh.
        setPageData(new java.util.ArrayList(), 0);
    }

    public void setPageData(List data, int page) {
        setPageData(data, page, false);
    }

    /*
     * 设置list数据
     * @param data             分页数据，少于10条时视为加载结束
     * @param page             页面，对应分页，从0开始
     * @param foceEnd          加载结束时是否隐藏加载更多视图
     * */
    public void setPageData(List data, int page, boolean foceEnd) {
        if (adapter instanceof BaseQuickAdapter) {
            BaseQuickAdapter baseAdapter = (BaseQuickAdapter) adapter;
            // Page 0 replaces the whole list and ends the pull refresh; other pages append and end
            // the load-more spinner.
            if (page == 0) {
                baseAdapter.setNewData(data);
                if (ListUtils.isEmpty(data) && emptyEnabled) {
                    //新数据为空
                    if (emptyView == null) {
                        // Inflated once and cached, so later empty pages reuse the same view.
                        emptyView = View.inflate(getContext(), R.layout.empty_list_view, null);
                        ImageView emptyImageView = (ImageView) emptyView.findViewById(R.id.list_empty_image);
                        TextView emptyTextView = (TextView) emptyView.findViewById(R.id.tv_des);
                        if (emptyImageRes != 0) {
                            emptyImageView.setImageResource(emptyImageRes);
                        }
                        if (!TextUtils.isEmpty(emptyText)) {
                            emptyTextView.setText(emptyText);
                        }
                    }
                    // A view can have only one parent, so it is detached from its old place before
                    // the adapter adds it again.
                    if (emptyView.getParent() != null) {
                        ((ViewGroup) emptyView.getParent()).removeView(emptyView);
                        baseAdapter.notifyDataSetChanged();
                    }
                    baseAdapter.setEmptyView(emptyView);
                }
                refreshComplete();
            } else {
                if (!ListUtils.isEmpty(data)) {
                    baseAdapter.addData(data);
                }
                loadMoreComplete();
            }
            // Fewer than 10 items means there is no further page. For example, page 2 with 7 items
            // is appended, load-more completes, and then loadMoreEnd(foceEnd) runs. With 10 items,
            // load-more stays open.
            if (ListUtils.isEmpty(data) || data.size() < 10) {
                showLoadMoreEnd(foceEnd);
            }
        } else {
            throw new RuntimeException("此adapter不支持");
        }
    }

    /**
     * Lets callers implement only loadMore; onLoadMoreRequested forwards to it.
     */
    public abstract static class LoadMoreListener implements BaseQuickAdapter.RequestLoadMoreListener {
        public abstract void loadMore();

        @Override
        public void onLoadMoreRequested() {
            loadMore();
        }
    }

    /**
     * Used with setPtrHandler(PtrLoadMoreListener). onRefreshBegin forwards to onRefresh and
     * onLoadMoreRequested forwards to loadMore, while the refresh check comes from
     * PtrDefaultHandler.
     */
    public abstract static class PtrLoadMoreListener extends PtrDefaultHandler implements BaseQuickAdapter.RequestLoadMoreListener {
        public abstract void onRefresh(PtrFrameLayout frame);

        public abstract void loadMore();

        @Override
        public void onRefreshBegin(PtrFrameLayout frame) {
            onRefresh(frame);
        }

        @Override
        public void onLoadMoreRequested() {
            loadMore();
        }
    }
}
