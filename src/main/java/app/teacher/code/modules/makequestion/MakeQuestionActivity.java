/*
 * Runs the question-making flow as a pager of MakeQuestionDetailFragment pages, one per question,
 * with a row of tab labels above it. The presenter created here calls back into
 * setSaveQuestionData with the questions already saved. That call builds the adapter, labels the
 * saved tabs and jumps past them. Tab taps and page moves only proceed when the current fragment's
 * automaticSubmit() returns true, and a save success moves to the next page. Leaving the last page
 * opens MyQuestionSubmitActivity with request code 1, and onActivityResult either finishes this
 * screen or restarts it with the same extras.
 */
package app.teacher.code.modules.makequestion;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.teacher.code.TeacherUtils;
import app.teacher.code.analytics.AnalyticsTracker;
import app.teacher.code.base.BaseTeacherActivity;
import app.teacher.code.datasource.entity.MakeQuestionListResults;
import app.teacher.code.modules.banner.WebViewActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.code.utils.ListUtils;
import com.elrira.yuwen.teacher.R;

import java.io.Serializable;
import java.util.List;

public class MakeQuestionActivity extends BaseTeacherActivity<MakeQuestionContract.MakeQuestionBasePresenter>
        implements MakeQuestionContract.MakeQuestionView {

    @BindView(R.id.firstQuTv)
    TextView firstQuTv;
    @BindView(R.id.secondQuTv)
    TextView secondQuTv;
    @BindView(R.id.threeQuTv)
    TextView threeQuTv;
    @BindView(R.id.fourQuTv)
    TextView fourQuTv;
    @BindView(R.id.fiveQuTv)
    TextView fiveQuTv;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.firstFl)
    FrameLayout firstFl;
    @BindView(R.id.secondFl)
    FrameLayout secondFl;
    @BindView(R.id.threeFl)
    FrameLayout threeFl;
    @BindView(R.id.fourFl)
    FrameLayout fourFl;
    @BindView(R.id.fiveFl)
    FrameLayout fiveFl;
    @BindView(R.id.titleDesTv)
    View titleDesTv;
    @BindView(R.id.root)
    View root;

    /**
     * Set by the adapter's setPrimaryItem each time a page becomes primary, so it is null until
     * the adapter has been installed and a page shown; onClick calls through it for every tab tap.
     */
    private MakeQuestionDetailFragment currentMakeQuestionDetailFragment;

    /**
     * 记录已选中过的最大页码
     */
    private int maxPosition = -1;
    /**
     * Read live by the adapter's getCount and by the offscreen page limit, so it decides how many
     * question pages exist; editDefaultNum overwrites it.
     */
    public int DEFAULT_QUESTION_NUM = 5;//默认为5个

    @Override
    protected MakeQuestionContract.MakeQuestionBasePresenter createPresenter() {
        return new SaveQuestionPresenter2();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.make_question_activity;
    }

    @Override
    protected View getLoadingTargetView() {
        return root;
    }

    @Override
    protected void initViewsAndEvents() {
        // The toolbar title is the "chapterName" extra; the left text becomes the exit button and
        // routes through this activity's onClick to exit().
        initToolBar(getIntent().getStringExtra("chapterName"));
        ymlToolbar.getTitleTV().setTextColor(getResources().getColor(R.color.C222222));
        ymlToolbar.setLeftText("退出");
        ymlToolbar.getLeftTv().setTextColor(Color.parseColor("#222222"));
        ymlToolbar.getLeftTv().setOnClickListener(this);
        ymlToolbar.getTitleBgView().setBackgroundResource(R.color.white);
        ymlToolbar.getRightImage().setBackgroundResource(R.drawable.setquestion_help_icon);
        // The help icon opens the rule page in WebViewActivity, passing the full address built by
        // TeacherUtils.apiUrl under the "url" key.
        ymlToolbar.getRightImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("url", TeacherUtils.apiUrl("webapp/teacherPaidUp/lookRule"));
                gotoActivity(WebViewActivity.class, bundle);
            }
        });
        // An entry event is tracked only when the launching extras carry a non-empty
        // "forwardPath".
        Bundle bundle = getBundle();
        if (bundle != null) {
            String forwardPath = bundle.getString("forwardPath");
            if (!TextUtils.isEmpty(forwardPath)) {
                AnalyticsTracker.trackMakeQuestionPage(forwardPath);
            }

        }
    }

    /**
     * Moves the hint view titleDesTv so its left edge sits at the tab's right edge on screen, and
     * only when isShow is true. Posting waits for layout so width and location are real; a tab at
     * screen x 40 with width 120 puts the hint at 160.
     */
    private void translateX(final View view, boolean isShow) {
        if (isShow) {
            view.post(new Runnable() {
                @Override
                public void run() {
                    int[] location = new int[2];
                    view.getLocationOnScreen(location);
                    titleDesTv.setTranslationX(location[0] + view.getWidth());
                }
            });
        }
    }

    @Override
    public int defaultThemeId() {
        return R.color.white;
    }

    @OnClick({R.id.firstQuTv, R.id.secondQuTv, R.id.threeQuTv, R.id.fourQuTv, R.id.fiveQuTv, R.id.tv_title_bar_left})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.firstQuTv:
                // A tab switches pages only if the current fragment's automaticSubmit() accepts
                // the switch; if it returns false the pager stays where it is.
                if (currentMakeQuestionDetailFragment.automaticSubmit()) {
                    viewPager.setCurrentItem(0);
                }
                break;
            case R.id.secondQuTv:
                if (currentMakeQuestionDetailFragment.automaticSubmit()) {
                    viewPager.setCurrentItem(1);
                }
                break;
            case R.id.threeQuTv:
                if (currentMakeQuestionDetailFragment.automaticSubmit()) {
                    viewPager.setCurrentItem(2);
                }
                break;
            case R.id.fourQuTv:
                if (currentMakeQuestionDetailFragment.automaticSubmit()) {
                    viewPager.setCurrentItem(3);
                }
                break;
            case R.id.fiveQuTv:
                if (currentMakeQuestionDetailFragment.automaticSubmit()) {
                    viewPager.setCurrentItem(4);
                }
                break;
            case R.id.tv_title_bar_left:
                exit();
                break;
        }
    }

    /**
     * Resets every tab to unselected text with no background; controlTitleView then re-highlights
     * one tab, so the two are called in that order.
     */
    private void clearTvState() {
        firstQuTv.setTextColor(mContext.getResources().getColor(R.color.textColor333));
        firstQuTv.setBackgroundDrawable(null);
        secondQuTv.setTextColor(mContext.getResources().getColor(R.color.textColor333));
        secondQuTv.setBackgroundDrawable(null);
        threeQuTv.setTextColor(mContext.getResources().getColor(R.color.textColor333));
        threeQuTv.setBackgroundDrawable(null);
        fourQuTv.setTextColor(mContext.getResources().getColor(R.color.textColor333));
        fourQuTv.setBackgroundDrawable(null);
        fiveQuTv.setTextColor(mContext.getResources().getColor(R.color.textColor333));
        fiveQuTv.setBackgroundDrawable(null);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled;
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            // Only the first down event of a back press opens the exit dialog; repeats from a held
            // key and the up event fall through to the superclass.
            if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
                exit();
                handled = true;
            } else {
                handled = super.onKeyDown(keyCode, event);
            }
        } else {
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }

    /**
     * 退出
     */
    private void exit() {
        // In the "ERRORQUESTION" mode the dialog warns that all edits are discarded; otherwise it
        // says the draft stays editable for 24 hours. Confirming either dialog calls popBackStack,
        // and cancelling only dismisses it.
        if ("ERRORQUESTION".equals(mPresenter.getSubjectName())) {
            new AlertDialog.Builder(mContext)
                    .setTitle("确认退出")
                    .setMessage("退出将不保留对所有题目的修改")
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            popBackStack();

                        }
                    })
                    .show();
        } else {
            new AlertDialog.Builder(mContext)
                    .setTitle("确定退出吗？")
                    .setMessage("退出后24小时内可以继续编辑，超过24小时自动提交审核")
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            popBackStack();
                        }
                    })
                    .show();
        }
    }

    @Override
    public Bundle getBundle() {
        // Returns the launching intent's extras, which may be null; initViewsAndEvents checks for
        // that, and onActivityResult passes them on unchanged to restart this screen.
        return getIntent().getExtras();
    }

    /**
     * 提交成功
     */
    public void submitNetSuccess() {
        // 已保存第X题
        final QuestionSubmitSuccessDialog dialog = new QuestionSubmitSuccessDialog(mContext,
                "恭喜你，第" + (viewPager.getCurrentItem() + 1) + "题保存成功");
        // The dialog shows the one-based question number, e.g. page index 2 reads as question 3,
        // and after 1000 ms it is dismissed and nextPager decides whether to advance or submit.
        dialog.show();
        (new Handler()).postDelayed(new Runnable() {
            public void run() {
                dialog.dismiss();
                //不是最后一页，下滑，否则提交
                nextPager();
            }
        }, 1000);
    }

    /**
     * ViewPager翻页
     */
    private void nextPager() {
        // currentItem is the index of the next page. Its +1 is compared with the number of child
        // views the pager holds: on index 4 with 5 children, 5 + 1 > 5 opens the submit screen; on
        // index 2, 3 + 1 > 5 is false and the pager moves to index 3.
        int currentItem = viewPager.getCurrentItem() + 1;
        if (currentItem + 1 > viewPager.getChildCount()) {  //当为最后一页的时候，提交
            gotoSuccessView();
        } else {
            viewPager.setCurrentItem(currentItem);
        }
    }

    @Override
    public void setSaveQuestionData(final List<MakeQuestionListResults.Question> list) {
        // After layout, places the hint beside the first tab when the current page is beyond
        // maxPosition, which at start is -1, so page 0 qualifies.
        firstQuTv.post(new Runnable() {
            @Override
            public void run() {
                if (viewPager != null) {
                    translateX(firstQuTv, viewPager.getCurrentItem() > maxPosition);
                } else {
                    translateX(firstQuTv, true);
                }
            }
        });
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Each page gets its index plus book, chapter, source and tracking values from the
                // presenter and the launching intent, so every fragment shares this activity's
                // context.
                Bundle bundle = new Bundle();
                bundle.putInt("position", position);
                bundle.putString("bookId", mPresenter.getBookName());
                bundle.putString("chapterId", mPresenter.getChapterId());
                bundle.putString("chapterName", getIntent().getStringExtra("chapterName"));
                bundle.putString("from", mPresenter.getSubjectName());
                bundle.putString("reporter", getIntent().getStringExtra("reporter"));
                bundle.putString("forwardPath", getIntent().getStringExtra("forwardPath"));
                bundle.putString("bookName", getIntent().getStringExtra("bookName"));
                bundle.putString("bookName", getIntent().getStringExtra("bookName"));
                bundle.putString("actualFrom", getIntent().getStringExtra("actualFrom"));
                // Only indexes inside the saved list get a "bean"; with 2 saved questions, pages 0
                // and 1 receive their question and pages 2 to 4 start empty.
                if (!ListUtils.isEmpty(list) && position + 1 <= list.size()) {
                    bundle.putSerializable("bean", (Serializable) list.get(position));
                }
                return MakeQuestionDetailFragment.getInstance(bundle);
            }

            @Override
            public int getCount() {
                return DEFAULT_QUESTION_NUM;
            }

            @Override
            public void setPrimaryItem(ViewGroup container, int position, Object object) {
                super.setPrimaryItem(container, position, object);
                // Keeps the page the pager currently treats as primary, which onClick later asks
                // to auto-submit before a tab switch.
                currentMakeQuestionDetailFragment = (MakeQuestionDetailFragment) object;
            }
        });
        // Setting the limit to the page count keeps all question pages loaded, so an unsaved page
        // keeps its fragment state when the user moves away from it.
        viewPager.setOffscreenPageLimit(DEFAULT_QUESTION_NUM);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // controlTitleView runs before maxPosition is raised, so its "curItem >
                // maxPosition" test is true only on the first visit to a page, and that is when
                // the hint is moved.
                clearTvState();
                controlTitleView(position, "");
                if (position > maxPosition) {
                    maxPosition = position;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        //默认显示数字题目顺序
        if (!ListUtils.isEmpty(list)) {
            // Each saved question's tab gets a Chinese ordinal label built from its getNo() value;
            // this also highlights those tabs and makes their frames visible.
            for (int i = 0; i < list.size(); i++) {
                controlTitleView(i, "第" + ChineseNumberUtils.toChinese(list.get(i).getNo()) + "题");
            }
            //跳到已保存题目之后的一页
            if (!"ERRORQUESTION".equals(mPresenter.getSubjectName())) {
                // Opens the first unsaved page: with 2 saved questions it selects index 2. When
                // the list is as long as the page count, ViewPager clamps the index to the last
                // page.
                viewPager.setCurrentItem(list.size());
            } else {//错题重做
                // In the "ERRORQUESTION" mode the pager stays on page 0, so only the first tab is
                // highlighted.
                clearTvState();
                controlTitleView(0, "");
            }
        }
        if ("ERRORQUESTION".equals(mPresenter.getSubjectName())) {
            titleDesTv.setVisibility(View.GONE);
        }
    }

    /**
     * 提交审核
     */
    public void gotoSuccessView() {
        // Request code 1 ties this launch to the branch in onActivityResult; "from" is set to
        // "submitNetSuccess" for the submit screen.
        Bundle bundle = new Bundle();
        bundle.putString("chapterId", mPresenter.getChapterId());
        bundle.putString("from", "submitNetSuccess");
        bundle.putString("bookId", mPresenter.getBookName());
        bundle.putString("chapterName", mPresenter.getGradeName() + "");
        bundle.putString("bookName", mPresenter.getVersionName());
        gotoActivityForResult(MyQuestionSubmitActivity.class, bundle, 1);
    }


    @Override
    public void editDefaultNum(int num) {
        DEFAULT_QUESTION_NUM = num;
    }

    /**
     * 批量编辑
     */
    public void editAll(MakeQuestionListResults.Question question, boolean isFrist) {
        // Passes the current page index with the question, so the presenter knows which slot was
        // edited.
        mPresenter.editQuestion(question, isFrist, viewPager.getCurrentItem());

    }

    public void editSuccess() {
        // Moves on after a single edit using the same last-page rule as a fresh save.
        nextPager();
    }


    /**
     * 提交审核
     * <p>
     * submitNetSuccess:出题
     */
    @Override
    public void editAllSuccess() {
        // "changeFrom" picks the next screen: both values equal to "submitNetSuccess" returns
        // RESULT_OK to the caller and closes this screen. Only "changeFrom" equal to it opens
        // MyQuestionSuccessActivity, and any other value opens MyQuestionListActivity.
        String from = getIntent().getStringExtra("changeFrom");
        String actualFrom = getIntent().getStringExtra("actualFrom");
        Bundle bundle = new Bundle();
        bundle.putString("chapterId", mPresenter.getChapterId());
        bundle.putString("bookId", mPresenter.getBookName());
        bundle.putString("chapterName", mPresenter.getGradeName() + "");
        bundle.putString("from", from);
        bundle.putString("actualFrom", actualFrom);
        bundle.putString("bookName", mPresenter.getVersionName());
        if ("submitNetSuccess".equals(from)) {
            if ("submitNetSuccess".equals(actualFrom)) {//出题
                setResult(RESULT_OK);
                finish();
            } else {
                gotoActivity(MyQuestionSuccessActivity.class, bundle, true);
            }
        } else {
            gotoActivity(MyQuestionListActivity.class, bundle, true);
        }
        // A "FailureAudit" source records the batch-finish event, passing the presenter's default
        // count as text and the "bookName" extra in the reporter slot; every other source records
        // the single-edit event.
        if ("FailureAudit".equals(actualFrom)) {
            String reporter = getIntent().getStringExtra("bookName");
            AnalyticsTracker.trackModifiedQuestionBatchFinish(mPresenter.getBookName(),
                    "" + mPresenter.getDefaultNum(), reporter, mPresenter.getGradeName());
        } else {
            AnalyticsTracker.trackModifiedQuestion(mPresenter.getBookName(), "Button", mPresenter.getGradeName());
        }
    }

    @Override
    public void autoSaveLocalSuccess() {
        // Advances one page after a local auto-save, without the last-page check nextPager makes.
        viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
    }

    public void back() {
        popBackStack();
    }


    /**
     * Highlights the tab at curItem and, when title is non-empty, replaces its text; an empty
     * title keeps the current label. Tabs two to five also reveal their frame the first time they
     * are reached, and indexes 3 and 4 hide the hint view.
     */
    private void controlTitleView(int curItem, String title) {
        switch (curItem) {
            case 0:
                firstQuTv.setTextColor(mContext.getResources().getColor(R.color.white));
                firstQuTv.setBackgroundResource(R.drawable.shape_blue35b9ff_26corner);
                translateX(firstQuTv, curItem > maxPosition);

                if (!TextUtils.isEmpty(title)) {
                    firstQuTv.setText(title);
                }
                break;
            case 1:
                secondFl.setVisibility(View.VISIBLE);
                secondQuTv.setTextColor(mContext.getResources().getColor(R.color.white));
                secondQuTv.setBackgroundResource(R.drawable.shape_blue35b9ff_26corner);
                translateX(secondQuTv, curItem > maxPosition);
                if (!TextUtils.isEmpty(title)) {
                    secondQuTv.setText(title);
                }
                break;
            case 2:
                threeFl.setVisibility(View.VISIBLE);
                threeQuTv.setTextColor(mContext.getResources().getColor(R.color.white));
                threeQuTv.setBackgroundResource(R.drawable.shape_blue35b9ff_26corner);
                translateX(threeQuTv, curItem > maxPosition);
                if (!TextUtils.isEmpty(title)) {
                    threeQuTv.setText(title);
                }
                break;
            case 3:
                titleDesTv.setVisibility(View.GONE);
                fourFl.setVisibility(View.VISIBLE);
                fourQuTv.setTextColor(mContext.getResources().getColor(R.color.white));
                fourQuTv.setBackgroundResource(R.drawable.shape_blue35b9ff_26corner);
                if (!TextUtils.isEmpty(title)) {
                    fourQuTv.setText(title);
                }
                break;
            case 4:
                titleDesTv.setVisibility(View.GONE);
                fiveFl.setVisibility(View.VISIBLE);
                fiveQuTv.setTextColor(mContext.getResources().getColor(R.color.white));
                fiveQuTv.setBackgroundResource(R.drawable.shape_blue35b9ff_26corner);
                translateX(fiveQuTv, curItem > maxPosition);
                if (!TextUtils.isEmpty(title)) {
                    fiveQuTv.setText(title);
                }
                break;
        }

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 1 comes only from gotoSuccessView: RESULT_OK closes this screen, and any other
        // result starts a new copy of this activity with the same extras before this one finishes.
        if (requestCode == 1) {//提交审核
            if (resultCode == RESULT_OK) {
                finish();
            } else {
                //出题提交成功后重来
                gotoActivity(MakeQuestionActivity.class, getBundle());
                finish();
            }
        }
    }

}
