/*
 * Drives a five-page question-authoring screen: a ViewPager of PrivateMakeQuestionDetailFragment
 * pages, a row of five tab labels above it, a hint view that slides beside the newest tab, and an
 * exit confirmation. The presenter delivers previously saved questions through
 * setSaveQuestionData. That call builds the adapter, labels the saved tabs and jumps to the first
 * unsaved page; until it runs, the pager has no adapter and no current fragment. Tab clicks go
 * through the current fragment's automaticSubmit before switching pages. submitNetSuccess and
 * editSuccess both advance through nextPager, which opens the success screen after the last page,
 * and maxPosition, the furthest page reached, decides when the hint view moves.
 */
package app.teacher.code.modules.makequestion;

import android.app.AlertDialog;
import android.content.DialogInterface;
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

import app.teacher.code.base.BaseTeacherActivity;
import app.teacher.code.datasource.entity.PriviteQuestionEntity;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.code.utils.ListUtils;
import com.elrira.yuwen.teacher.R;

import java.io.Serializable;
import java.util.List;

/**
 * 类描述：个人出题
 */
public class PrivateMakeQuestionActivity extends BaseTeacherActivity<QuestionListContract2.QuestionListPresenter> implements QuestionListContract2.QuestionListView {
    /**
     * Page count used by the adapter and by the offscreen limit; controlTitleView and the tab row
     * only handle indexes 0 to 4, and setSaveQuestionData compares against a literal 5, so
     * changing this value is not enough to change the page count.
     */
    public int DEFAULT_QUESTION_NUM = 5;//默认出几道题
    /**
     * Highest page index selected so far; it starts at 0 and only grows in onPageSelected, after
     * controlTitleView has already compared against the old value.
     */
    private int maxPosition;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Fragment the adapter last reported as primary in setPrimaryItem; the tab handlers call
     * automaticSubmit on it, so it is null until the adapter built in setSaveQuestionData has
     * shown a page.
     */
    private PrivateMakeQuestionDetailFragment currentMakeQuestionDetailFragment;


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
    /**
     * Hint view that translateX places to the right of a tab; controlTitleView hides it on pages 3
     * and 4.
     */
    @BindView(R.id.titleDesTv)
    View titleDesTv;
    /**
     * Containers for tabs two to five; controlTitleView makes each visible when its page is
     * highlighted or has saved data.
     */
    @BindView(R.id.secondFl)
    FrameLayout secondFl;
    @BindView(R.id.threeFl)
    FrameLayout threeFl;
    @BindView(R.id.fourFl)
    FrameLayout fourFl;
    @BindView(R.id.fiveFl)
    FrameLayout fiveFl;
    @BindView(R.id.firstFl)
    FrameLayout firstFl;
    @BindView(R.id.root)
    View root;


    @Override
    protected QuestionListContract2.QuestionListPresenter createPresenter() {
        return new QuestionListPresenterImpl();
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
        // The title comes from the chapterName extra, which is also passed to every page fragment.
        initToolBar(getIntent().getStringExtra("chapterName"));
        ymlToolbar.getTitleTV().setTextColor(getResources().getColor(R.color.C222222));
        ymlToolbar.setLeftText("退出");
        ymlToolbar.getLeftTv().setTextColor(Color.parseColor("#222222"));
        // Routes the left text through this activity's onClick, which maps tv_title_bar_left to
        // the exit dialog.
        ymlToolbar.getLeftTv().setOnClickListener(this);
        ymlToolbar.getTitleBgView().setBackgroundResource(R.color.white);

        ymlToolbar.getRightImage().setBackgroundResource(R.drawable.nav_btn_feedback_icon);
        ymlToolbar.getRightImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gotoActivity(MakeFeedBackActivity.class);
            }
        });
    }


    /**
     * When self is true, waits until view has been laid out and then sets titleDesTv's
     * translationX to the view's on-screen x plus its width, so the hint sits just right of that
     * tab; when self is false it does nothing. Callers pass i > maxPosition, so the hint moves
     * only when a page beyond the furthest reached one is highlighted.
     */
    private void translateX(final View view, boolean self) {
        if (self) {
            view.post(new Runnable() {
                @Override
                public void run() {
                    int[] ary = new int[2];
                    view.getLocationOnScreen(ary);
                    titleDesTv.setTranslationX(ary[0] + view.getWidth());

                }
            });
        }

    }

    @Override
    public int defaultThemeId() {
        return R.color.white;
    }

    /**
     * Each tab click first asks the visible page to submit through automaticSubmit, and only a
     * true result moves the pager (tab n selects page n-1); a false result leaves the current page
     * in place.
     */
    @OnClick({R.id.firstQuTv, R.id.secondQuTv, R.id.threeQuTv, R.id.fourQuTv, R.id.fiveQuTv, R.id.tv_title_bar_left})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_title_bar_left:
                exit();
                break;
            case R.id.firstQuTv:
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
        }
    }

    /**
     * Resets all five tabs to the unselected look (dark text, no background). onPageSelected calls
     * this before controlTitleView, so afterwards only the selected tab is highlighted.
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

    /**
     * Only the first ACTION_DOWN of the back key (repeat count 0) is consumed, and it opens the
     * exit dialog; repeats and other keys go to super.onKeyDown.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if (event.getRepeatCount() == 0) {
                    exit();
                    return true;
                }
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Cancel only dismisses the dialog. Confirm dismisses it and calls popBackStack, leaving
     * without saving the current question, as the dialog message warns.
     */
    private void exit() {
        new AlertDialog.Builder(mContext).setTitle("确定退出吗？")
                .setMessage("退出将不保存本题，确定退出吗？")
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

    /**
     * Returns the launching intent's extras; gotoSuccessView forwards the same bundle to the
     * success screen.
     */
    @Override
    public Bundle getBundle() {
        return getIntent().getExtras();
    }

    /**
     * The dialog names the 1-based question number, so current page index 2 shows 第3题. After 1000
     * ms it is dismissed and nextPager advances. The Handler binds to the calling thread's Looper,
     * so this must be called on a thread that has one, normally the main thread.
     */
    public void submitNetSuccess() {
        final QuestionSubmitSuccessDialog dialog = new QuestionSubmitSuccessDialog(mContext, "恭喜你，第" + (viewPager.getCurrentItem() + 1) + "题提交成功");
        dialog.show();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dialog.dismiss();
                nextPager();
            }
        }, 1000);

    }

    /**
     * num is the next page index. The success screen opens when num + 1 exceeds the pager's child
     * view count; otherwise the pager moves to num. With all five pages attached the count is 5:
     * from page 3, num is 4 and 5 > 5 is false, so page 4 opens; from page 4, num is 5 and 6 > 5
     * is true, so the success screen opens.
     */
    private void nextPager() {
        int num =  viewPager.getCurrentItem() + 1;
        if (num + 1 > viewPager.getChildCount()) {
            gotoSuccessView();
        } else {
            viewPager.setCurrentItem(num);
        }
    }

    /**
     * Receives the saved questions, which may be empty or null (ListUtils.isEmpty covers both).
     * The pager gets its adapter only here because getItem takes each page's saved entity from
     * this list.
     */
    @Override
    public void setSaveQuestionData(final List<PriviteQuestionEntity> entities) {
        // Posted to run after the current layout pass; it moves the hint beside the first tab only
        // when viewPager is null or its current item is past maxPosition.
        firstQuTv.post(new Runnable() {
            @Override
            public void run() {
                if(viewPager!=null){
                    translateX(firstQuTv, viewPager.getCurrentItem() > maxPosition);
                }else{
                    translateX(firstQuTv, true);
                }
            }
        });

        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // Each page receives its index, the book and chapter ids from the presenter, and
                // the chapterName, reporter, forwardPath and bookName extras from the launching
                // intent.
                Bundle bundle = new Bundle();
                bundle.putInt("position", position);
                bundle.putString("bookId", mPresenter.getBookId());
                bundle.putString("chapterId", mPresenter.getChapterId());
                bundle.putString("chapterName", getIntent().getStringExtra("chapterName"));
                bundle.putString("reporter", getIntent().getStringExtra("reporter"));
                bundle.putString("forwardPath", getIntent().getStringExtra("forwardPath"));
                bundle.putString("bookName", getIntent().getStringExtra("bookName"));

                // A page receives a saved question as bean only when one exists at its index. For
                // example, with 2 saved entities, pages 0 and 1 get beans and pages 2 to 4 start
                // empty.
                if (!ListUtils.isEmpty(entities)) {
                    if (position + 1 <= entities.size()) {
                        bundle.putSerializable("bean", (Serializable) entities.get(position));
                    }
                }
                return PrivateMakeQuestionDetailFragment.getInstance(bundle);
            }

            @Override
            public int getCount() {
                return DEFAULT_QUESTION_NUM;
            }


            // ViewPager calls this with the page being shown, which keeps
            // currentMakeQuestionDetailFragment pointing at the visible page for the tab handlers.
            @Override
            public void setPrimaryItem(ViewGroup container, int position, Object object) {
                super.setPrimaryItem(container, position, object);
                currentMakeQuestionDetailFragment = (PrivateMakeQuestionDetailFragment) object;
            }
        });

        // A limit of five on each side keeps every page attached, so leaving a page does not
        // destroy its fragment or its state. nextPager's child count depends on this.
        viewPager.setOffscreenPageLimit(DEFAULT_QUESTION_NUM);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            // Clears every tab and then highlights the selected one with an empty label, so the
            // tab's text stays as it is. maxPosition is updated afterwards, so controlTitleView
            // sees i > maxPosition only on a newly reached page.
            @Override
            public void onPageSelected(int i) {
                clearTvState();
                controlTitleView(i, "");
                if (i > maxPosition) {
                    maxPosition = i;
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });


        // Labels each saved question's tab with its seq in Chinese numerals (第…题) and makes that
        // tab visible; the highlight this applies to each saved tab is reset in the next step.
        if (!ListUtils.isEmpty(entities)) {
            for (int i = 0; i < entities.size(); i++) {
                controlTitleView(i, "第" + ChineseNumberUtils.toChinese(entities.get(i).getSeq()) + "题");
            }

            // With five or more saved questions, the pager stays on page 0 and only that tab is
            // highlighted. Otherwise it jumps to the first unsaved page: with 3 saved, page 3 is
            // selected, and its onPageSelected clears the saved tabs' highlight and reveals the
            // fourth tab.
            if (entities.size() >= 5) {
                clearTvState();
                controlTitleView(0, "");
            } else {
                viewPager.setCurrentItem(entities.size());
            }
        }
    }

    /**
     * Opens PrivateMakeQuestionSuccessActivity with the same extras this screen was started with.
     */
    public void gotoSuccessView() {
        gotoActivity(PrivateMakeQuestionSuccessActivity.class, getBundle(), true);
    }

    /**
     * After an edit, advances the same way as after a submit, but without the success dialog.
     */
    public void editSuccess() {
        nextPager();
    }

    public void back() {

        popBackStack();

    }


    /**
     * Highlights tab i (white text on the blue rounded background), makes its container visible,
     * and replaces its text only when lable is non-empty; indexes outside 0 to 4 do nothing. Pages
     * 3 and 4 hide the hint view, and only page 3 skips translateX.
     */
    private void controlTitleView(int i, String lable) {
        switch (i) {
            case 0:
                firstQuTv.setTextColor(mContext.getResources().getColor(R.color.white));
                firstQuTv.setBackgroundResource(R.drawable.shape_blue35b9ff_26corner);
                translateX(firstQuTv, i > maxPosition);
                if (!TextUtils.isEmpty(lable)) {
                    firstQuTv.setText(lable);
                }
                break;
            case 1:
                secondFl.setVisibility(View.VISIBLE);
                secondQuTv.setTextColor(mContext.getResources().getColor(R.color.white));
                secondQuTv.setBackgroundResource(R.drawable.shape_blue35b9ff_26corner);
                translateX(secondQuTv, i > maxPosition);

                if (!TextUtils.isEmpty(lable)) {
                    secondQuTv.setText(lable);
                }
                break;
            case 2:
                threeFl.setVisibility(View.VISIBLE);
                threeQuTv.setTextColor(mContext.getResources().getColor(R.color.white));
                threeQuTv.setBackgroundResource(R.drawable.shape_blue35b9ff_26corner);
                translateX(threeQuTv, i > maxPosition);
                if (!TextUtils.isEmpty(lable)) {
                    threeQuTv.setText(lable);
                }
                break;

            case 3:
                titleDesTv.setVisibility(View.GONE);
                fourFl.setVisibility(View.VISIBLE);
                fourQuTv.setTextColor(mContext.getResources().getColor(R.color.white));
                fourQuTv.setBackgroundResource(R.drawable.shape_blue35b9ff_26corner);
                if (!TextUtils.isEmpty(lable)) {
                    fourQuTv.setText(lable);
                }
                break;
            case 4:
                titleDesTv.setVisibility(View.GONE);
                fiveFl.setVisibility(View.VISIBLE);
                fiveQuTv.setTextColor(mContext.getResources().getColor(R.color.white));
                fiveQuTv.setBackgroundResource(R.drawable.shape_blue35b9ff_26corner);
                translateX(fiveQuTv, i > maxPosition);
                if (!TextUtils.isEmpty(lable)) {
                    fiveQuTv.setText(lable);
                }
                break;
        }
    }


}
