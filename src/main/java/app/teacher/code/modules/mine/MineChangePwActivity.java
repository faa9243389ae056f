/*
 * Lets the user either change or set their password on one screen, with the mode taken from the
 * launching intent. initViewsAndEvents reads the isSetPas extra and shows either the old, new and
 * confirm fields or the phone number with a verification-code row. onClick repeats that choice by
 * calling either setPassword or changePassword on the presenter. The presenter answers through the
 * view callbacks below, such as toast, finishMyself and the send-code label updates. The activity
 * checks none of the entered text itself.
 */
package app.teacher.code.modules.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.teacher.code.App;
import app.teacher.code.base.BaseTeacherActivity;
import app.teacher.code.datasource.entity.UserInfo;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrira.yuwen.teacher.R;

/**
 * 修改密码
 */
public class MineChangePwActivity extends BaseTeacherActivity<ChangePwdContract.ChangePwdPresenter> implements ChangePwdContract.ChangePwdView {

    @BindView(R.id.return_iv)
    View return_iv;
    @BindView(R.id.old_password)
    EditText old_password;
    @BindView(R.id.new_password1)
    EditText new_password1;
    @BindView(R.id.new_password2)
    EditText new_password2;
    @BindView(R.id.code_et)
    EditText code_et;
    @BindView(R.id.done_bt)
    Button done_bt;
    @BindView(R.id.get_code_rl)
    RelativeLayout get_code_rl;
    @BindView(R.id.new_password1_rl)
    RelativeLayout new_password1_rl;
    @BindView(R.id.old_password_rl)
    RelativeLayout old_password_rl;
    @BindView(R.id.phone_number_tv)
    TextView phone_number_tv;
    @BindView(R.id.change_pw_title)
    TextView change_pw_title;
    @BindView(R.id.sendcode_tv)
    TextView sendcode_tv;

    private boolean isSetPas = false;//是否是重置密码

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.change_pw_layout;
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
        // With no extras, or with no isSetPas key, the screen stays in change mode because the
        // flag keeps its false default.
        Bundle b = getIntent().getExtras();
        if(b!=null){
            isSetPas = b.getBoolean("isSetPas");
        }
        if(isSetPas){
            change_pw_title.setText("设置密码");
            new_password2.setHint("请设置密码");
            new_password1_rl.setVisibility(View.GONE);
            old_password_rl.setVisibility(View.GONE);
            get_code_rl.setVisibility(View.VISIBLE);
            phone_number_tv.setVisibility(View.VISIBLE);
            // The mobile number shown here is the same text that onClick later passes to
            // sendVerifyCode. It has to be displayed before a code is requested.
            UserInfo user = App.getInstance().getUserInfo();
            phone_number_tv.setText(user.getMobile()+"");
        }else{
            change_pw_title.setText("修改密码");
            new_password1_rl.setVisibility(View.VISIBLE);
            old_password_rl.setVisibility(View.VISIBLE);
            get_code_rl.setVisibility(View.GONE);
            phone_number_tv.setVisibility(View.GONE);
        }
    }

    @Override
    protected ChangePwdContract.ChangePwdPresenter createPresenter() {
        return new ChangePwdPresenterImpl();
    }

    @OnClick({R.id.return_iv, R.id.done_bt,R.id.sendcode_tv})
    @Override 
    public void onClick(View view) {
        switch (view.getId()) {
        case R.id.return_iv:
            finish();
            break;
        case R.id.sendcode_tv:
            mPresenter.sendVerifyCode(phone_number_tv.getText()+"");
            break;
        // All three password fields are read as strings, and an empty field gives "". Set mode
        // ignores oldPas and newPas1. Change mode passes the old entry and both new entries
        // unchanged.
        case R.id.done_bt:
            String oldPas = old_password.getText() + "";
            String newPas1 = new_password1.getText() + "";
            String newPas2 = new_password2.getText() + "";
            if(isSetPas){
                String code = code_et.getText() + "";
                // In set mode the new password comes from new_password2, because the new_password1
                // row is hidden in that mode.
                mPresenter.setPassword(code, newPas2);
            }else{
                mPresenter.changePassword(oldPas, newPas1, newPas2);
            }
            break;
        default:
            break;
        }
    }

    /**
     * The loading and network-error callbacks are empty, so a presenter call to them has no
     * visible effect on this screen.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void dissLoading() {

    }

    @Override
    public void toast(String msg) {
        showToast(msg);
    }

    @Override
    public void showNetError() {

    }

    @Override
    public void finishMyself() {
        finish();
    }

    /**
     * The presenter calls this to replace the send-code label with the text it gives.
     */
    @Override
    public void showCodeNumber(String number) {
        sendcode_tv.setText(number);
    }

    /**
     * Lets the presenter turn clicks on the send-code text off and back on.
     */
    @Override
    public void setClickableCodeTv(boolean state) {
        sendcode_tv.setClickable(state);
    }

    @Override
    public String setDefinedSensorTitle() {
        return "修改密码";
    }
}
