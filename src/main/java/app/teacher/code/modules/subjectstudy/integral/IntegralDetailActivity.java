/*
 * Shows a paged, pull-to-refresh list of point records for one month, with buttons to step to the
 * previous or next month. The activity owns only the page counter. The presenter loads data and
 * changes the month, then calls back setData with the month label and notitiList with each page of
 * records. getPageIndex exposes the counter to the presenter.
 */
package app.teacher.code.modules.subjectstudy.integral;

import android.view.View;
import android.widget.TextView;

import app.teacher.code.base.BaseTeacherActivity;
import app.teacher.code.datasource.entity.TeacherScoreDetailEntity;
import app.teacher.code.view.ptr.PtrRecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrira.yuwen.teacher.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

/**
 * 描述: 积分明细
 */

public class IntegralDetailActivity extends BaseTeacherActivity<IntegralDetailContract.Presenter> implements IntegralDetailContract.View2 {
    @BindView(R.id.tv_before)
    TextView tvBefore;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.recycleview)
    PtrRecyclerView recycleview;

    /**
     * Zero-based page counter: refresh sets it to 0, each load-more adds 1 (0, 1, 2, …), and
     * setData returns it to 0.
     */
    private int pageIndex = 0;

    @Override
    protected IntegralDetailContract.Presenter createPresenter() {
        return new IntegralDetailPresenter();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_integral_detail;
    }

    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.rl_root);
    }

    @Override
    protected void initViewsAndEvents() {
      initToolBar("积分明细");
        recycleview.setAdapter(new IntegralDetailAdapter());
        // Refresh and load-more make the same loadData(false) call and differ only in the counter
        // value they leave behind beforehand.
        recycleview.setPtrHandler(new PtrRecyclerView.PtrLoadMoreListener() {
            @Override
            public void onRefresh(PtrFrameLayout frame) {
                // The counter is changed before loadData, so a getPageIndex call during the load
                // already sees the new page.
                pageIndex = 0;
                mPresenter.loadData(false);
            }

            @Override
            public void loadMore() {
                pageIndex ++;
                mPresenter.loadData(false);
            }
        });
    }

    @Override
    @OnClick({R.id.tv_before, R.id.tv_next})
    public void onClick(View view) {
        // Both month buttons only forward to the presenter; the new month's label arrives later
        // through setData.
        switch (view.getId()) {
            case R.id.tv_before:
                mPresenter.previousMonth();
                break;
            case R.id.tv_next:
                mPresenter.nextMonth();
                break;
        }
    }

    @Override
    public void setData(String s) {
        // A new month starts again at its first page.
        pageIndex = 0;
        tvDate.setText(s);
    }

    @Override
    public int getPageIndex() {
        return pageIndex;
    }

    @Override
    public void notitiList(List<TeacherScoreDetailEntity> list) {
        // The index passed is the counter's value when the result arrives, not when it was
        // requested, so a refresh or month change in between changes the page the list is told it
        // holds.
        recycleview.setPageData(list,pageIndex);
    }
}
