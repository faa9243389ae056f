/*
 * Shows the account settings screen and routes each row tap to its action. initViewsAndEvents
 * fills in the phone number from the logged-in user and hides the host-switch row. The generated
 * binding sends every row's click to onClick, which switches on the view ID. Depending on the row,
 * it opens a password, web page or about screen, clears local caches, launches the store listing
 * or runs the logout sequence. The presenter is used only when logout is confirmed.
 * initPasswordView lets a caller show or hide the two password rows.
 */
package app.teacher.code.modules.mine;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.teacher.code.App;
import app.teacher.code.TeacherUtils;
import app.teacher.code.base.BaseTeacherActivity;
import app.teacher.code.datasource.dao.EBookDao;
import app.teacher.code.db.DatabaseHelper;
import app.teacher.code.modules.banner.WebViewActivity;
import app.teacher.code.modules.login.CodeLoginActivity;
import app.teacher.code.view.dialog.HostConfigDialog;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.common.code.utils.StorageUtils;
import com.common.code.utils.StorageUtils2;
import com.common.code.utils.analytics.AnalyticsManager;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.elrira.library.base.ActivityStack;
import com.elrira.yuwen.teacher.R;

/**
 * 设置
 */

public class MineSettingActivity extends BaseTeacherActivity<MineCongShuContract.Presenter> implements MineCongShuContract.View2 {

    @BindView(R.id.change_api)
    View change_api;
    @BindView(R.id.phone_number)
    TextView phone_number;

    @BindView(R.id.password_rl)
    RelativeLayout password_rl;
    @BindView(R.id.clear_chach_rl)
    RelativeLayout clear_chach_rl;
    @BindView(R.id.about_me_rl)
    RelativeLayout about_me_rl;
    @BindView(R.id.pingjia_rl)
    RelativeLayout pingjia_rl;
    @BindView(R.id.setpassword_rl)
    RelativeLayout setpassword_rl;
    @BindView(R.id.lookUserProtocolTv)
    View lookUserProtocolTv;
    @BindView(R.id.log_out)
    TextView log_out;
    /**
     * Mobile number copied once in initViewsAndEvents, so it is not refreshed if the user info
     * changes later.
     */
    private String number;
    private UMShareAPI umShareAPI;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.mine_setting_layout;
    }

    @Override
    protected void initViewsAndEvents() {
        initToolBar("设置");
        // A logged-in user is required here: if getUserInfo() returns null, the getMobile call
        // throws NullPointerException.
        number = App.getInstance().getUserInfo().getMobile();
        phone_number.setText(number);
        umShareAPI = UMShareAPI.get(mContext);
        // The host-switch row starts hidden, so its onClick case runs only if something makes the
        // row visible again.
        change_api.setVisibility(View.GONE);
    }

    @Override
    protected MineCongShuContract.Presenter createPresenter() {
        return new MineActionPresenter();
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dissLoading() {

    }

    @Override
    public void toast(String error) {
        this.showToast(error);
    }

    @Override
    public void showNetError() {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    @OnClick({R.id.teacher_user_updata_tv,R.id.change_api, R.id.log_out, R.id.password_rl, R.id.clear_chach_rl, R.id.about_me_rl, R.id.pingjia_rl, R.id.setpassword_rl, R.id.lookUserProtocolTv})
    public void onClick(View view) {
        switch (view.getId()) {
            // Both password rows open MineChangePwActivity with an isSetPas flag, false here and
            // true in the setpassword_rl case.
            case R.id.password_rl:
                Bundle bundle = new Bundle();
                bundle.putBoolean("isSetPas", false);
                gotoActivity(MineChangePwActivity.class, bundle);
                break;
            case R.id.teacher_user_updata_tv:
                Bundle privacyBundle = new Bundle();
                // The privacy and user agreement pages are both built from the current teacher
                // host plus a fixed path, so a host change also changes where they load from.
                privacyBundle.putString("url", TeacherUtils.getTeacherHost() + "/nwebapp/webPage/userPrivateAgreement");
                gotoActivity(WebViewActivity.class, privacyBundle);
                break;
            case R.id.clear_chach_rl:
                // Only the cache path is null-checked. The app root directory and every stored
                // e-book row are then removed unconditionally, and the success toast follows.
                if (StorageUtils2.getCachePath() != null) {
                    StorageUtils.deleteDirectory(StorageUtils2.getCachePath());
                }
                StorageUtils.deleteDirectory(StorageUtils.getAppRootDir());
                EBookDao eBookDao = new EBookDao();
                eBookDao.deleteAll();
                this.toast("清除成功！");
                break;
            case R.id.about_me_rl:
                gotoActivity(MineAboutMeActivity.class);
                break;
            case R.id.pingjia_rl:
                try {
                    // Opens the app's store listing through a market URI. If no installed app
                    // handles it, startActivity throws and the catch shows the message;
                    // concatenating with the empty string turns a null message into the text
                    // "null".
                    Uri uri = Uri.parse("market://details?id=com.elrira.yuwen.teacher");
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                } catch (Exception e) {
                    toast("" + e.getMessage());
                }
                break;
            case R.id.log_out:
                // Nothing is cleared until the user confirms; the negative button only dismisses
                // the dialog.
                new AlertDialog.Builder(this).setMessage("确定退出当前账号吗？").setPositiveButton("确定退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // The presenter call and the QQ and WEIXIN authorization removals run
                        // while the user and login data are still in place. After that the
                        // database is closed and reset, all activities are finished, the session
                        // and push registration are cleared, and the login screen opens last,
                        // followed by the analytics logout.
                        mPresenter.loadCongShuDetailAbstract();
                        umShareAPI.deleteOauth(mContext, SHARE_MEDIA.QQ, null);
                        umShareAPI.deleteOauth(mContext, SHARE_MEDIA.WEIXIN, null);

                        // getInstance() is read before reset(), so the helper that gets closed is
                        // the current one.
                        DatabaseHelper.getInstance().close();
                        DatabaseHelper.reset();
                        // This finishes this activity too, but the rest of the method still runs,
                        // so the login screen below is started from a finishing activity.
                        ActivityStack.getInstance().finishAll();
                        // From here until the next login, getUserInfo() returns null.
                        App.getInstance().setUser(null);
                        TeacherUtils.clearLoginData();
                        JPushInterface.stopPush(mContext);
                        JPushInterface.deleteAlias(mContext, 0);
                        JPushInterface.cleanTags(mContext, 0);
                        gotoActivity(CodeLoginActivity.class);
                        AnalyticsManager.getInstance().logout();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                }).show();
                break;
            case R.id.setpassword_rl:
                Bundle setPasswordBundle = new Bundle();
                setPasswordBundle.putBoolean("isSetPas", true);
                gotoActivity(MineChangePwActivity.class, setPasswordBundle);
                break;
            case R.id.lookUserProtocolTv:
                Bundle agreementBundle = new Bundle();
                agreementBundle.putString("url", TeacherUtils.getTeacherHost() + "/nwebapp/webPage/userAgreement");
                gotoActivity(WebViewActivity.class, agreementBundle);
                break;
            case R.id.change_api:
                new HostConfigDialog(this).show();
                break;
        }
    }

    /**
     * Each flag shows its row only when it equals 1, and any other value hides it. The two rows
     * are set independently, so both, either or neither may be visible.
     */
    public void initPasswordView(final int password, final int isSetPassword) {
        if (password == 1) {
            password_rl.setVisibility(View.VISIBLE);
        } else {
            password_rl.setVisibility(View.GONE);
        }
        if (isSetPassword == 1) {
            setpassword_rl.setVisibility(View.VISIBLE);
        } else {
            setpassword_rl.setVisibility(View.GONE);
        }
    }

}
