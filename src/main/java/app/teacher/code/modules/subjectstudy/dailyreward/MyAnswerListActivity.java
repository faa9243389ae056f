/*
 * Shows a pull-to-refresh list of answers. A DailyRewardListPresenter fetches the answers, using
 * getQuestionId from this view. It hands the result back through notifyList, which fills the list.
 */
package app.teacher.code.modules.subjectstudy.dailyreward;

import android.view.View;
import android.widget.TextView;

import app.teacher.code.base.BaseTeacherActivity;
import app.teacher.code.datasource.entity.AnswerEntity;
import app.teacher.code.view.ptr.PtrRecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrira.yuwen.teacher.R;

import java.util.List;

public class MyAnswerListActivity extends BaseTeacherActivity<AnswerListContract.BaseAnswerListPresenter> implements AnswerListContract.AnswerListView{
  @BindView(R.id.tv_main_title)TextView tvMainTitle;
  @BindView(R.id.ptrRecyclerView)PtrRecyclerView ptrRecyclerView;

  /**
   * Never changed after construction, so every batch passed to notifyList goes in as page 0.
   */
  private int pageIndex = 0;
  @Override
  protected AnswerListContract.BaseAnswerListPresenter createPresenter() {
    return new DailyRewardListPresenter();
  }

  @Override
  protected int getContentViewLayoutID() {
    return R.layout.activity_myanswerlist;
  }

  @Override
  protected View getLoadingTargetView() {
    return findViewById(R.id.rl_root);
  }

  @Override
  protected void initViewsAndEvents() {
    // The adapter, empty-state text and load-more end marker are all set before any data arrives
    // through notifyList.
    tvMainTitle.setText("我的回答");
    ptrRecyclerView.setEmptyPtrHandler();
    ptrRecyclerView.setAdapter(new RewardManAdapter());
    ptrRecyclerView.setEmptyView("暂无回答");
    ptrRecyclerView.showLoadMoreEnd();
  }

  @OnClick({R.id.iv_title_bar_left})
  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.iv_title_bar_left:
        popBackStack();
        break;
      default:
        break;
    }
  }
  @Override
  public String getQuestionId() {
    // Returns null when the launching intent carries no "questionId" extra.
    return getIntent().getStringExtra("questionId");
  }

  @Override
  public void notifyList(List<AnswerEntity> res) {
    ptrRecyclerView.setPageData(res,pageIndex);
  }
}
