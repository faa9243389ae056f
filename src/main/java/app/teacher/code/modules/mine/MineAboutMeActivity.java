/*
 * About screen that shows the app version, an update button, a WeChat service entry and a phone
 * service entry. The presenter delivers the latest VersionInfo through notityData, which caches it
 * and shows the update button only when the installed version code is lower. Tapping update reads
 * that cached info and starts UpdateApkTask with its url. The customer-service phone number
 * arrives through initPhoneAndWX; until then, tapping the phone entry does nothing.
 */
package app.teacher.code.modules.mine;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.teacher.code.base.BaseTeacherActivity;
import app.teacher.code.datasource.entity.VersionInfo;
import app.teacher.code.modules.subjectstudy.dialog.PhoneCallDialog;
import app.teacher.code.modules.subjectstudy.dialog.WechatServiceDialog;
import app.teacher.code.util.VersionCache;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrira.library.util.AppVersionInfo;
import com.elrira.yuwen.teacher.R;

/**
 * Title:关于我们界面
 */
public class MineAboutMeActivity extends BaseTeacherActivity<VersionContract.VersionPresenter> implements VersionContract.VersionView {

    @BindView(R.id.updata_tv)
    TextView updata_tv;
    @BindView(R.id.version_name)
    TextView version_name;
    @BindView(R.id.phone_number)
    TextView phone_number;

    private Bitmap erWeimabitmap;

    /**
     * Null until initPhoneAndWX supplies the number.
     */
    private String telPhone;

    @Override
    protected VersionContract.VersionPresenter createPresenter() {
        return new VersionPresenterImpl();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.mine_about_me_layout;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        initToolBar(R.string.about_us);
        version_name.setText("版本号："+AppVersionInfo.getVersionName(this));
    }

    @OnClick({R.id.rl_wechat,R.id.updata_tv,R.id.rl_kefu})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.updata_tv:
                // Relies on notityData having already saved the version info; the button is
                // visible only after that.
                VersionInfo versionInfo = VersionCache.loadVersionInfo();
                new UpdateApkTask(this,versionInfo.url).execute(new String[0]);
                break;
            case R.id.rl_wechat:
                WechatServiceDialog wechatServiceDialog = new WechatServiceDialog(mContext);
                wechatServiceDialog.show();
                break;
            case R.id.rl_kefu:
                // Without a phone number, the tap is ignored rather than opening an empty dialog.
                if(!TextUtils.isEmpty(telPhone)){
                    PhoneCallDialog phoneCallDialog = new PhoneCallDialog(mContext,telPhone);
                    phoneCallDialog.show();
                }

                break;
        }
    }



    @Override
    public void showLoading() {

    }

    @Override
    public void dissLoading() {

    }

    @Override
    public void toast(String msg) {
        // This is the only presenter callback here that gives the user feedback.
        showToast(msg);
    }

    @Override
    public void showNetError() {

    }

    /**
     * 更新界面
     * @param versionInfo
     */
    @Override
    public void notityData(VersionInfo versionInfo) {
        // The info is cached before the comparison, so a later tap on update reads exactly the
        // version that was compared.
        VersionCache.saveVersionInfo(versionInfo);
        int localVersionCode = Integer.valueOf(AppVersionInfo.getVersionCode(this));
        // Example: installed code 12 and server code 15 show the button. Equal or higher installed
        // codes hide it.
        if(localVersionCode < versionInfo.versionCode) {
            updata_tv.setVisibility(View.VISIBLE);
            updata_tv.setClickable(true);
            updata_tv.setSelected(true);
            updata_tv.setText("更新");
            updata_tv.setTextColor(Color.WHITE);
        }else {
            updata_tv.setVisibility(View.GONE);
        }
    }

    @Override
    public void initPhoneAndWX(String phone,String wxNumber) {
        // Stores the number for the phone-service tap and also shows it on screen.
        this.telPhone = phone;
        phone_number.setText(phone);
    }
}
