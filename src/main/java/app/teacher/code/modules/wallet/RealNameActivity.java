/*
 * Real-name form with a name field, an id field and a confirm button. A single TextWatcher
 * attached to both fields enables confirm only while both hold non-blank text. Confirm passes the
 * raw field text to the presenter's submitRealName. When the presenter reports success, the
 * activity shows a toast, sets RESULT_OK and finishes, so the screen that started it gets an OK
 * result.
 */
package app.teacher.code.modules.wallet;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import app.teacher.code.base.BaseTeacherActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrira.yuwen.teacher.R;

public class RealNameActivity extends BaseTeacherActivity<RealNameContract.Presenter> implements RealNameContract.View2 {
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_id)
    EditText et_id;
    @BindView(R.id.bt_confirm)
    Button bt_confirm;

    @Override
    protected RealNameContract.Presenter createPresenter() {
        return new RealNamePresenter();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_real_name;
    }

    @Override
    protected View getLoadingTargetView() {
        // No loading target view is given.
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        initToolBar("实名认证");
        // Confirm is enabled only while both name and id are filled in
        final TextWatcher mTextWatcher=new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Both fields are checked, not just the edited one, because the same watcher
                // serves both. Text that is only spaces counts as empty. For example, typing into
                // the name while the id holds "  " leaves confirm disabled.
                if (TextUtils.isEmpty(et_name.getText().toString().trim()) ||
                        TextUtils.isEmpty(et_id.getText().toString().trim())) {
                    bt_confirm.setEnabled(false);
                } else {
                    bt_confirm.setEnabled(true);
                }
            }
        };
        // Registering the one watcher on both fields means an edit in either field re-evaluates
        // the button.
        et_name.addTextChangedListener(mTextWatcher);
        et_id.addTextChangedListener(mTextWatcher);
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void dissLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void showSuccess() {
        toast("认证成功");
        // The OK result is set before finish, so the launching screen receives it.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    @OnClick({R.id.bt_confirm})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_confirm:
                // Unlike the enable check, these values are not trimmed, so " Li " is sent with
                // its spaces.
                mPresenter.submitRealName(et_name.getText().toString(),et_id.getText().toString());
                break;
        }
    }


}
