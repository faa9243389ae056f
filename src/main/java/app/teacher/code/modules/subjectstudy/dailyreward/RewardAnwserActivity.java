/*
 * Collects a typed answer for a question and hands submission to IntegralSubmitPresenter. The
 * question title, share config and question state arrive as intent extras and are kept for later
 * use. A text watcher keeps a live character count. After a successful submit, success forwards
 * the stored extras to the result screen, finishes, and sends a local refresh broadcast.
 */
package app.teacher.code.modules.subjectstudy.dailyreward;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.teacher.code.base.BaseTeacherActivity;
import app.teacher.code.datasource.entity.GetQuestionEntity;
import app.teacher.code.modules.subjectstudy.config.CommonUtils;
import app.teacher.code.modules.subjectstudy.statistics.ThemeEventTracker;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.code.utils.KeyboardUtils;
import com.elrira.library.utils.DialogUtils;
import com.elrira.yuwen.teacher.R;

public class RewardAnwserActivity extends BaseTeacherActivity<IntegralContract.IntegralBasePresenter> implements IntegralContract.IntegralView {

    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_question)
    TextView tvQuestion;
    @BindView(R.id.tv_ems_conts)
    TextView tvEmsConts;

    /**
     * Read from the intent in initViewsAndEvents and passed on unchanged in success; null when the
     * launching intent carried no such extra.
     */
    private GetQuestionEntity.ShareConfig shareConfig;
    private String title;
    private String themeIssueState;


    @Override
    protected IntegralContract.IntegralBasePresenter createPresenter() {
        return new IntegralSubmitPresenter();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_rewardanswer;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        // The title is shown above the input and is also used when the answering event is tracked.
        title = getIntent().getStringExtra("question_title");
        tvQuestion.setText(title);
        shareConfig = (GetQuestionEntity.ShareConfig) getIntent().getSerializableExtra("question_share_entity");
        themeIssueState=getIntent().getStringExtra("reward_question_state");
        KeyboardUtils.showKeyboard(etContent);
        initListener();

    }

    @Override
    public int defaultThemeId() {
        return CommonUtils.hasGetpropOutput()?R.color.status_bar_color:R.color.white;
    }

    @Override
    @OnClick({R.id.tv_cancel, R.id.tv_release})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                KeyboardUtils.hideKeyboard(etContent);
                finish();
                break;
            case R.id.tv_release:
                // Submission starts only when the field has text; whitespace-only text still
                // counts as non-empty.
                if (!TextUtils.isEmpty(etContent.getText().toString()))
                    mPresenter.submitAnswer();
                else {
                    showToast("");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back hides the keyboard before finishing, just like the cancel button.
        KeyboardUtils.hideKeyboard(etContent);
        finish();
    }

    @Override
    public String getQuestionId() {
        // Read from the intent on every call rather than cached.
        return getIntent().getStringExtra("questionId");
    }

    @Override
    public String getAnswer() {
        return etContent.getText().toString();
    }

    /**
     * Order: the keyboard is hidden, the result screen opens with the share config, state and
     * reward count extras, the event is tracked, and this screen finishes. Then a "reward_refresh"
     * local broadcast reaches any receiver registered for that action in this process.
     */
    @Override
    public void success() {
        KeyboardUtils.hideKeyboard(etContent);
        Bundle bundle = new Bundle();
        bundle.putSerializable("question_share_entity", shareConfig);
        bundle.putString("reward_question_state",themeIssueState);
        bundle.putString("question_reward_count", getIntent().getStringExtra("question_reward_count"));
        gotoActivity(QuestionCollectResultActivity.class,bundle);
        ThemeEventTracker.trackQuestionAnswering(title);
        finish();
        LocalBroadcastManager.getInstance(mContext).sendBroadcast(new Intent("reward_refresh"));
    }

    @Override
    public void showIntegralDialog(String message) {
        DialogUtils.showIntegralDialog(mContext, message);

    }

    public void initListener() {
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The count is the current character length; it is gray at zero and darker once
                // any text exists.
                tvEmsConts.setText(s.length() + "");
                if (s.length() == 0)
                    tvEmsConts.setTextColor(Color.parseColor("#999999"));
                else
                    tvEmsConts.setTextColor(Color.parseColor("#333333"));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
}
