/*
 * Shows one set of questions as a horizontal strip of question numbers above a swipeable pager
 * with one page per question, and keeps the two in step. initViewsAndEvents reads the intent
 * extras, sets up the toolbar and builds an empty strip. When bindQuestionData receives the
 * entity, the same question list goes to the strip and, only then, to a newly built pager. Tapping
 * a strip item moves the pager, and swiping the pager moves the strip highlight. Because
 * bindQuestionData uses mAdapter, it must not run before initViewsAndEvents has created it.
 */
package app.teacher.code.modules.subjectstudy.drawtitle;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.teacher.code.base.BaseTeacherActivity;
import app.teacher.code.modules.subjectstudy.datasource.SubjectStudyPrefKeys;
import app.teacher.code.modules.subjectstudy.datasource.entity.QuestionDetailEntity;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elrira.yuwen.teacher.R;

import java.io.Serializable;
import java.util.List;

public class MyQuestionDetailActivity extends BaseTeacherActivity<DrawTitleContract2.DrawTitlePresenter> implements DrawTitleContract2.DrawTitleView {
    @BindView(R.id.mRecycleView)
    RecyclerView mRecycleView;
    private MyQuestionTitleAdapter mAdapter;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    private String questionId;
    /**
     * Shared by the pager adapter's getItem and getCount; it stays null until bindQuestionData,
     * and getCount reports 0 pages while it is null.
     */
    private List<QuestionDetailEntity.QuestionsBean> dataList;
    /**
     * Passed to every page fragment, which hides its go-to-question row when this equals "1".
     */
    private String status;

    @Override
    protected DrawTitleContract2.DrawTitlePresenter createPresenter() {
        return new QuestionDetailPresenter();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_myquestiondetail;
    }

    @Override
    protected View getLoadingTargetView() {
        return findViewById(R.id.rl_root);
    }

    @Override
    protected void initViewsAndEvents() {
        initTitle();
        initRecycleView();
    }

    /**
     * Called only from bindQuestionData, so the pager gets its adapter only after dataList is set.
     */
    private void initViewPager() {
        mViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                Fragment fragment = new MyQuestionDetailFragment();
                Bundle bundle = new Bundle();
                // The page fragment reads this back under the same "QuestionsBean" key, so the
                // cast requires the bean to be Serializable.
                bundle.putSerializable("QuestionsBean", (Serializable) dataList.get(position));
                bundle.putString("status", status);
                fragment.setArguments(bundle);
                return fragment;
            }

            @Override
            public int getCount() {
                return dataList == null ? 0 : dataList.size();
            }
        });

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mAdapter.setCurrentPosition(position);
                mRecycleView.scrollToPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initRecycleView() {
        mRecycleView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        mAdapter = new MyQuestionTitleAdapter();
        // The whole list arrives in one bindQuestionData call, so the strip never requests more
        // items.
        mAdapter.setEnableLoadMore(false);
        mRecycleView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                mRecycleView.scrollToPosition(position);
                mAdapter.setCurrentPosition(position);
                mViewPager.setCurrentItem(position,true);
            }
        });
    }

    @Override
    public void onClick(View v) {
    }

    private void initTitle() {
        // Each extra may be null when the launcher omits it; status then fails the fragment's "1"
        // test, and the row is shown.
        String questionTitle = getIntent().getStringExtra("questionTitle");
        questionId = getIntent().getStringExtra("questionId");
        status = getIntent().getStringExtra("status");
        initToolBar(questionTitle);
        ymlToolbar.getTitleTV().setTextSize(17f);
        ymlToolbar.getTitleTV().setTypeface(Typeface.DEFAULT_BOLD);
        ymlToolbar.setRightText("出题规则");
        ymlToolbar.getRightTv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The rules button opens the rules web page; the empty strings and flags are
                // passed as they stand.
                SubjectStudyPrefKeys.openWebViewPage(mContext, SubjectStudyPrefKeys.RULES_URL,null,true,false,"","","");
            }
        });
    }

    @Override
    public String getQuestionId() {
        return questionId;
    }

    @Override
    public void bindQuestionData(QuestionDetailEntity questionDetailEntity) {
        // The strip and the pager share one list, so index 3 in the strip always refers to the
        // same question as page 3.
        dataList = questionDetailEntity.getQuestions();
        mAdapter.setNewData(questionDetailEntity.getQuestions());
        initViewPager();
    }

}
