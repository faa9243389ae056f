/*
 * Runs the teacher registration screen: it reads the phone number, verification code and password
 * from the form, logs an analytics event for each tap, and passes the cleaned-up values to the
 * presenter made in createPresenter. The presenter drives the screen back through the view methods
 * below. It shows and hides the loading dialog, posts toasts, sets the send-code label and its
 * clickability, fills in the phone field, and moves to the main, school-choice or login screens.
 * Field binding and click routing come from the annotations on the fields and on onClick.
 */
package app.teacher.code.modules.register;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.teacher.code.base.BaseTeacherActivity;
import app.teacher.code.modules.listener.FocusTrackListener;
import app.teacher.code.modules.listener.PhoneNumberWatcher;
import app.teacher.code.modules.login.CodeLoginActivity;
import app.teacher.code.modules.main.MainActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.code.utils.KeyboardUtils;
import com.common.code.utils.event.EventLogger;
import com.elrira.library.base.ActivityStack;
import com.elrira.yuwen.teacher.R;

/**
 * 注册界面
 */
public class RegisterActivity extends BaseTeacherActivity<ExampleQuestionContract.ExampleQuestionPresenter> implements ExampleQuestionContract.ExampleQuestionView {

    @BindView(R.id.phone_et)
    EditText phoneEt;
    @BindView(R.id.delete_iv)
    ImageView deleteIv;
    @BindView(R.id.code_et)
    EditText codeEt;
    @BindView(R.id.sendcode_tv)
    TextView tvSendcode;
    @BindView(R.id.pwd_et)
    EditText pwdEt;
    @BindView(R.id.reg_tv)
    Button regTv;
    @BindView(R.id.login_tv)
    TextView loginTv;
    @BindView(R.id.top_title_tv)
    TextView top_title_tv;
    @BindView(R.id.return_iv)
    View return_iv;

    @Override
    protected ExampleQuestionContract.ExampleQuestionPresenter createPresenter() {
        return new RegisterPresenterImpl();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.register_activitiy;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        EventLogger.recordEvent("Reg_Page_View");
        top_title_tv.setText(R.string.welcome_teacher_come);

        phoneEt.addTextChangedListener(new PhoneNumberWatcher(phoneEt, null));
        pwdEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Action id 6 is EditorInfo.IME_ACTION_DONE, so pressing Done on the password
                // keyboard hides it; returning false still lets the system run its default
                // handling for the action.
                if (actionId == 6) {
                    KeyboardUtils.hideKeyboard(phoneEt);
                }
                return false;
            }
        });

        // Focus changes log the same event names as the taps on these fields in onClick.
        phoneEt.setOnFocusChangeListener(new FocusTrackListener("Reg_Phone"));
        codeEt.setOnFocusChangeListener(new FocusTrackListener("Reg_Code"));
    }

    @Override
    public int defaultThemeId() {
        return R.color.white;
    }

    @OnClick({R.id.return_iv, R.id.phone_et, R.id.code_et, R.id.sendcode_tv, R.id.reg_tv, R.id.login_tv})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.return_iv:
                popBackStack();
                break;
            case R.id.phone_et:
                EventLogger.recordEvent("Reg_Phone");
                break;
            case R.id.code_et:
                EventLogger.recordEvent("Reg_Code");
                break;
            case R.id.sendcode_tv:
                EventLogger.recordEvent("Reg_Get_Code");
                // Spaces are stripped from the phone text, so a field showing "138 0013 8000" is
                // sent as "13800138000".
                mPresenter.sendVerifyCode(phoneEt.getText().toString().trim().replace(" ", ""));
                break;
            case R.id.reg_tv:
                EventLogger.recordEvent("Reg_Reg");
                // Only the phone loses inner spaces; password and code are just trimmed at both
                // ends.
                mPresenter.register(phoneEt.getText().toString().trim().replace(" ", ""),
                        pwdEt.getText().toString().trim(), codeEt.getText().toString().trim());
                break;

            case R.id.login_tv:
                EventLogger.recordEvent("Reg_Login");
                gotoLoginView("");
                break;
            default:
                break;
        }
    }

    @Override
    public void showLoading() {
        showLoadingDialog("");
    }

    @Override
    public void dissLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void toast(String tip) {
        showToast(tip);
    }

    @Override
    public void showNetError() {
    }

    @Override
    public void showCodeNumber(String number) {
        tvSendcode.setText(number);
    }

    @Override
    public void setClickableCodeTv(boolean enabled) {
        tvSendcode.setClickable(enabled);
    }

    public void gotoMainView() {
        gotoActivity(MainActivity.class);
    }

    public void gotoLoginView(String phone) {
        // Reuses a login screen already on the activity stack by finishing this one instead of
        // opening a second copy; only when none is found is a new CodeLoginActivity started.
        for (Activity activity : ActivityStack.getInstance().getActivities()) {
            if (activity instanceof CodeLoginActivity) {
                setResult(0);//登录页面出现了，这个页面就可以销毁了
                finish();
                return;
            }
        }
        gotoActivity(CodeLoginActivity.class);
    }

    @Override
    public void gotoCompleteView() {
        gotoActivity(ChooseSchoolActivity.class);
    }

    @Override
    public Bundle getBundle() {
        // Exposes the launching intent's extras to the presenter; this is null when the intent
        // carried none.
        return getIntent().getExtras();
    }

    @Override
    public void setPhone(String phone) {
        phoneEt.setText(phone);
        phoneEt.setSelection(phone.length() + 2);
    }

    @Override
    public String setDefinedSensorTitle() {
        return "注册";
    }
}
