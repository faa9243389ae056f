/*
 * Shows a pull-to-refresh list of tweet entries, both plain and video, that loads more pages as
 * the user scrolls, and opens a video page for the entry tapped. Pages are numbered from 0. A
 * refresh resets the index to 0 and load-more increments it before asking the presenter for that
 * page. When a page arrives, bindData passes it to the list with the current index. A tap marks
 * the entry read in memory and through the presenter, then navigates.
 */
package app.teacher.code.modules.jiaxiao;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import app.teacher.code.base.BaseTeacherFragment;
import app.teacher.code.datasource.entity.TweetEntity;
import app.teacher.code.view.ptr.PtrRecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elrira.library.utils.StatusBarUtils;
import com.elrira.yuwen.teacher.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class FoundFragment extends BaseTeacherFragment<TweetContract.TweetBasePresenter> implements TweetContract.TweetView {

    @BindView(R.id.mRecyclerView) PtrRecyclerView mRecyclerView;
    @BindView(R.id.vStatus)
    View vStatus;

    @BindView(R.id.fl)
    View fl;

    private TweetAdapter mAdapter;
    /**
     * Shared by the refresh and load-more handlers and by bindData. It is changed before loadPage
     * is called, so bindData reads the index of the page that was last requested.
     */
    private int pageIndex = 0;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.found_list_fragment;
    }

    @Override
    protected TweetContract.TweetBasePresenter createPresenter() {
        return new TweetPresenter();
    }

    @Override
    protected void initViewsAndEvents() {
        // Sizes the spacer view to the status bar height so the content starts below the status
        // bar.
        vStatus.getLayoutParams().height = StatusBarUtils.getStatusBarHeight(getActivity());
        vStatus.setBackgroundColor(Color.parseColor("#ff000000"));

        mAdapter = new TweetAdapter(new ArrayList<>());
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setPtrHandler(new PtrRecyclerView.PtrLoadMoreListener() {
            @Override
            public void onRefresh(PtrFrameLayout frame) {
                pageIndex = 0;
                mPresenter.loadPage(pageIndex);
            }

            @Override
            public void loadMore() {
                pageIndex++;
                mPresenter.loadPage(pageIndex);
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                TweetEntity item = (TweetEntity) adapter.getData().get(position);
                // Setting the flag in memory lets notifyItemChanged draw the title in the read
                // colour at once; markRead stores the id so later loads mark it too.
                item.isRead = true;
                mPresenter.markRead(item.getId());
                // The id is sent as a string under the key "tweetId".
                bundle.putString("tweetId","" + item.getId());
                gotoActivity(JiaXiaoVideoActivity.class,bundle);
                adapter.notifyItemChanged(position);
            }
        });

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void bindData(List<TweetEntity> list) {
        mRecyclerView.setPageData(list,pageIndex);
    }

    @Override
    protected View getLoadingTargetView() {
        // The loading state is shown over this container and not over the whole fragment.
        return fl;
    }
}
