/*
 * Shows a paged history list in a pull-to-refresh recycler view, with pages fetched by a
 * HistoryListPresenterImpl presenter. The only shared state is pageIndex. Resuming and pulling to
 * refresh reset it to 0, load-more increments it, and each new value goes to the presenter as a
 * string. When the presenter calls initList, the rows are handed to the recycler view tagged with
 * whatever pageIndex holds at that moment. The back image finishes the activity.
 */
package app.teacher.code.modules.checkwork;

import android.view.View;

import app.teacher.code.base.BaseTeacherActivity;
import app.teacher.code.datasource.entity.CheckGetHistoryResult;
import app.teacher.code.view.ptr.PtrRecyclerView;

import butterknife.BindView;

import com.elrira.yuwen.teacher.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

public class CheckToMoreActivity extends BaseTeacherActivity<HistoryListContract.HistoryListPresenter> implements HistoryListContract.HistoryListView {

    @BindView(R.id.mRecyclerView)
    PtrRecyclerView mRecyclerView;

    @BindView(R.id.back_iv)
    View back_iv;


    private CheckListNewAdapter checkedListAdapter;


    @Override
    protected HistoryListContract.HistoryListPresenter createPresenter() {
        return new HistoryListPresenterImpl();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.check_to_more_layout;
    }

    @Override
    public int defaultThemeId() {
        return R.drawable.shape_35b9ff;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        checkedListAdapter = new CheckListNewAdapter(R.layout.check_listnew_item,this);
        checkedListAdapter.setmType("0");
        mRecyclerView.setAdapter(checkedListAdapter);
        initListener();
    }

    private void initListener() {
        back_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mRecyclerView.setPtrHandler(new PtrRecyclerView.PtrLoadMoreListener() {
            @Override
            public void onRefresh(PtrFrameLayout frame) {
                // Refresh restarts at page 0, so the initList call that follows tags its rows as
                // page 0.
                pageIndex = 0;
                mPresenter.loadHistoryList(pageIndex+"");
            }

            @Override
            public void loadMore() {
                // The index is advanced before the request is sent, so the request and the later
                // initList both see the new number; for example, after pages 0 and 1 have loaded,
                // the next loadMore requests "2".
                pageIndex++;
                mPresenter.loadHistoryList(pageIndex+"");
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to the foreground reloads from page 0, which discards any later pages
        // loaded before.
        pageIndex = 0;
        mPresenter.loadHistoryList(pageIndex+"");
    }


    @Override
    public void onClick(View v) {

    }


    @Override
    public void initList(List<CheckGetHistoryResult.CheckGetHistoryEntity> list) {
        // The page number passed here is the page last requested, not a value read from the
        // response.
        mRecyclerView.setPageData(list,pageIndex);
    }

    private int pageIndex = 0;


    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void dissLoading() {
        dismissLoadingDialog();
    }
}
