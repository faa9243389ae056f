/*
 * Lets the teacher type a custom reward of at most 30 characters and returns it to the calling
 * screen. The text can be prefilled from the mText extra. A watcher keeps the counter label in
 * step with the input and cuts longer input back to 30 characters. Confirm returns non-empty text
 * as definedWord with RESULT_OK, while cancel just finishes.
 */
package app.teacher.code.modules.arrangehw;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.teacher.code.base.BaseTeacherActivity;
import app.teacher.code.analytics.AnalyticsTracker;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.code.utils.event.EventLogger;
import com.elrira.library.base.BasePresenter;
import com.elrira.yuwen.teacher.R;

public class UserDefinedRewardActivity extends BaseTeacherActivity {

    @BindView(R.id.medittext)
    EditText medittext; //输入框
    @BindView(R.id.text_count)
    TextView text_count;    //输入提示
    @BindView(R.id.clear_text)
    ImageView clear_text;   //清除按钮
    @BindView(R.id.cancle_button)
    TextView cancle_button; //取消按钮
    @BindView(R.id.done_button)
    TextView done_button;   //确定按钮

    /**
     * No presenter and no loading target, because this screen makes no requests.
     */
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.user_defined_reward_layout;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        Bundle bundle = getIntent().getExtras();
        if(null != bundle) {
            String content = bundle.getString("mText");
            if(!TextUtils.isEmpty(content)) {
                medittext.setText(content);
                // Puts the cursor after the prefilled text.
                medittext.setSelection(content.length());
            }
        }
        // The watcher is added after the prefill, so the prefilled text does not pass through the
        // 30-character check or update the counter.
        initListener();
    }


    /**
     * 为控件注册事件监听
     */
    private void initListener() {
        medittext.addTextChangedListener(new TextWatcher() {
            /**
             * 编辑框的内容改变前的回调方法
             */
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            /**
             * 编辑框的内容发生改变之时的回调方法
             */
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            //编辑框的内容改变以后,用这个方法来回调
            public void afterTextChanged(Editable s) {
                // Above 30 characters the text is cut to its first 30; for example, a 35-character
                // paste keeps characters 0 to 29. setText then fires this watcher again with
                // length 30, and that second call updates the counter.
                if(s.length()<=30){
                    text_count.setText("" + s.length());
                }else {
                    String text = s + "";
                    text = text.substring(0, 30);
                    medittext.setText(text);
                    // Moves the cursor to the end, after the 30th character.
                    medittext.setSelection(30);
                }
            }
        });
    }

    @OnClick({R.id.done_button, R.id.cancle_button, R.id.clear_text})
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.done_button:  //点击确定按钮
                EventLogger.recordEvent("Homework_Reward_SelfDefine_Confirm_BtnClick");
                String editContent = medittext.getText() + "";
                // Only fully empty input is rejected; whitespace-only text is returned unchanged.
                if(TextUtils.isEmpty(editContent)) {
                    showToast("请输入文本");
                } else {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString("definedWord", editContent);
                    intent.putExtras(bundle);
                    // The result is set before finish so the caller receives it. Tracking runs
                    // afterwards, and any exception there is only printed.
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                    try {
                        AnalyticsTracker.trackInput("作业自定义奖励", "布置作业", "作业自定义奖励", editContent);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case R.id.cancle_button:    //点击取消按钮
                // Finishing without calling setResult gives the caller RESULT_CANCELED.
                finish();
                break;
            case R.id.clear_text:   //清除内容
                // Clearing fires the watcher, so the counter shows 0.
                medittext.setText("");
                break;
        }
    }

    @Override
    public String setDefinedSensorTitle() {
        return "自定义作业奖励";
    }
}
