/*
 * Full-screen countdown shown before a quiz round opens, built on BaseTeacherActivity with a
 * CountdownPresenter. It reads the round bean from the intent and exposes its answerStartTime
 * through getCountTime. The presenter calls upDateText for each value, start for the opening text
 * and startQuestion to move on. startQuestion passes the bean and title to AnswerQuestionActivity
 * and closes this screen, and onDestroy stops the countdown.
 */
package app.teacher.code.modules.subjectstudy.catchtop;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import app.teacher.code.base.BaseTeacherActivity;
import app.teacher.code.modules.subjectstudy.datasource.entity.NowAnswerBean;

import butterknife.BindView;

import com.elrira.yuwen.teacher.R;

/**
 * 答题倒计应
 */

public class CountDownTimeActivity extends BaseTeacherActivity<CountdownContract.CountdownPresenterBase> implements CountdownContract.CountdownView {


    @BindView(R.id.tv_time)
    TextView tv_time;
    private NowAnswerBean nowAnswerBean;
    private String question_title;
    /**
     * Copied from the bean in initViewsAndEvents; it stays 0 if the activity finishes for lack of
     * a bean.
     */
    private int answerStartTime;

    @Override
    protected CountdownContract.CountdownPresenterBase createPresenter() {
        return new CountdownPresenter();
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_countdown;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        nowAnswerBean = (NowAnswerBean) getIntent().getSerializableExtra("NowAnswerBean");
        // Without a bean there is nothing to count down, so the activity closes at once.
        if (nowAnswerBean == null) {
            finish();
        } else {
            answerStartTime = nowAnswerBean.getAnswerStartTime();
            question_title = getIntent().getStringExtra("question_title");
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }

    }

    @Override
    public void onBackPressed() {
    }

    @Override
    public void onClick(View view) {
    }

    @Override
    public void upDateText(String s) {
        // The animation starts before the text changes, so each new value enters at three times
        // its size and fades in.
        zanAnimation(tv_time);
        tv_time.setText(s);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the presenter's countdown so that no more callbacks reach this finished view.
        mPresenter.stopCountdown();
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    @Override
    public void startQuestion() {
        Bundle bundle = new Bundle();
        // Uses the same keys this activity reads, so AnswerQuestionActivity gets the bean and
        // title unchanged.
        bundle.putSerializable("NowAnswerBean", nowAnswerBean);
        bundle.putString("question_title", question_title);
        gotoActivity(AnswerQuestionActivity.class, bundle);
        mPresenter.showToast(nowAnswerBean.getId());
        // Finishing keeps the countdown out of the back stack.
        finish();

    }

    @Override
    public void start() {
        // Guards against the binding having been cleared.
        if (tv_time != null) {
            tv_time.setText("开始");
            // setTextSize without a unit uses sp.
            tv_time.setTextSize(130);
        }
    }

    @Override
    public int getCountTime() {
        return answerStartTime;
    }

    /**
     * Both axes scale 3 → 2 → 0.7 → 1 while alpha goes 0 → 1, all within 1000 ms, so the text dips
     * below normal size before settling at it.
     */
    private void zanAnimation(View view) {
        ObjectAnimator animatorX = ObjectAnimator.ofFloat(view, "scaleX", 3f, 2f, 0.7f, 1f);
        ObjectAnimator animatorY = ObjectAnimator.ofFloat(view, "scaleY", 3f, 2f, 0.7f, 1f);
        ObjectAnimator animatorAlpha = ObjectAnimator.ofFloat(view, "alpha", 0, 1f);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(animatorX, animatorY, animatorAlpha);
        animatorSet.setDuration(1000);
        animatorSet.start();
    }

}
