/*
 * Shows an upcoming quiz round before it starts: its start time, total prize and a booking button,
 * or an empty state when there is no round. onCreateView inflates the layout, takes the
 * NowAnswerBean passed in the arguments and hands it to showAnswer. showAnswer switches between
 * the empty and content layouts and calls bindAnswer to fill the fields. setAnswerBean runs the
 * same path for a later bean. Tapping the button calls orderAnswer, which books the round through
 * SubjectStudyRepository and, on success, gives the button its booked look and calls the host
 * CatchTopActivity's onResume.
 */
package app.teacher.code.modules.subjectstudy.catchtop;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import org.aspectj.lang.JoinPoint;

import app.teacher.code.base.CallbackObserver;
import app.teacher.code.datasource.entity.ResultUtils;
import app.teacher.code.modules.subjectstudy.datasource.SubjectStudyRepository;
import app.teacher.code.modules.subjectstudy.datasource.entity.NowAnswerBean;
import app.teacher.code.modules.subjectstudy.dialog.PlayRulesDialog;

import com.common.code.utils.DateUtils;
import com.common.code.utils.RxSchedulers;
import com.umeng.socialize.UMShareAPI;
import com.elrira.yuwen.teacher.R;

/**
 * 答题预显界面
 */
public class CommingFragment extends Fragment implements View.OnClickListener {
    private TextView monthText;//月份
    private TextView endPromptText;//结束时间提示语
    private TextView totalAwardText;//总奖金
    private TextView gotoAnswerText;//去答题
    private TextView successCountText;
    private TextView descText;
    private RelativeLayout contentLayout;
    private RelativeLayout emptyLayout;
    private NowAnswerBean answerBean;
    /**
     * 0 means the user has not booked this round; bindAnswer treats any other value as booked.
     */
    private int predatedFlag = 0;//是否预约
    /**
     * Copied from the bean in showAnswer; it starts empty so it is never null before a bean
     * arrives.
     */
    private String inviteCode = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the container argument is not used and no layout params
        // come from it.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_not_finished, null, false);
        endPromptText = (TextView) view.findViewById(R.id.tv_end_promtp);
        totalAwardText = (TextView) view.findViewById(R.id.tv_total_award);
        monthText = (TextView) view.findViewById(R.id.tv_common_month);
        gotoAnswerText = (TextView) view.findViewById(R.id.tv_goto_answer);
        contentLayout = (RelativeLayout) view.findViewById(R.id.rl_content);
        successCountText = (TextView) view.findViewById(R.id.tv_succcount);
        emptyLayout = (RelativeLayout) view.findViewById(R.id.rl_empty);
        descText = (TextView) view.findViewById(R.id.tv_des);
        // Set once here; the empty layout only becomes visible when showAnswer receives null.
        descText.setText("暂无将开始的答题");
        view.findViewById(R.id.iv_play_rules).setOnClickListener(this);
        // Requires arguments to be set; a missing "AfterAnswerBean" entry yields null, which leads
        // to the empty state.
        answerBean = (NowAnswerBean) getArguments().getSerializable("AfterAnswerBean");
        showAnswer(answerBean);
        return view;
    }

    /**
     * Null shows only the empty layout; a bean hides it, shows the content layout, keeps the
     * invite code and fills the fields. The views from onCreateView must already exist.
     */
    protected void showAnswer(NowAnswerBean result) {
        if (result == null) {
            emptyLayout.setVisibility(View.VISIBLE);
            contentLayout.setVisibility(View.GONE);
        } else {
            emptyLayout.setVisibility(View.GONE);
            contentLayout.setVisibility(View.VISIBLE);
            inviteCode = result.getUserInviteCode();
            bindAnswer(result);
        }
    }

    private void bindAnswer(NowAnswerBean result) {
        if (result != null) {
            // Both dates are cut to yyyy-MM-dd first, so only the calendar day counts, not the
            // hour. The values 0, 1 and 2 get the today, tomorrow and day-after-tomorrow labels
            // followed by HH:mm; any other value falls through to a full date.
            long day = DateUtils.daysBetween(DateUtils.formatDate(result.getStartTime(), "yyyy-MM-dd"), DateUtils.formatNow("yyyy-MM-dd"));
            if (day == 0) {
                String time = DateUtils.formatDate(result.getStartTime(), "HH:mm");
                String start = "今天 " + time;
                monthText.setText(start);
            } else if (day == 1) {
                String time = DateUtils.formatDate(result.getStartTime(), "HH:mm");
                String start = "明天 " + time;
                monthText.setText(start);
            } else if (day == 2) {
                String time = DateUtils.formatDate(result.getStartTime(), "HH:mm");
                String start = "后天 " + time;
                monthText.setText(start);
            } else {
                // For a start of 5 March 14:30 the text is "3月05日14:30"; indexOf gives 1 for 月 and
                // 4 for 日, so only those two one-character ranges are set to 13 dip (the true flag
                // makes the size dip), while the digits keep the view's own size.
                String date = DateUtils.formatDate(result.getStartTime(), "M月dd日HH:mm");
                SpannableString startSpan = new SpannableString(date);
                int endResult = date.indexOf("月");
                int stopResult = date.indexOf("日");
                startSpan.setSpan(new AbsoluteSizeSpan(13, true), endResult, endResult + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                startSpan.setSpan(new AbsoluteSizeSpan(13, true), stopResult, stopResult + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                monthText.setText(startSpan);
            }
            // intValue drops the fraction, so a total of 99.9 shows as "99".
            totalAwardText.setText(Integer.toString(new Double(result.getTotalPrice()).intValue()));
            predatedFlag = result.getUserPredatedFlag();
            if (predatedFlag == 0) {
                gotoAnswerText.setText("预约");
                // Enabled only while unbooked; a disabled TextView gets no clicks, so the listener
                // set below only fires for an unbooked round.
                gotoAnswerText.setEnabled(true);
                gotoAnswerText.setBackgroundResource(R.drawable.img_order_now);
                gotoAnswerText.setTextColor(getActivity().getResources().getColor(R.color.white));
            } else {
                gotoAnswerText.setText("已预约");
                gotoAnswerText.setEnabled(false);
                gotoAnswerText.setBackgroundResource(R.drawable.img_button_ordered);
                gotoAnswerText.setTextColor(getActivity().getResources().getColor(R.color._F6533D));
            }
            // Shares its listener with the rules icon; onClick tells them apart by view id.
            gotoAnswerText.setOnClickListener(this);
            endPromptText.setText("开始时间");
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_play_rules:
                PlayRulesDialog rulesDialog = new PlayRulesDialog(getActivity());
                rulesDialog.show();
                break;
            case R.id.tv_goto_answer:
                // Uses the bean held in answerBean, which setAnswerBean can replace after
                // creation.
                orderAnswer(answerBean.getId());
                break;
            default:
                break;
        }

    }

    // 预约答题
    private void orderAnswer(String id) {
        // The request runs through flowableIoMain, so the callbacks below update views on the main
        // thread.
        SubjectStudyRepository.getInstance().orderActivity(id)
                .compose(RxSchedulers.<ResultUtils>flowableIoMain())
                .subscribe(new CallbackObserver<ResultUtils>(null) {

                    @Override
                    public void onSuccess(ResultUtils entity) {
                        // Gives the button the same look as the booked branch of bindAnswer;
                        // predatedFlag itself is not changed here.
                        gotoAnswerText.setText("已预约");
                        gotoAnswerText.setEnabled(false);
                        gotoAnswerText.setBackgroundResource(R.drawable.img_button_ordered);
                        // Reads the colour through the view's resources rather than getActivity().
                        gotoAnswerText.setTextColor(gotoAnswerText.getResources().getColor(R.color._F6533D));
                        // Skipped when detached; otherwise the host is cast to CatchTopActivity
                        // and its onResume is called directly, so this fragment must live in that
                        // activity.
                        if (getActivity() != null) {
                            ((CatchTopActivity) getActivity()).onResume();
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        // Shows the failure message as a short toast.
                        Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands the result on to UMShareAPI so share flows started from this screen get their
        // callback.
        UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Rebinds with a new bean; onCreateView must have run first because showAnswer writes to its
     * views. Null switches to the empty state.
     */
    public void setAnswerBean(NowAnswerBean afterAnswerBean) {
        answerBean = afterAnswerBean;
        showAnswer(answerBean);
    }

    /** Runs onCreateView for its around-closure. */
    static View createContentView(CommingFragment fragment, LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, JoinPoint joinPoint) {
        return fragment.onCreateView(inflater, container, savedInstanceState);
    }
}
