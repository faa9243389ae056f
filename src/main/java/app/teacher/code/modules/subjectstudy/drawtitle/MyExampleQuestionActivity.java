/*
 * Screen that shows the teacher's submitted questions under two tabs, an award summary, and a list
 * that loads more pages as it scrolls. The presenter reads the current filter and page through
 * geStatus and gePageIndex when reloadQuestions runs, and it sends results back through
 * bindUserInfo and bindQuestionInfo. Selecting a tab sets status, resets pageIndex to 0 and clears
 * the list before reloading. Scrolling to the end increments pageIndex. bindQuestionInfo uses
 * pageIndex to decide whether to replace or append rows, so these two fields must change before
 * each reload request.
 */
package app.teacher.code.modules.subjectstudy.drawtitle;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.teacher.code.base.BaseTeacherActivity;
import app.teacher.code.modules.subjectstudy.datasource.SubjectStudyPrefKeys;
import app.teacher.code.modules.subjectstudy.datasource.entity.MyQuestionInfo;
import app.teacher.code.modules.subjectstudy.datasource.entity.MyQuestionsListEntity;
import app.teacher.code.view.ptr.PtrRecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.code.utils.ListUtils;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.elrira.yuwen.teacher.R;

import rennelix.entity.TabEntity;

import java.util.ArrayList;
import java.util.List;

public class MyExampleQuestionActivity extends BaseTeacherActivity<QuestionListContract.Presenter> implements QuestionListContract.View2 {
    @BindView(R.id.mtvAwardPeople)
    TextView mtvAwardPeople;
    @BindView(R.id.mTvTotalMoney)
    TextView mTvTotalMoney;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.commonTablayout)
    CommonTabLayout commonTablayout;
    @BindView(R.id.checkIngRecycle)
    RecyclerView checkIngRecycle;

    private MyQuestionAdapter checkingAdapter;
    /**
     * A value of 0 means the first page. The presenter reads this through gePageIndex, and
     * bindQuestionInfo treats 0 as "replace the list".
     */
    private int pageIndex = 0;
    /**
     * "0" matches the first tab and "1" the second; the value also goes to the detail screen.
     */
    private String status = "0";

    @Override
    protected QuestionListContract.Presenter createPresenter() {
        return new MyQuestionListPresenter();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_myexamplequestion;
    }

    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.rl_root);
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle();
        initTabLayout();
        initRecycleview();
    }


    private void initRecycleview() {
        checkingAdapter = new MyQuestionAdapter();
        checkIngRecycle.setLayoutManager(new LinearLayoutManager(mContext));
        checkIngRecycle.setHasFixedSize(true);
        checkingAdapter.setOnLoadMoreListener(new PtrRecyclerView.LoadMoreListener() {
            @Override
            public void loadMore() {
                // The page is incremented before the request so that the presenter reads the next
                // page number; for example, after page 0 loads, scrolling asks for page 1.
                pageIndex += 1;
                mPresenter.reloadQuestions();
            }
        }, checkIngRecycle);
        checkIngRecycle.setAdapter(checkingAdapter);
        checkingAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The position indexes the adapter's current data. The numeric question id is
                // turned into a string by concatenation.
                bundle.putString("questionTitle", checkingAdapter.getData().get(position).getTitle());
                bundle.putString("questionId", checkingAdapter.getData().get(position).getQuestionId() + "");
                bundle.putString("status", status);
                gotoActivity(MyQuestionDetailActivity.class, bundle);
            }
        });
    }

    @Override
    @OnClick({R.id.tv_draw})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_draw:
                popBackStack();
                break;
            default:
                break;
        }
    }

    private void initTitle() {
        // The title, its size and weight, and a right-hand "出题规则" action are set on the base class
        // toolbar.
        this.initToolBar("我的出题");
        ymlToolbar.getTitleTV().setTextSize(17);
        ymlToolbar.getTitleTV().setTypeface(Typeface.DEFAULT_BOLD);
        ymlToolbar.setRightText("出题规则");
        ymlToolbar.getRightTv().setTextSize(14);

        ymlToolbar.getRightTv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the right toolbar text opens the rules web page.
                SubjectStudyPrefKeys.openWebViewPage(mContext, SubjectStudyPrefKeys.RULES_URL, null, true, true, "", "", "");
            }
        });
    }

    @Override
    public String geStatus() {
        return status;
    }

    @Override
    public int gePageIndex() {
        return pageIndex;
    }

    @Override
    public void bindUserInfo(MyQuestionInfo myQuestionInfo) {
        tv_money.setText(myQuestionInfo.getMyAward());
        // For example, a total of 12 teachers shows as "12人" and a total award of 300 as "300元".
        mtvAwardPeople.setText(String.format("%s人", myQuestionInfo.getTotalTeacher()));
        mTvTotalMoney.setText(String.format("%s元", myQuestionInfo.getTotalAward()));
    }

    @Override
    public void bindQuestionInfo(List<MyQuestionsListEntity.MyQuestionsBean> questionsBean) {
        // The first page replaces the list. When it is empty, the empty view is also shown. On
        // later pages an empty result ends paging through loadMoreEnd(true), and a non-empty one
        // is appended, after which loadMoreComplete lets the next load-more fire.
        if (pageIndex == 0) {
            if (ListUtils.isEmpty(questionsBean)) {
                checkingAdapter.setNewData(questionsBean);
                checkingAdapter.setEmptyView(emptyView());
            } else {
                checkingAdapter.setNewData(questionsBean);
            }
        } else {
            if (ListUtils.isEmpty(questionsBean)) {
                checkingAdapter.loadMoreEnd(true);
            } else {
                checkingAdapter.addData(questionsBean);
                checkingAdapter.loadMoreComplete();
            }
        }
    }

    public void initTabLayout() {
        // One tab entity is made per title with no icons, so the tab order follows mTitles.
        for (String tab : mTitles) {
            mTabEntities.add(new TabEntity(tab, 0, 0));
        }
        commonTablayout.setTabData(mTabEntities);
        commonTablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Only positions 0 and 1 change status; any other position keeps the previous
                // filter.
                if (position == 0) {
                    status = "0";
                } else if (position == 1) {
                    status = "1";
                }
                pageIndex = 0;
                // The old tab's rows are cleared and the view refreshed before reloading, so they
                // are not shown while the request runs, and pageIndex 0 makes the reply replace
                // the list.
                checkingAdapter.getData().clear();
                checkingAdapter.notifyDataSetChanged();
                mPresenter.reloadQuestions();
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    /**
     * A new empty view is inflated each time: the image is hidden, a rounded grey background is
     * set, and the message "暂无内容" is shown.
     */
    private View emptyView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.empty_list_view, null, false);
        View emptyImage = view.findViewById(R.id.list_empty_image);
        FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.framelayout);
        frameLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_f9f9f9_conors4));
        emptyImage.setVisibility(View.GONE);
        TextView desText = (TextView) view.findViewById(R.id.tv_des);
        desText.setTextColor(getResources().getColor(R.color.c666));
        desText.setText("暂无内容");
        return view;
    }

    /**
     * The order of these titles sets the tab positions that onTabSelect maps to status "0" and
     * "1". These fields are filled when the activity is constructed, before initTabLayout reads
     * them.
     */
    private String[] mTitles = {"审核中", "已审核"};
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();

}
