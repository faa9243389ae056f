/*
 * Runs a reset-password screen that takes a phone number, a verification code and a new password
 * and passes them to a CodeLoginContract presenter. Clicks on the send-code, submit and back views
 * go through onClick. The presenter reports back through the loading, toast, send-code text and
 * navigation methods.
 */
package app.teacher.code.modules.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.teacher.code.base.BaseTeacherActivity;
import app.teacher.code.modules.listener.PhoneNumberWatcher;
import app.teacher.code.modules.main.MainActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrira.yuwen.teacher.R;

public class ForgetPwdActivity extends BaseTeacherActivity<CodeLoginContract.CodeLoginPresenter> implements CodeLoginContract.CodeLoginView {

    @BindView(R.id.phone_et)
    EditText phoneEt;
    @BindView(R.id.code_et)
    EditText codeEt;
    @BindView(R.id.pwd_et)
    EditText pwdEt;
    @BindView(R.id.delete_iv)
    ImageView deleteIv;
    @BindView(R.id.sendcode_tv)
    TextView sendcodeTv;
    @BindView(R.id.login_tv)
    Button login_tv;
    @BindView(R.id.return_iv)
    ImageView returnIv;

    @Override
    protected CodeLoginContract.CodeLoginPresenter createPresenter() {
        // The presenter is built without a context, unlike the code login screen.
        return new PhoneLoginPresenter();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.forget_pwd_fragment;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    public int defaultThemeId() {
        return R.color.white;
    }

    @Override
    protected void initViewsAndEvents() {
        // The formatter gets no callback here, so typing does not restyle any button.
        phoneEt.addTextChangedListener(new PhoneNumberWatcher(phoneEt, null));
    }

    @OnClick({R.id.return_iv,R.id.sendcode_tv,R.id.login_tv})
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.sendcode_tv:
                // Spaces are removed but the text is not trimmed first, unlike the code login
                // screen.
                mPresenter.sendCode(phoneEt.getText().toString().replace(" ", ""));
                break;
            case R.id.login_tv:
                // Phone, code and new password go in that order; the code and password are
                // trimmed, and no field is checked for emptiness here.
                mPresenter.loginByCode(phoneEt.getText().toString().replace(" ", ""), codeEt.getText().toString().trim(), pwdEt.getText().toString().trim());
                break;
            case R.id.return_iv:
                // Leaves this screen without submitting anything.
                popBackStack();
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
    public void toast(String msg) {
        showToast(msg);
    }

    @Override
    public void showNetError() {

    }

    @Override
    public void showCodeNumber(String text) {
        sendcodeTv.setText(text);
    }

    @Override
    public void setClickableCodeTv(boolean clickable) {
        sendcodeTv.setClickable(clickable);
    }


    @Override
    public void gotoMainView() {
        // Calls gotoActivity without the extra true flag that the code login screen passes.
        gotoActivity(MainActivity.class);
    }

    @Override
    public String setDefinedSensorTitle() {
        return "忘记密码";
    }
}
