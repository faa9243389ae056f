/*
 * Runs the phone-and-verification-code login screen. It binds the form views, reacts to typing in
 * the phone and code fields, and hands sending a code, logging in and opening the student app to a
 * LoginContract presenter. Two text watchers restyle the send-code and login buttons and toggle
 * the clear icons as the fields change. A SoftKeyboardHelper listener compares the keyboard height
 * with the bottom area's height, which is measured once after layout. It then either hides the
 * bottom text or lifts the root with a negative top margin, and undoes both when the keyboard
 * hides. The presenter calls back through showCodeNumber, setClickableCodeTv, gotoMainView and
 * gotoCompleteView to update the send-code text and navigate.
 */
package app.teacher.code.modules.login;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import app.teacher.code.App;
import app.teacher.code.TeacherUtils;
import app.teacher.code.analytics.AnalyticsTracker;
import app.teacher.code.base.BaseTeacherActivity;
import app.teacher.code.modules.banner.WebViewActivity;
import app.teacher.code.modules.listener.PhoneNumberWatcher;
import app.teacher.code.modules.listener.ValueCallback;
import app.teacher.code.modules.main.MainActivity;
import app.teacher.code.modules.register.PerfectinformationActivity;
import app.teacher.code.modules.register.RegisterActivity;
import app.teacher.code.view.dialog.TwoButtonTextBlueDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.code.utils.KeyboardUtils;
import com.common.code.utils.event.EventLogger;
import com.elrira.library.utils.SharedPrefs;
import com.elrira.yuwen.teacher.R;

public class CodeLoginActivity extends BaseTeacherActivity<LoginContract.LoginPresenter> implements LoginContract.LoginView {


    @BindView(R.id.phone_et)
    EditText phoneEt;
    @BindView(R.id.delete_iv)
    ImageView deleteIv;
    @BindView(R.id.code_et)
    EditText codeEt;
    @BindView(R.id.sendcode_tv)
    TextView sendcodeTv;
    @BindView(R.id.bottomTv)
    TextView bottomTv;
    @BindView(R.id.login_tv)
    TextView loginTv;
    @BindView(R.id.root)
    View root;
    @BindView(R.id.deleteCodeiv)
    View deleteCodeiv;
    @BindView(R.id.bottomFl)
    View bottomFl;
    @BindView(R.id.userProtocolTv)
    View userProtocolTv;
    @BindView(R.id.user_updata_pro_tv)
    View user_updata_pro_tv;

    /**
     * Created in initViewsAndEvents and released in onDestroy, so both must run on the same
     * instance.
     */
    private SoftKeyboardHelper keyboardHelper;
    /**
     * Stays 0 until the posted runnable measures bottomFl; a keyboard event before that compares
     * against 0.
     */
    private int bottomHeight=0;

    /**
     * Held in a field so the dialog's own button listeners can dismiss it.
     */
    private TwoButtonTextBlueDialog twoButtonTextBlueDialog;

    @Override
    protected LoginContract.LoginPresenter createPresenter() {
        return new LoginPresenterImpl(this.mContext);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.code_login_fragment;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }


    @Override
    protected void initViewsAndEvents() {
        AnalyticsTracker.trackLoginAndRegister();

        // The callback value is cast to Integer and treated as the formatted text length; a
        // non-Integer value would throw ClassCastException.
        phoneEt.addTextChangedListener(new PhoneNumberWatcher(phoneEt, null, new ValueCallback() {
            @Override
            public void call(Object value) {
                onLengthChanged((Integer) value);
            }

            public void onLengthChanged(Integer integer) {
                // Lengths 0 to 12 keep the default text color; only 13 or more switches to the
                // highlight color.
                if (integer >= 13) {//有空格的手机号码长度为13
                    sendcodeTv.setTextColor(getResources().getColor(R.color.C0DA8FF));
                } else {
                    sendcodeTv.setTextColor(getResources().getColor(R.color.textColor333));
                }
                // The clear icon uses GONE when empty, unlike the code field's icon, which uses
                // INVISIBLE and keeps its space.
                if (integer > 0) {
                    deleteIv.setVisibility(View.VISIBLE);
                } else {
                    deleteIv.setVisibility(View.GONE);
                }
            }
        }));

        codeEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the background changes at six characters; clicking login still works with
                // shorter codes, because the click handler checks only for empty input.
                if (s != null && s.toString().length() >= 6) {
                    loginTv.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_blue0da8ff_30corner));
                } else {
                    loginTv.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_blue800da8ff_30corner));
                }
                if (s != null && s.toString().length() > 0) {
                    deleteCodeiv.setVisibility(View.VISIBLE);
                } else {
                    deleteCodeiv.setVisibility(View.INVISIBLE);
                }
            }
        });
        keyboardHelper = new SoftKeyboardHelper(this );
        keyboardHelper.addLayoutListener();
        // Posting defers the read until after layout, since getHeight returns 0 before the view is
        // measured.
        bottomFl.post(new Runnable() {
            @Override
            public void run() {
                if (bottomFl!=null){
                    bottomHeight=bottomFl.getHeight();
                }
            }
        });
        keyboardHelper.setOnKeyboardStatusChangeListener(new SoftKeyboardHelper.OnKeyboardStatusChangeListener() {
            @Override
            public void onKeyboardShown(int keyboardHeight) {
                // When the bottom area is taller than the keyboard, only the bottom text is hidden
                // and the root keeps its margin.
                if (bottomHeight>keyboardHeight){
                    bottomTv.setVisibility(View.GONE);
                    return;
                }
                // 键盘高于底部区域时，整体上移超出的部分
                int space= bottomHeight-keyboardHeight;
                // Requires the root's parent to supply MarginLayoutParams, otherwise the cast
                // throws ClassCastException.
                ViewGroup.MarginLayoutParams layoutParams= (ViewGroup.MarginLayoutParams)root.getLayoutParams();
                layoutParams.topMargin=space;
                root.setLayoutParams(layoutParams);
            }

            @Override
            public void onKeyboardHidden(int keyboardHeight) {
                if (bottomTv.getVisibility()==View.GONE){
                    bottomTv.setVisibility(View.VISIBLE);
                }
                ViewGroup.MarginLayoutParams layoutParams= (ViewGroup.MarginLayoutParams)root.getLayoutParams();
                // Layout params are reapplied only when a shift is in place, which avoids a
                // needless relayout on every hide.
                if (layoutParams.topMargin!=0){
                    layoutParams.topMargin=0;
                    root.setLayoutParams(layoutParams);
                }
            }
        });
    }

    @Override
    public int defaultThemeId() {
        return R.color.white;
    }

    @OnClick({R.id.userProtocolTv,R.id.user_updata_pro_tv,R.id.bottomTv, R.id.delete_iv, R.id.deleteCodeiv, R.id.sendcode_tv, R.id.phone_et, R.id.code_et, R.id.login_tv})
    @Override
    public void onClick(View v) {
        // The binding class routes clicks on the ids listed in the annotation here, and each case
        // is chosen by the clicked view's id.
        switch (v.getId()) {
            case R.id.userProtocolTv:
                Bundle bundle=new Bundle();
                // The URL is rebuilt from the current teacher host on each click and passed to
                // WebViewActivity under the key "url".
                bundle.putString("url", TeacherUtils.getTeacherHost()+"/nwebapp/webPage/userAgreement");
                gotoActivity(WebViewActivity.class,bundle);
                break;
            case R.id.user_updata_pro_tv:
                Bundle privacyBundle=new Bundle();
                privacyBundle.putString("url", TeacherUtils.getTeacherHost()+"/nwebapp/webPage/userPrivateAgreement");
                gotoActivity(WebViewActivity.class,privacyBundle);
                break;
            case R.id.bottomTv:
                mPresenter.openStudentApp();
                break;
            case R.id.deleteCodeiv:
                codeEt.setText("");
                break;
            case R.id.regist_bt:
                EventLogger.recordEvent("CodeLogin_Reg");
                gotoActivity(RegisterActivity.class);
                break;
            case R.id.login_tv:
                KeyboardUtils.hideKeyboard(loginTv);
                EventLogger.recordEvent("CodeLogin_Login");
                // Removes the spaces the phone formatter inserts, so the presenter gets digits
                // only.
                final String phone = phoneEt.getText().toString().trim().replace(" ", "");
                final String code = codeEt.getText().toString().trim();
                // The phone is checked before the code, so only the first missing field is
                // reported.
                if (TextUtils.isEmpty(phone)) {
                    toast(App.getAppContext().getString(R.string.please_input_phone));
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    toast(App.getAppContext().getString(R.string.please_input_code));
                    return;
                }
                // The flag defaults to false, so the agreement dialog appears on the first login
                // attempt after install or after the prefs are cleared.
                boolean showed = SharedPrefs.getBoolean("USER_AGREEMENT_IS_SHOWED", false);

                if (!showed) {
                    TwoButtonTextBlueDialog.Builder builder=new TwoButtonTextBlueDialog.Builder(this);
                    // Declining only dismisses the dialog and shows a toast; the flag stays false,
                    // so the next login asks again.
                    builder.setOneBtnListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            twoButtonTextBlueDialog.dismiss();
                            toast("您需要同意本用户协议才能继续使用示例应用");
                        }
                    }).setTwoBtnListener(new View.OnClickListener() {
                        // Accepting saves the flag before logging in, so later attempts skip the
                        // dialog.
                        @Override
                        public void onClick(View v) {
                            twoButtonTextBlueDialog.dismiss();
                            SharedPrefs.putBoolean("USER_AGREEMENT_IS_SHOWED", true);
                            mPresenter.login(phone, code);
                        }
                    });
                    // The field is assigned before show(), so the listeners above find a non-null
                    // dialog when a button is clicked.
                    twoButtonTextBlueDialog=builder.build();
                    twoButtonTextBlueDialog.show();
                } else {
                    mPresenter.login(phone, code);
                }
                break;
            case R.id.delete_iv:
                phoneEt.setText("");
                break;
            case R.id.sendcode_tv:
                EventLogger.recordEvent("CodeLogin_Get_Code");
                // Unlike login, there is no empty check here; the space-stripped number goes
                // straight to the presenter.
                mPresenter.sendCode(phoneEt.getText().toString().trim().replace(" ", ""));
                break;
            default:
                break;
        }
    }


    @Override
    public void showCodeNumber(String text) {
        sendcodeTv.setText(text);
    }

    @Override
    public void setClickableCodeTv(boolean clickable) {
        // Lets the presenter block repeat send-code clicks while its text is shown.
        sendcodeTv.setClickable(clickable);
    }

    @Override
    public void gotoMainView() {
        // Passes an extra true flag to the base gotoActivity, which ForgetPwdActivity's version
        // omits.
        gotoActivity(MainActivity.class,true);
    }

    @Override
    public void gotoCompleteView(String forwardPath) {
        Bundle bundle = new Bundle();
        // The presenter's forwardPath reaches PerfectinformationActivity under the key
        // "forwardPath".
        bundle.putString("forwardPath", forwardPath);
        gotoActivity(PerfectinformationActivity.class, bundle);
    }

    @Override
    public String setDefinedSensorTitle() {
        return "登录注册首页_被加载";
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the layout listener added in initViewsAndEvents after the base teardown.
        keyboardHelper.removeLayoutListener();
    }

}
