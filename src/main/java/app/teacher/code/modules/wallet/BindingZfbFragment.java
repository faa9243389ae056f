/*
 * Form fragment where the user enters an account and a name. Confirm sends both trimmed values to
 * the presenter's bindAccount. The presenter reports back through the View2 methods: loading
 * dialog, clickability of confirm, a network error state, and gotoApplyView, which opens
 * AppliyForCashActivity. The network error state retries bindAccount with whatever the fields hold
 * at the time of the retry.
 */
package app.teacher.code.modules.wallet;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.teacher.code.base.BaseTeacherFragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrira.yuwen.teacher.R;

public class BindingZfbFragment extends BaseTeacherFragment<BindAccountContract.Presenter> implements BindAccountContract.View2
{
    @BindView(R.id.confireTv)
    TextView confireTv;
    @BindView(R.id.accountEt)
    EditText accountEt;
    @BindView(R.id.nameEt)
    EditText nameEt;
    @BindView(R.id.root)
    View root;


    @Override
    protected BindAccountContract.Presenter createPresenter()
    {
        return new BindAccountPresenter();
    }

    @Override
    protected int getContentViewLayoutID()
    {
        return R.layout.bind_zfb;
    }

    @Override
    protected View getLoadingTargetView()
    {
        // root is the view the base class uses for loading and network error states.
        return root;
    }

    @Override
    protected void initViewsAndEvents()
    {
        initToolBar(getView(), R.string.bindZfb);
    }

    @Override
    @OnClick({R.id.confireTv})
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.confireTv:
                // Both values are trimmed, so " abc " is sent as "abc". Blank fields still go
                // through as empty strings.
                mPresenter.bindAccount(accountEt.getText().toString().trim(), nameEt.getText().toString().trim());
                break;

            default:
                break;
        }
    }

    public void gotoApplyView()
    {
        // The activity is opened by class name through the fragment-activity path rather than by a
        // direct activity start.
        gotoFragmentActivity(AppliyForCashActivity.class.getName());
    }

    public void clickBtn(boolean flag) {
        // Turning clickability off keeps repeat taps on confirm from sending bindAccount again
        // while it is off.
        confireTv.setClickable(flag);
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
    public void showNetError() {
        // The retry reads both fields again when it is tapped, so edits made after the error are
        // the ones sent.
        toggleNetworkError(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.bindAccount(accountEt.getText().toString().trim(), nameEt.getText().toString().trim());
            }
        });
    }
}
