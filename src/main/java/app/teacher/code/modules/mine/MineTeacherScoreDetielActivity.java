/*
 * Shows the teacher's point history as a paged list. The adapter renders each entry. Each
 * load-more callback increments the page counter and asks the presenter for that page with a size
 * of 10. The presenter answers through notifyList, which hands the rows and the current page
 * number to the list. The back button finishes the screen.
 */
package app.teacher.code.modules.mine;

import android.view.View;

import app.teacher.code.base.BaseTeacherActivity;
import app.teacher.code.datasource.entity.MineTeacherScoreDetielEntity;
import app.teacher.code.view.ptr.PtrRecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrira.yuwen.teacher.R;

import java.util.List;

/**
 * 老师积分列表
 */

public class MineTeacherScoreDetielActivity extends BaseTeacherActivity<MineTeacherScoreDetailContract.Presenter> implements MineTeacherScoreDetailContract.View2 {


    @BindView(R.id.score_detiel_rv)
    PtrRecyclerView score_detiel_rv;
    private MineTeacherScoreDetielAdapter mineTeacherScoreDetielAdapter;
    /**
     * Page counter, starting at 0 and incremented before each request, so the first load-more asks
     * for page 1, the next for page 2, and so on. notifyList reads it, so it must still match the
     * page that was requested.
     */
    private int indext=0;
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.mine_teacher_score_detiel_layout;
    }

    @Override
    protected void initViewsAndEvents() {
        mineTeacherScoreDetielAdapter = new MineTeacherScoreDetielAdapter(R.layout.mine_teacher_score_detiel_item);
        score_detiel_rv.setAdapter(mineTeacherScoreDetielAdapter);
        score_detiel_rv.setEmptyPtrHandler();
        score_detiel_rv.setEmptyView("暂无积分明细");
        initListener();

    }

    @Override
    protected MineTeacherScoreDetailContract.Presenter createPresenter() {
        return new MineTeacherScoreDetailPresenter();
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    public int defaultThemeId() {
        return R.drawable.shape_orange_gradient;
    }

    private void initListener(){
        score_detiel_rv.setOnLoadMoreListener(new PtrRecyclerView.LoadMoreListener() {
            @Override
            public void loadMore() {
                indext++;
                // Page and size are sent as strings; after two load-more calls this sends "2" and
                // "10".
                mPresenter.loadScoreDetails(indext+"","10");
            }
        });
    }

    @Override
    @OnClick({R.id.score_detiel_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.score_detiel_back:
                finish();
                break;
        }
    }


    @Override
    public void showLoading() {
        showLoadingDialog("加载中");
    }

    @Override
    public void dissLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void toast(String error) {

    }

    @Override
    public void showNetError() {

    }

    @Override
    public void notifyList(List<MineTeacherScoreDetielEntity> list) {
        // The page number passed here is the counter's current value, not one taken from the
        // response.
        score_detiel_rv.setPageData(list,indext);
    }
}
