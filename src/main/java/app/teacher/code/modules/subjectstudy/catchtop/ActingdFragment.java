/*
 * Shows the quiz round in progress, built from a NowAnswerBean passed in the fragment arguments or
 * later through setAnswer. showAnswer picks between an empty layout and the content layout.
 * bindAnswerDetails then shows one status view, chosen by the answer flag, the user's answer
 * status and a stored round id, and starts a countdown to the round's end. The go-to-answer click
 * stops that timer and opens CountDownTimeActivity with the same bean. When the timer finishes it
 * asks the host activity to refresh; destroying the view cancels it.
 */
package app.teacher.code.modules.subjectstudy.catchtop;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import org.aspectj.lang.JoinPoint;

import app.teacher.code.modules.subjectstudy.config.CommonUtils;
import app.teacher.code.modules.subjectstudy.datasource.SubjectStudyPrefKeys;
import app.teacher.code.modules.subjectstudy.datasource.entity.NowAnswerBean;
import app.teacher.code.modules.subjectstudy.dialog.PlayRulesDialog;
import app.teacher.code.modules.subjectstudy.statistics.ThemeEventTracker;

import com.common.code.utils.DensityUtils;
import com.common.code.utils.ListUtils;
import com.umeng.socialize.UMShareAPI;
import com.elrira.library.utils.SharedPrefs;
import com.elrira.yuwen.teacher.R;

/**
 * Description 进行中的答题
 */
public class ActingdFragment extends Fragment implements View.OnClickListener {

    TextView gotoAnswerText,endPromptText,descText,successStateText,succCountText,totalAwardText,openingRewardText,countdownText;
    RelativeLayout buttonLayout,failedButtonLayout,emptyLayout,contentLayout;
    private NowAnswerBean nowAnswer;
    /**
     * Holds at most one live timer: startCountdown and the click handler cancel the previous one
     * through cancelCountdown.
     */
    private CountDownTimer countDownTimer;

    /**
     * Copied from the bean in showAnswer; 0 and 1 select specific views in bindAnswerDetails, and
     * every other value falls through to the failed layout.
     */
    private int userAnswerStatus;
    String userInviteCode = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_acting, null);
        countdownText =  rootView.findViewById(R.id.tv_common_text);
        contentLayout = rootView.findViewById(R.id.rl_content);
        emptyLayout = rootView.findViewById(R.id.rl_empty);
        endPromptText = rootView.findViewById(R.id.tv_end_promtp);
        totalAwardText = rootView.findViewById(R.id.tv_total_award);
        gotoAnswerText =  rootView.findViewById(R.id.tv_goto_answer);
        failedButtonLayout =  rootView.findViewById(R.id.rl_button_failed);
        successStateText =  rootView.findViewById(R.id.tv_success_state);
        succCountText =  rootView.findViewById(R.id.tv_succcount);
        buttonLayout =  rootView.findViewById(R.id.rl_button);
        openingRewardText =  rootView.findViewById(R.id.tv_opening_reward);
        descText =  rootView.findViewById(R.id.tv_des);
        descText.setText("暂无进行中的答题");
        rootView.findViewById(R.id.iv_play_rules).setOnClickListener(this);

        // Requires arguments carrying the bean under the key "NowAnswerBean" before the view is
        // created; a missing bean under that key lands in the empty layout.
        nowAnswer = (NowAnswerBean)getArguments().getSerializable("NowAnswerBean");
        showAnswer(nowAnswer);
        return rootView;
    }

    protected void showAnswer(NowAnswerBean nowAnswer) {
        // A null bean only swaps layouts, so userInviteCode and userAnswerStatus keep whatever a
        // previous bean set.
        if(nowAnswer == null){
            contentLayout.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        }else{
            contentLayout.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            userInviteCode = nowAnswer.getUserInviteCode();
            userAnswerStatus = nowAnswer.getUserAnswerStatus();
            bindAnswerDetails(nowAnswer);
        }
    }


    /**
     * 绑定数据
     */
    private void bindAnswerDetails(NowAnswerBean nowAnswer) {
        endPromptText.setText("本轮结束还剩");

        // Every status view is hidden first so that a rebind through setAnswer leaves only the one
        // chosen below visible.
        hideStatusViews();
        // Answer flag "2" wins over the user's status and shows only the bean's bak words, with no
        // success count.
        if("2".equals(nowAnswer.getAnswerFlag())){
            openingRewardText.setVisibility(View.VISIBLE);
            openingRewardText.setText(nowAnswer.getBakWords());
        }else if(userAnswerStatus == 0 ){
            // Status 0 with this round's id stored in preferences is shown like a finished
            // attempt: the failed buttons and success count replace the go-to-answer button.
            if((SharedPrefs.getString(SubjectStudyPrefKeys.getHasThroughenKey(),"")).equals(nowAnswer.getId())){
                failedButtonLayout.setVisibility(View.VISIBLE);
                showSuccessText(nowAnswer.getSuccRushCount()+"人闯关成功");
            }else{
                gotoAnswerText.setVisibility(View.VISIBLE);
            }
        }else if(userAnswerStatus == 1){
            buttonLayout.setVisibility(View.VISIBLE);
            showSuccessText(nowAnswer.getSuccRushCount()+"人闯关成功");
        }else{
            failedButtonLayout.setVisibility(View.VISIBLE);
            showSuccessText(nowAnswer.getSuccRushCount()+"人闯关成功");
        }

        gotoAnswerText.setOnClickListener(this);
        if(nowAnswer!=null) {
            startCountdownFromAnswer(nowAnswer);
            // The total price is truncated toward zero for display, e.g. 99.9 shows as "99".
            totalAwardText.setText(""+(new Double(nowAnswer.getTotalPrice())).intValue());
        }
    }

    /**
     * 显示成功文字
     */
    private void showSuccessText(String countStr) {
        SpannableString spannableString = new SpannableString(countStr);
        // Colours from the start through "人", so "12人闯关成功" gives indexOf 2 and colours "12人";
        // every caller appends that character.
        int indexOf = countStr.indexOf("人");
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color._9D8EE6)),0,indexOf+1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        succCountText.setText(spannableString);
        succCountText.setVisibility(View.VISIBLE);
    }

    /**
     * 开始倒计时
     */
    private void startCountdownFromAnswer(NowAnswerBean nowAnswer) {
        // The end value is taken as remaining milliseconds and cut to whole seconds, e.g. 90500
        // becomes 90; zero or less starts no new timer.
        if(nowAnswer.getEndTimeMill() > 0){
            startCountdown((int)(nowAnswer.getEndTimeMill() / 1000));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_play_rules:
                new PlayRulesDialog(getActivity()).show();
                break;
            case R.id.tv_goto_answer:
                //去答题
                    Bundle bundle = new Bundle();
                    // With no questions the click only shows a toast and returns, leaving the
                    // countdown running and opening nothing.
                    if(ListUtils.isEmpty(nowAnswer.getQuestionList())){
                        Toast.makeText(getActivity(),"暂无题目",Toast.LENGTH_SHORT).show();
                        return;
                    }
                // Stops the timer before leaving, so its onFinish cannot call the host's onResume
                // while the quiz activity is open.
                cancelCountdown();
                ThemeEventTracker.trackThemeLearningContentClickWithHomeButton("实验知识问答",nowAnswer.getStartTime(),"去答题");
                    bundle.putSerializable("NowAnswerBean",nowAnswer);
                    // The title uses the raw total price, unlike the truncated value shown on
                    // screen.
                    bundle.putString("question_title", "瓜分"+nowAnswer.getTotalPrice()+"元");
                    Intent intent = new Intent(getActivity(), CountDownTimeActivity.class);
                    intent.putExtras(bundle);
                    startActivity(intent);
                break;
            default:
                break;
        }
    }
    public void cancelCountdown(){
        if(countDownTimer!=null){
            countDownTimer.cancel();
        }
    }

      /**
     * 倒计时
     */
    public void startCountdown(long time) {
        cancelCountdown();
        // Seconds are turned back into milliseconds with 50 ms added, e.g. 90 s runs for 90050 ms,
        // ticking once a second.
        countDownTimer = new CountDownTimer(time * 1000 + 50, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                String timeStr = CommonUtils.formatDuration(millisUntilFinished);
                // Only the "天" character is set to 14dp; getActivity is checked because ticks can
                // still arrive after the fragment is detached.
                int indexOf = timeStr.indexOf("天");
                SpannableString spannableString = new SpannableString(timeStr);
                if(indexOf>=0){
                    if(getActivity()!=null){
                        AbsoluteSizeSpan span = new AbsoluteSizeSpan(DensityUtils.dp2px(getActivity(), 14.0F));
                        spannableString.setSpan(span, indexOf, indexOf +1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
                countdownText.setText(spannableString);
                Log.e("ActingdFragment",millisUntilFinished+"");
            }

            @Override
            public void onFinish() {
                // Shows a zero time, then calls the host's onResume to reload data; the cast
                // assumes the host is CatchTopActivity and is skipped when detached.
                countdownText.setText("0:0:0");
                if(((CatchTopActivity)getActivity())!=null){
                    ((CatchTopActivity)getActivity()).onResume();
                }
            }
        }.start();
    }

    @Override
    public void onDestroyView() {
        // Cancelling here stops ticks from writing into views that are being torn down.
        cancelCountdown();
        super.onDestroyView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results on to UMShareAPI so that its share and login callbacks complete for flows
        // started from this fragment.
        UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Public rebind entry; it touches the views, so it works only after onCreateView has run.
     */
    public void setAnswer(NowAnswerBean nowAnswerBean) {
        nowAnswer = nowAnswerBean;
        showAnswer(nowAnswer);
    }

    /**
     * 隐藏用来表示状态的view
     */
    private void hideStatusViews() {
        // INVISIBLE rather than GONE keeps each view's space, so the layout does not shift between
        // states.
        gotoAnswerText.setVisibility(View.INVISIBLE);
        buttonLayout.setVisibility(View.INVISIBLE);
        failedButtonLayout.setVisibility(View.INVISIBLE);
        succCountText.setVisibility(View.INVISIBLE);
        openingRewardText.setVisibility(View.INVISIBLE);
    }

    /** Runs onCreateView for its around-closure. */
    static View createFragmentView(ActingdFragment fragment, LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, JoinPoint joinPoint) {
        // Passes straight through to onCreateView with the same arguments; the join point is not
        // read.
        return fragment.onCreateView(inflater, container, savedInstanceState);
    }
}
