/*
 * Runs a timed quiz round. getData reads a NowAnswerBean from the intent, and the view pager then
 * shows one AnswerQuestionFragment per question, restarting the countdown each time a page is
 * selected. A fragment reports either a question id, meaning a wrong answer, or an empty value,
 * meaning a correct one. A wrong answer or a timeout shows the revival panel when userCardFlag is
 * non-zero and otherwise submits the result. The share dialog can call loadReviveCard, and
 * cardResult then resumes the quiz or submits. failResult stores resultFlag before calling the
 * presenter, so getFlag, getActivityId and getQuestionIds return the values for that submission,
 * and catchTopResult opens the result screen and finishes.
 */
package app.teacher.code.modules.subjectstudy.catchtop;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.teacher.code.base.BaseTeacherActivity;
import app.teacher.code.modules.listener.ValueCallback;
import app.teacher.code.modules.subjectstudy.config.CommonUtils;
import app.teacher.code.modules.subjectstudy.datasource.entity.MillionAnswerMainEntity;
import app.teacher.code.modules.subjectstudy.datasource.entity.NowAnswerBean;
import app.teacher.code.modules.subjectstudy.datasource.entity.PutResultEntity;
import app.teacher.code.modules.subjectstudy.datasource.entity.RevivalCardEntity;
import app.teacher.code.modules.subjectstudy.view.CircleProgress;
import app.teacher.code.modules.subjectstudy.view.CustomViewPager;
import app.teacher.code.modules.subjectstudy.view.QuestionCountDownTimer;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.code.utils.ListUtils;
import com.elrira.yuwen.teacher.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AnswerQuestionActivity extends BaseTeacherActivity<CatchTopContract.CatchTopPresenterBase> implements CatchTopContract.CatchTopView {


    @BindView(R.id.viewpager)
    CustomViewPager viewpager;
    @BindView(R.id.progress)
    CircleProgress progress;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.tv_give_up)
    TextView tvGiveUpl;
    @BindView(R.id.rl_answer_question)
    RelativeLayout rlAnswerQuestion;
    @BindView(R.id.failed)
    ConstraintLayout failed;

    private QuestionCountDownTimer countDownTimer;

    private List<MillionAnswerMainEntity.QuestionListBean> questionList = new ArrayList<>();
    private String resultFlag = "0";//答题结果标识 0答错  1全部答对
    private String title;
    private String activityId = "";
    /**
     * Seconds allowed per question, replaced by the bean's getQuestionEndTime. It is multiplied by
     * 1000 for both the progress ring's maximum and the timer length.
     */
    private int countDownTime = 10;
    private String totalMoney;
    /**
     * A non-zero value means a wrong answer or a timeout shows the revival panel instead of
     * submitting. It is set from the bean and again from each cardResult.
     */
    private int userCardFlag = 1;

    //用户答错得题目id
    private StringBuilder failQuestionIds = new StringBuilder("");

    @Override
    protected CatchTopContract.CatchTopPresenterBase createPresenter() {
        return new CatchTopPresenter();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_answerquestion;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {

        title = getIntent().getStringExtra("question_title");
        // getData has to run before progress.setMaxValue below, so the ring's maximum uses the
        // bean's time rather than the default of 10.
        getData();
        initToolBar(title);
        rlAnswerQuestion.setVisibility(View.VISIBLE);
        failed.setVisibility(View.GONE);
        //设置标题栏背景白色图标
        ymlToolbar.setTitleBgColor(getResources().getColor(R.color.white));
        ymlToolbar.setLeftImage(R.drawable.iconfont_fanhui);
        ymlToolbar.getTitleTV().setTextColor(getResources().getColor(R.color.black));
        ymlToolbar.getLeftImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showExitDialog();
            }
        });


        // The maximum is in milliseconds, the same unit as the millisUntilFinished values passed
        // to setProgress in onTick. For example, 10 seconds gives 10000.
        progress.setMaxValue(countDownTime * 1000);
        initViewpager();
    }

    private void getData() {
        // When the extra is missing, every default stays: an empty list, so the adapter count is
        // 0, and a 10-second countdown.
        NowAnswerBean dataBean = (NowAnswerBean) getIntent().getSerializableExtra("NowAnswerBean");
        if (dataBean != null) {
            countDownTime = dataBean.getQuestionEndTime();
            questionList = dataBean.getQuestionList();
            activityId = dataBean.getId();
            totalMoney = dataBean.getTotalPrice();

            userCardFlag = dataBean.getUserCardFlag();
        }

    }


    private void initViewpager() {

        // Each page gets a new fragment whose arguments carry its position and that question's
        // bean, cast to Serializable.
        viewpager.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                AnswerQuestionFragment answerQuestionFragment = new AnswerQuestionFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("position", position);
                bundle.putSerializable("questionList", (Serializable) questionList.get(position));

                answerQuestionFragment.setArguments(bundle);
                // The callback receives a failed question id for a wrong answer, or an empty value
                // for a correct one.
                answerQuestionFragment.setCallBack(new ValueCallback() {
                    @Override
                    public void call(Object data) {

                        // Stops the current question's countdown so it does not reach onFinish
                        // while this answer is being handled.
                        if (countDownTimer != null) {
                            countDownTimer.pause();
                        }

                        String questionId = (String) data;
                        if (!TextUtils.isEmpty(questionId)) {

                            // The id is recorded first, so it is part of getQuestionIds whether
                            // the revival panel or a submission follows.
                            appendParam(questionId);

                            if (userCardFlag != 0) {
                                //答错题，弹出复活卡
                                rlAnswerQuestion.setVisibility(View.GONE);
                                failed.setVisibility(View.VISIBLE);
                            } else {
                                failResult("0");
                            }
                        } else {
                            //所有题目答对
                            if (viewpager.getCurrentItem() == questionList.size() - 1) {
                                failResult("1");
                            } else {
                                viewpager.setCurrentItem(viewpager.getCurrentItem() + 1, true);
                            }

                        }
                    }
                });
                return answerQuestionFragment;
            }

            @Override
            public int getCount() {
                return ListUtils.isEmpty(questionList) ? 0 : questionList.size();
            }
        });

        // Selecting any page starts a fresh countdown. The first page is never reported as a
        // change, so the timer for the first question is started directly below.
        viewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                startCountDownTimer();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        startCountDownTimer();
    }

    @OnClick({R.id.tv_give_up, R.id.tv_share})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_give_up:

                failResult("0");
                break;

            case R.id.tv_share:
                showShareDialog();
                break;
        }
    }

    @Override
    public int defaultThemeId() {

        return CommonUtils.hasGetpropOutput() ? R.color.status_bar_color : R.color.white;
    }


    /**
     * Any existing timer is cancelled and nulled first, so the null check always builds a new
     * timer from the current countDownTime.
     */
    public void startCountDownTimer() {
        cancelCountDownTimer();
        if (countDownTimer == null) {
            //倒计时在规定时间后多加50毫秒
            countDownTimer = new QuestionCountDownTimer(countDownTime * 1000 + 50, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (progress != null) {
                        // Shows elapsed whole seconds. For example, with countDownTime 10 and 7040
                        // ms left, 7040 / 1000 = 7, so the text is "3".
                        int progressValue = (int) (millisUntilFinished / 1000);
                        String time = "" + (countDownTime - progressValue);
                        progress.setProgress(millisUntilFinished, time);
                    }
                }

                @Override
                public void onFinish(long progress) {

                    countDownTimer.cancel();

                    // Fills the ring to its maximum and shows "0" at timeout.
                    AnswerQuestionActivity.this.progress.setProgress(countDownTime * 1000, "0");

                    // A timeout takes the same branch as a wrong answer, but no question id is
                    // appended.
                    if (userCardFlag != 0) {
                        //答错题，弹出复活卡
                        rlAnswerQuestion.setVisibility(View.GONE);
                        failed.setVisibility(View.VISIBLE);
                    } else {
                        failResult("0");
                    }
                }
            };
        }

        countDownTimer.start();

    }

    /**
     * Nulling the field makes the pause calls and the next startCountDownTimer skip or replace the
     * old timer.
     */
    public void cancelCountDownTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public String getActivityId() {
        return activityId;
    }

    @Override
    public String getFlag() {
        return resultFlag;
    }

    @Override
    public void catchTopResult(PutResultEntity dataBean) {

        // A null result still finishes the activity, just without opening the result screen.
        if (dataBean != null) {

            Bundle bundle = new Bundle();
            bundle.putSerializable("NowAnswerBean", dataBean);
            bundle.putString("question_title", title);
            bundle.putString("resultFlag", resultFlag);
            gotoActivity(CatchTopResultActivity.class, bundle);

        }

        finish();
    }

    @Override
    public void cardResult(RevivalCardEntity cardEntity) {
        // A card clears the failure: its flag replaces userCardFlag, the question panel comes
        // back, and the quiz either moves past the failed question or submits "1" if that question
        // was the last. A null card submits "0".
        if (cardEntity != null) {

            userCardFlag = cardEntity.getUserCardFlag();

            failed.setVisibility(View.GONE);
            rlAnswerQuestion.setVisibility(View.VISIBLE);

            //所有题目答对
            if (viewpager.getCurrentItem() == viewpager.getAdapter().getCount() - 1) {
                failResult("1");
            } else {
                viewpager.setCurrentItem(viewpager.getCurrentItem() + 1);
            }
        } else {
            failResult("0");
        }
    }

    @Override
    public String getQuestionIds() {
        return failQuestionIds.toString();
    }

    /**
     * resultFlag has to be set before submitAnswer so that getFlag returns this call's value.
     */
    private void failResult(String flag) {
        resultFlag = flag;
        mPresenter.submitAnswer();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops the ticks and onFinish from touching views after the activity is
        // destroyed.
        cancelCountDownTimer();
    }

    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    /**
     * Pauses the countdown while the dialog is open. Confirming submits "0", and cancelling
     * restarts the countdown.
     */
    private void showExitDialog() {
        if (countDownTimer != null) {
            countDownTimer.pause();
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setMessage("退出则本期答题失败，确定退出吗？");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

                failResult("0");

            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                countDownTimer.start();
            }
        });
        builder.show();
    }

    public void showShareDialog() {
        // Tapping share here asks the presenter for a revival card through loadReviveCard.
        CatchTopShareDialog reportDialog = new CatchTopShareDialog(mContext, "0", totalMoney);
        reportDialog.setShareListener(new ValueCallback() {
            @Override
            public void call(Object data) {
                mPresenter.loadReviveCard();
            }
        });
        reportDialog.showAtBottom(rlAnswerQuestion);
    }

    /**
     * Builds a comma-separated id list. For example, appending "12" and then "34" gives "12,34"
     * with no leading comma.
     */
    private void appendParam(String id) {
        if (TextUtils.isEmpty(failQuestionIds)) {
            failQuestionIds.append(id);
        } else {
            failQuestionIds.append("," + id);
        }
    }

}
