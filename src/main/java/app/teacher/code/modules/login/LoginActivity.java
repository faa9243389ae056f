/*
 * Runs the password login screen: it reads phone and password from its fields and hands them to a
 * PasswordLoginPresenter, which calls back through the view methods to show the loading dialog,
 * toast messages or move to the main or school-choice screen. Taps on every bound control land in
 * onClick, which records an analytics event and then navigates or logs in. Focus changes on the
 * two fields are tracked too. Coming back from registration either fills in the returned phone or
 * closes this screen.
 */
package app.teacher.code.modules.login;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import app.teacher.code.base.BaseTeacherActivity;
import app.teacher.code.datasource.dao.EBookDao;
import app.teacher.code.modules.listener.FocusTrackListener;
import app.teacher.code.modules.listener.PhoneNumberWatcher;
import app.teacher.code.modules.main.MainActivity;
import app.teacher.code.modules.register.ChooseSchoolActivity;
import app.teacher.code.modules.register.RegisterActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.code.utils.KeyboardUtils;
import com.common.code.utils.event.EventLogger;
import com.elrira.yuwen.teacher.R;

public class LoginActivity extends BaseTeacherActivity<PasswordLoginContract.LoginPresenter> implements PasswordLoginContract.LoginView {
  @BindView(R.id.phone_et)
  EditText phoneEt;
  @BindView(R.id.pwd_et)
  EditText pwdEt;
  @BindView(R.id.forget_tv)
  TextView forgetTv;
  @BindView(R.id.loginByCode_tv)
  TextView loginByCodeTv;
  @BindView(R.id.login_bt)
  View loginBt;
  @BindView(R.id.regist_bt)
  View registBt;
  @BindView(R.id.return_iv)
  View return_iv;

  @Override
  protected PasswordLoginPresenter createPresenter() {
    return new PasswordLoginPresenter();
  }

  @Override
  protected View getLoadingTargetView() {
    // No loading target view is given; progress is shown through the dialog in showLoading
    // instead.
    return null;
  }

  @Override
  protected int getContentViewLayoutID() {
    return R.layout.login_activity;
  }

  @Override
  protected void initViewsAndEvents() {
    phoneEt.addTextChangedListener(new PhoneNumberWatcher(phoneEt, null));

    EventLogger.recordEvent("Login_Page_View");

    phoneEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
          KeyboardUtils.hideKeyboard(phoneEt);
        }
        // Returning false leaves the editor's own handling of the action in place after the
        // keyboard is hidden.
        return false;
      }
    });

    phoneEt.setOnFocusChangeListener(new FocusTrackListener("Login_Phone"));
    pwdEt.setOnFocusChangeListener(new FocusTrackListener("Login_Pwd"));
  }

  @Override
  @OnClick({R.id.return_iv, R.id.login_bt, R.id.regist_bt, R.id.forget_tv, R.id.loginByCode_tv, R.id.phone_et, R.id.pwd_et})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.return_iv:
        popBackStack();
        break;
      case R.id.phone_et:
        EventLogger.recordEvent("Login_Phone");
        break;
      case R.id.pwd_et:
        EventLogger.recordEvent("Login_Pwd");
        break;
      case R.id.login_bt:
        EventLogger.recordEvent("Login_Login");
        // Spaces are removed anywhere in the phone text, not just at the ends, so "123 456" is
        // sent as "123456"; the password is only trimmed and keeps inner spaces.
        mPresenter.login(phoneEt.getText().toString().trim().replace(" ", ""), pwdEt.getText().toString().trim());
        break;
      case R.id.regist_bt:
        EventLogger.recordEvent("Login_Reg");
        gotoRegView();
        break;
      case R.id.forget_tv:
        EventLogger.recordEvent("Login_Forget_Pwd");
        gotoForgetView();
        break;
      case R.id.loginByCode_tv:
        EventLogger.recordEvent("Login_code_Login");
        gotoLoginByCodeView();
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
  public void toast(String msg) {
    showToast(msg);
  }

  @Override
  public void showNetError() {

  }

  @Override
  public void gotoMainView() {
    // Deletes every local e-book record before the main screen opens.
    new EBookDao().deleteAll();
    gotoActivity(MainActivity.class);
  }

  public void gotoRegView() {
    // Request code 0 is never checked in onActivityResult, which reacts to the result code alone.
    gotoActivityForResult(RegisterActivity.class, 0);
  }


  @Override
  public void gotoChooseSchoolView() {
    gotoActivity(ChooseSchoolActivity.class, true);
  }

  public void gotoForgetView() {
    gotoActivity(ForgetPwdActivity.class);
  }

  public void gotoLoginByCodeView() {
    gotoActivity(CodeLoginActivity.class);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // RESULT_OK with extras copies the returned phone into the field, and a missing phone extra
    // gives null, which shows as empty text. RESULT_CANCELED closes this screen as well, and any
    // other result code is ignored.
    if (resultCode == RESULT_OK) {
      if (data != null && data.getExtras() != null) {
        phoneEt.setText(data.getExtras().getString("phone"));
      }
    } else if (resultCode == RESULT_CANCELED) {
      finish();
    }
  }

  @Override
  public int defaultThemeId() {
    return R.color.white;
  }
}
