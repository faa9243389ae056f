/*
 * Screen with one tappable row that hands the tap to the presenter, which receives the activity's
 * context. The presenter can then call back btnClickAble to turn the row's clickability on or off,
 * or gotoPutForwardView to move on to AppliyForCashActivity. No loading target view is given.
 */
package app.teacher.code.modules.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.teacher.code.base.BaseTeacherActivity;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrira.yuwen.teacher.R;

public class BindingAccountActivity extends BaseTeacherActivity<PutForwardContract.PutForwardContractPresenter> implements PutForwardContract.PutForwardContractView
{


    @BindView(R.id.typeIv)
    ImageView typeIv;
    @BindView(R.id.bindRl)
    RelativeLayout bindRl;

    @Override
    protected PutForwardContract.PutForwardContractPresenter createPresenter()
    {
        return new AlipayAuthPresenter(mContext);
    }

    @Override
    protected int getContentViewLayoutID()
    {
        return R.layout.bind_wx;
    }

    @Override
    protected View getLoadingTargetView()
    {
        // No view is given as loading target.
        return null;
    }

    @Override
    protected void initViewsAndEvents()
    {
        initToolBar(R.string.bindZfb);
    }

    @Override
    @OnClick({R.id.bindRl})
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.bindRl:
                // The activity does nothing itself here; navigation is left to the presenter,
                // which can call gotoPutForwardView.
                mPresenter.onPutForwardClicked();
                break;

            default:
                break;
        }
    }

    @Override
    public void gotoPutForwardView()
    {
        gotoActivity(AppliyForCashActivity.class,true);
    }

    public void btnClickAble(boolean isClickable) {
        // While the row is not clickable, taps on it never reach onClick, so a second request
        // cannot start from the row.
        bindRl.setClickable(isClickable);
    }

    @Override
    public void showLoadingDialog()
    {
        super.showLoadingDialog();
    }

}
