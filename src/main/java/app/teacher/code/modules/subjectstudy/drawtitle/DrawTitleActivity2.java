/*
 * Runs the themed question-drawing screen, which the presenter drives through the
 * DrawTitleContract view methods. A grade picker is inflated from viewStup when the presenter
 * calls initGradeViewStup. tv_confirm asks for the grade list once a grade is held in grade.
 * bindChapterData then shows the article and title and builds one SubmitQuestionFragment per
 * example in the view pager. addParam collects answers into paramEntityList, and nextPager steps
 * through the pages until the last step serialises that list to JSON for submitAnswer. State
 * shared across these calls is grade, canBack, chapterData/mData and paramEntityList, and
 * submitSuccess hands grade and the reward on to the result screen.
 */
package app.teacher.code.modules.subjectstudy.drawtitle;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewStub;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import app.teacher.code.base.BaseTeacherActivity;
import app.teacher.code.base.BaseTeacherFragment;
import app.teacher.code.modules.listener.ValueCallback;
import app.teacher.code.modules.subjectstudy.config.CommonUtils;
import app.teacher.code.modules.subjectstudy.datasource.SubjectStudyPrefKeys;
import app.teacher.code.modules.subjectstudy.datasource.entity.DrawQuestionGradeListEntity;
import app.teacher.code.modules.subjectstudy.datasource.entity.QuestionParamEntity;
import app.teacher.code.modules.subjectstudy.datasource.entity.QuestionResultEntity;
import app.teacher.code.modules.subjectstudy.datasource.entity.RandomChapterEntity;
import app.teacher.code.modules.subjectstudy.view.CustomViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.code.utils.DensityUtils;
import com.common.code.utils.ListUtils;
import com.common.code.utils.ScreenUtils;
import com.elrira.library.network.JsonUtil;
import com.elrira.library.utils.SharedPrefs;
import com.elrira.yuwen.teacher.R;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>功能描述：主题抽题</p>
 */

public class DrawTitleActivity2  extends BaseTeacherActivity<DrawTitleContract.DrawTitlePresenter> implements DrawTitleContract.DrawTitleView {

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_article)
    TextView tvArticle;
    @BindView(R.id.btn_start)
    RelativeLayout btnStart;
    @BindView(R.id.viedStubGuide)
    ViewStub viedStubGuide;
    @BindView(R.id.viewPager)
    CustomViewPager viewPager;
    @BindView(R.id.scroll_article)
    ScrollView scroll_article;
    @BindView(R.id.viewStup)
    ViewStub viewStup;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.ll_drawquestion_dialog)
    View ll_drawquestion_dialog;
    @BindView(R.id.question_prompt)
    View question_prompt;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;
    /**
     * The three guide images stay null until initGuideViewStub inflates viedStubGuide;
     * bindChapterData checks mIv1 for null to avoid inflating the stub twice.
     */
    private ImageView mIv1;
    private ImageView mIv2;
    private ImageView mIv3;
    GridView gvGride;
    TextView tv_grade_title;
    TextView tv_confirm;

    private GradeAdapter grideAdapter;
    /**
     * Starts as "" but is overwritten by the "class" intent extra and by each grid selection;
     * CommonUtils.isEmptyOrMinusOne on it gates the confirm step and the right toolbar text.
     */
    private String grade ="";
    private int currenttPage = 0 ;
    /**
     * Set from outside through setCanBack; while true, the back key and the toolbar back icon ask
     * for confirmation before leaving.
     */
    private boolean canBack = false;
    private DrawTitleFragmentPagerAdapter pagerAdapter;
    private List<BaseTeacherFragment> fragments;

    private RandomChapterEntity chapterData;
    /**
     * initViewPager reads the chapter id from mData, while nextPager submits with chapterData's
     * id; both refer to the same object once a change is accepted.
     */
    private RandomChapterEntity mData;
    private List<QuestionParamEntity> paramEntityList;

    @Override
    protected DrawTitleContract.DrawTitlePresenter createPresenter() {
        return new DrawQuestionPresenter();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_drawtopic;
    }

    @Override
    protected View getLoadingTargetView() {
        return llRoot;
    }

    @Override
    protected void initViewsAndEvents() {
        // Can be null when the intent has no "class" extra; it is read before initTitle because
        // initTitle uses it to decide whether "换一篇" is shown.
        grade = getIntent().getStringExtra("class");
        initTitle();
        // addParam and bindChapterData both use this list, so they need this method to have run
        // first.
        paramEntityList = new ArrayList<>();
    }


    @Override
    public void initGradeViewStup() {
        // The chapter-change text is hidden while the grade picker is on screen.
        ymlToolbar.getRightTv().setVisibility(View.GONE);
        // ViewStub.inflate works only once; calling this method a second time throws
        // IllegalStateException because the stub has left its parent.
        View view = viewStup.inflate();
        gvGride =view.findViewById(R.id.gvGride);
        tv_grade_title = view.findViewById(R.id.tv_grade_title);
        tv_confirm = view.findViewById(R.id.tv_confirm);
        tv_confirm.setOnClickListener(this);

        // The grid adapter must exist before loadMore, because bindGradeList writes to
        // grideAdapter and tv_grade_title.
        initGridView();
        mPresenter.loadMore();
    }

    private void initGridView() {
        grideAdapter = new GradeAdapter(mContext, new ValueCallback() {
            @Override
            public void call(Object object) {
                // Keeps the tapped grade as a String; a callback value of another type would throw
                // ClassCastException here.
                grade = (String) object;
            }
        });
        gvGride.setAdapter(grideAdapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ADJUST_PAN shifts the window so a focused input stays visible, instead of resizing the
        // layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    /**
     * Stacks three guide images, each stretched to the full screen height; tapping one hides it
     * and shows the next, from iv_1 to iv_3.
     */
    public void initGuideViewStub() {
        View view = viedStubGuide.inflate();
        mIv1 = view.findViewById(R.id.iv_1);
        mIv2 =  view.findViewById(R.id.iv_2);
        mIv3 =  view.findViewById(R.id.iv_3);

        RelativeLayout.LayoutParams lp1=(RelativeLayout.LayoutParams)mIv1.getLayoutParams();
        RelativeLayout.LayoutParams lp2=(RelativeLayout.LayoutParams)mIv2.getLayoutParams();
        RelativeLayout.LayoutParams lp3=(RelativeLayout.LayoutParams)mIv3.getLayoutParams();

        lp1.height = ScreenUtils.getScreenHeight(this);
        lp2.height = ScreenUtils.getScreenHeight(this);
        lp3.height = ScreenUtils.getScreenHeight(this);
        mIv1.setLayoutParams(lp1);
        mIv2.setLayoutParams(lp2);
        mIv3.setLayoutParams(lp3);
        mIv1.setOnClickListener(this);
        mIv2.setOnClickListener(this);
        mIv3.setOnClickListener(this);
    }

    @Override
    public void bindGradeList(DrawQuestionGradeListEntity gradeListEntity) {
        // Depends on initGradeViewStup having run, since both grideAdapter and tv_grade_title are
        // created there.
        grideAdapter.setGrades(gradeListEntity.getGrades());
        tv_grade_title.setText(gradeListEntity.getMess());

    }

    @Override
    public String getHasMore() {
        // Returns the "hasMore" intent extra, or null when the intent has none.
        return getIntent().getStringExtra("hasMore");
    }

    @Override
    public void showPrompt() {
        question_prompt.setVisibility(View.VISIBLE);
    }

    public int getCurrentPage(){
        return currenttPage;
    }

    @Override
    public void setCanBack(boolean canBack) {
        this.canBack = canBack;
    }

    @Override
    public void initToolBar(String title) {
        super.initToolBar(title);
        // Replaces the default back-icon action: with canBack true it shows the exit dialog,
        // otherwise it calls popBackStack at once.
        ymlToolbar.getLeftImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (canBack) {
                    showExitDialog();
                } else {
                    popBackStack();
                }
            }
        });
    }

    private void initTitle(){
        initToolBar("主题学习");
        ymlToolbar.getTitleTV().setTextSize(17);
        ymlToolbar.getTitleTV().setTypeface(Typeface.DEFAULT_BOLD);
        ymlToolbar.setRightText("换一篇");
        ymlToolbar.getRightTv().setTextSize(16);
        ymlToolbar.getRightTv().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changeChapterDialog();
            }
        });
        // For a grade that is empty or -1 the button starts hidden; bindChapterData shows it again
        // once an article with content is displayed.
        if(CommonUtils.isEmptyOrMinusOne(grade)){
            ymlToolbar.getRightTv().setVisibility(View.GONE);
        }else{
            ymlToolbar.getRightTv().setVisibility(View.VISIBLE);
        }
    }

    /**
     * Views bound by the annotation reach this switch directly; the guide images and tv_confirm
     * reach it through setOnClickListener(this).
     */
    @OnClick({2131296502, 2131297179, 2131297335})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_1://引导-1
                mIv1.setVisibility(View.GONE);
                mIv2.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_2://引导-2
                mIv2.setVisibility(View.GONE);
                mIv3.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_3://引导-3
                mIv3.setVisibility(View.GONE);

                SharedPrefs.putBoolean(SubjectStudyPrefKeys.getIntroduceStateKey(),false);
                break;
            case R.id.btn_start:
                //去开题界面
                Animation animation = AnimationUtils.loadAnimation(mContext, R.anim.activity_open);
                // setFillAfter(true) keeps the dialog in the animation's end state once the open
                // animation finishes.
                animation.setFillAfter(true);
                ll_drawquestion_dialog.startAnimation(animation);
                ll_drawquestion_dialog.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_close:
                Animation animation1 = AnimationUtils.loadAnimation(mContext, R.anim.activity_close);
                // The close animation does not fill after, and INVISIBLE rather than GONE keeps
                // the dialog's layout space reserved.
                animation1.setFillAfter(false);
                ll_drawquestion_dialog.startAnimation(animation1);
                ll_drawquestion_dialog.setVisibility(View.INVISIBLE);
                break;
            case R.id.iv_close_prompt:
                question_prompt.setVisibility(View.GONE);
                break;
            case R.id.tv_confirm:  //确认选择年级
                // Without a usable grade the user only gets a toast; the grade list is requested
                // only after a real selection.
                if(CommonUtils.isEmptyOrMinusOne(grade)){
                    showToast("请选择年级");
                }else {
                    mPresenter.loadGradeList();
                }
                break;
            case R.id.ll_drawquestion_dialog:
                // Tapping the dialog hides the prompt, then falls through into default, which only
                // breaks.
                question_prompt.setVisibility(View.GONE);
            default:
                break;
        }
    }

    @Override
    public String geGrade() {
        // Returns the same field as getClassName, so both give the grade last picked or passed in.
        return grade;
    }

    @Override
    public void failed() {

    }

    @Override
    public void gotoQuestion() {
        // Once the picker has been inflated, ViewStub.setVisibility applies to the inflated view,
        // so this hides the grade picker and shows the question title bar.
        viewStup.setVisibility(View.GONE);
        rlTitle.setVisibility(View.VISIBLE);
    }

    @Override
    public void bindChapterData(RandomChapterEntity mData) {
        // mData is kept even when the change is refused. chapterData is replaced only when
        // chapterCanChange is not "0", and only after the hasMoreChapter check passes.
        if (mData != null) {
            this.mData = mData;
            if("0".equals(mData.getChapterCanChange())) {
                showToast(mData.getChapterChangeMsg());
                return;
            } else {
                if ("0".equals(this.mData.getHasMoreChapter())) {
                    showWrongImageToast(getResources().getString(R.string.has_no_article));
                    return;
                }
                this.chapterData = mData;
                // Answers belong to the old article, so they are dropped once a new one is shown.
                paramEntityList.clear();
                if (null != chapterData && !TextUtils.isEmpty(chapterData.getContent())) {
                    //加载文章
                    tvArticle.setText(chapterData.getContent());
                    scroll_article.scrollTo(0, 0);
                    ymlToolbar.getRightTv().setVisibility(View.VISIBLE);
                }
                // For a grade of "3" and a title of "Poem", text is "（3）Poem", indexOf("）") is 2,
                // and the span covers characters 0 to 2, so only the bracketed grade gets the 16dp
                // size.
                String text = "（"+mData.getGrade()+"）"+mData.getTitle();
                SpannableString spannableString = new SpannableString(text);
                int index = text.indexOf("）");
                spannableString.setSpan(new AbsoluteSizeSpan(DensityUtils.dp2px(mContext,16)), 0, index+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ymlToolbar.getTitleTV().setText(spannableString);
                // The default of true means a fresh install shows the guide. iv_3 stores false.
                // A later chapter before then keeps the guide already inflated (mIv1 set).
                boolean isFirstIn = SharedPrefs.getBoolean(SubjectStudyPrefKeys.getIntroduceStateKey(),true);//判断是否第一次进入, 初始true 表示第一次
                if (isFirstIn && mIv1 == null) {
                    initGuideViewStub();
                }
                // The theme goes into the page title, and the pager is rebuilt from the new
                // chapter's examples.
                mTvTitle.setText(mData.getTheme());
                initViewPager(mData.getExamples());

            }
        }
    }


    @Override
    public void submitSuccess(QuestionResultEntity questionResult) {
        // A null result does nothing; otherwise the reward is passed as text through string
        // concatenation, and finish() keeps back navigation from returning to the finished
        // questions.
        if(questionResult != null){
            Bundle bundle = new Bundle();
            bundle.putString("rewardMoney",""+questionResult.getPreAward());
            bundle.putString("class",grade);
            gotoActivity(SubmitQuestionSuccessActivity.class,bundle);
            finish();
        }
    }
    @Override
    public String getClassName() {
        return grade;
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * A null or empty example list leaves the previous fragments and adapter in place; otherwise
     * every example gets a fresh fragment holding the total count, the chapter id and its own
     * position.
     */
    private void initViewPager(List<RandomChapterEntity.ExamplesBean> examples) {
        if(!ListUtils.isEmpty(examples)){
            fragments = new ArrayList<>();
            SubmitQuestionFragment questionFragment;
            for (int i = 0;i<examples.size();i++){
                questionFragment = new SubmitQuestionFragment();
                Bundle bundle = new Bundle();
                questionFragment.setExamplesBean(examples.get(i));
                bundle.putInt("fragmentCount",examples.size());
                bundle.putString("chapterId",mData.getChapterId());
                bundle.putInt("currPosition",i);
                questionFragment.setArguments(bundle);
                fragments.add(questionFragment);
            }
            viewPager.setPagingEnabled(false);
            pagerAdapter = new DrawTitleFragmentPagerAdapter(getSupportFragmentManager(),mData.getExamples(),mData.getChapterId(),fragments);

            viewPager.setAdapter(pagerAdapter);
            // Setting the offscreen limit to the example count keeps every question page alive, so
            // answers typed on earlier pages survive paging.
            viewPager.setOffscreenPageLimit(examples.size());
            viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // Only page selection updates currenttPage, and the prompt is hidden whenever
                    // the page changes.
                    currenttPage = position;
                    if(question_prompt.getVisibility() == View.VISIBLE){
                        question_prompt.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
    }


    /**
     * Acts on the button text: "下一步" moves one page forward with a smooth scroll, for example from
     * item 0 to 1 when there are three examples; "提交" sends paramEntityList as JSON under
     * chapterData's id; any other text is ignored. chapterData must already be set by
     * bindChapterData.
     */
    public void nextPager(String hintText) {
        if("下一步".equals(hintText)){
            if(viewPager != null){
                if(chapterData.getExamples()!=null && viewPager.getCurrentItem()<chapterData.getExamples().size()){
                    viewPager.setCurrentItem(viewPager.getCurrentItem()+1,true);
                }
            }
        }else if("提交".equals(hintText)){
            String  questionParamString = JsonUtil.toJson(paramEntityList);
            mPresenter.submitAnswer(chapterData.getChapterId(),questionParamString);
        }
    }

    @Override
    public void onBackPressed() {
        // With canBack true and the draw-question dialog visible, the back key does nothing at
        // all.
        if (canBack) {
            if (ll_drawquestion_dialog.getVisibility() != View.VISIBLE){
                showExitDialog();
            }
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Returns nothing and never removes entries, so the submitted JSON holds every answer added
     * since the last article change.
     */
    public void addParam(QuestionParamEntity paramEntity) {
        // Appends without checking for duplicates. The list is cleared only when a new article is
        // loaded.
        paramEntityList.add(paramEntity);
    }

    private void showExitDialog() {
        // Confirming leaves through popBackStack, which drops the unsaved questions; cancelling
        // only dismisses the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setMessage("退出当前页面将丢失出题记录 确定要退出吗？");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                popBackStack();
            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * The message uses a custom centred TextView in place of setMessage. Confirming only asks the
     * presenter for another chapter with "1", and the stored answers are cleared only if
     * bindChapterData later accepts a new article.
     */
    private void changeChapterDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        TextView textView = new TextView(this);
        textView.setTextColor(Color.BLACK);
        textView.setText("更换文章将丢失出题记录\n"+"确定要更换吗？");
        textView.setPadding(10,10,10,10);
        textView.setGravity(Gravity.CENTER);
        textView.setTextSize(18);
        builder.setView(textView);
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
               public void onClick(DialogInterface dialog, int which) {
                   mPresenter.loadChapterData("1");
               }
           }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
               @Override
               public void onClick(DialogInterface dialog, int which) {
                   dialog.dismiss();
               }
           });
        builder.show();
    }

    public List<QuestionParamEntity> getParamEntityList() {
        // Hands out the live list rather than a copy, so a caller's changes alter what nextPager
        // submits.
        return paramEntityList;
    }
}
