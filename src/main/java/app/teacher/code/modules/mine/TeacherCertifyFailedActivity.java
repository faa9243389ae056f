/*
 * Shows the certification-failed screen: the intent's optional tips text replaces the layout's
 * message, and tapping the re-upload view asks the presenter to load the hotline. The HotlineView
 * methods let the presenter show or dismiss a loading dialog, show toasts, fill the hotline label,
 * or open the certification screen with a given type.
 */
package app.teacher.code.modules.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.teacher.code.base.BaseTeacherActivity;
import app.teacher.code.datasource.entity.ContactWayData;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrira.yuwen.teacher.R;

/**
 * 认证失败
 */

public class TeacherCertifyFailedActivity extends BaseTeacherActivity<HotlineContract.HotlinePresenter> implements HotlineContract.HotlineView {

    @BindView(R.id.tips_tv)
    TextView tips_tv;
    @BindView(R.id.hot_line)
    TextView hot_line;
    @BindView(R.id.updata_again)
    View updata_again;

    @Override
    protected HotlineContract.HotlinePresenter createPresenter() {
        // MinePresenter is returned as the HotlinePresenter that onClick later calls through
        // mPresenter.
        return new MinePresenter();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.teacher_certify_failed_layout;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        initToolBar("");
        Bundle bundle=getIntent().getExtras();
        if(bundle!=null){
            String tips=bundle.getString("tips");
            // An empty or missing tips extra leaves the layout's text unchanged.
            if(!TextUtils.isEmpty(tips)){
                tips_tv.setText(tips);
            }

        }
    }

    @Override
    @OnClick({R.id.updata_again})
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.updata_again:
                mPresenter.loadHotline();
                break;
            default:
                break;
        }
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

    }

    @Override
    public void toast(String msg) {
        showToast(msg);
    }


    @Override
    public void initHotLine(ContactWayData data) {
        // The hotline is appended to a fixed prompt; data must be non-null here.
        hot_line.setText("如有疑问请联系" + data.getHotline());
    }

    @Override
    public void gotoCertificate(int type) {
        Bundle bundle=new Bundle();
        // The certification screen receives the type under mType and an empty forwardPath.
        bundle.putInt("mType",type);
        bundle.putString("forwardPath", "");
        gotoActivity(TeacherCertificationActivity.class,bundle);
    }
}
