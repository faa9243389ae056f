/*
 * Screen listing reward questions in a pull-to-refresh list. Refresh and load-more both change
 * pageIndex and then call the presenter's onAttached. Results arrive in bindData and go to the
 * list together with the current page index. Tapping a row opens DaylyRewardActivity with that
 * row's question id.
 */
package app.teacher.code.modules.subjectstudy.dailyreward;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.teacher.code.base.BaseTeacherActivity;
import app.teacher.code.datasource.entity.RewardQuestionEntity;
import app.teacher.code.view.ptr.PtrRecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elrira.yuwen.teacher.R;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.List;

public class AllRewardActivity  extends BaseTeacherActivity<RewardQuestionContract.BaseRewardPresenter> implements RewardQuestionContract.RewardQuestionView {

    @BindView(R.id.lv_ptr)
    PtrRecyclerView lvPtr;
    @BindView(R.id.tv_main_title)
    TextView tvMainTitle;

    /**
     * Zero-based page counter: refresh resets it to 0 and load-more advances it by one.
     */
    private int pageIndex = 0;
    private AllRewardAdapter allRewardAdapter;
    @Override
    protected RewardQuestionContract.BaseRewardPresenter createPresenter() {
        return new RewardQuestionPresenter();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_allreward;
    }

    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.lv_ptr);
    }

    @Override
    protected void initViewsAndEvents() {
        tvMainTitle.setText("");
        allRewardAdapter = new AllRewardAdapter(R.layout.item_allreward);
        lvPtr.setAdapter(allRewardAdapter);
        lvPtr.setPtrHandler(new PtrRecyclerView.PtrLoadMoreListener() {
            @Override
            public void loadMore() {
                // Incremented before the request so that getpageIndex already reports the next
                // page when onAttached runs.
                pageIndex ++;
                mPresenter.onAttached();
            }

            @Override
            public void onRefresh(PtrFrameLayout frame) {
                // Reset before the request so a pull-to-refresh always starts again from the first
                // page.
                pageIndex = 0;
                mPresenter.onAttached();
            }
        });
        lvPtr.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // position indexes the adapter's current data list, and the id travels as a string
                // under the key "questionId".
                bundle.putString("questionId",""+allRewardAdapter.getData().get(position).getId());
                gotoActivity(DaylyRewardActivity.class, bundle);
            }
        });
    }

    @OnClick({
            R.id.iv_title_bar_left,
    })
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The back arrow in the title bar closes this screen.
            case R.id.iv_title_bar_left:
                popBackStack();
                break;
            default:break;
        }
    }

    public int getPageSize() {
        return 0;
    }

    @Override
    public int getpageIndex() {
        return pageIndex;
    }

    @Override
    public void bindData(List<RewardQuestionEntity> list) {
        // Pairs the received list with the page index as it stands at the moment the result
        // arrives.
        lvPtr.setPageData(list,pageIndex);
    }

    @Override
    public String setDefinedSensorTitle() {
        return "";
    }
}
