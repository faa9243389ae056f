/*
 * Shows a screen for a teacher whose school was not found, with a phone number the user can tap to
 * open the dialer. On setup it sets the toolbar title, logs an event and requests the current
 * user's school from the repository on an IO thread, with the result delivered on the main thread
 * and ignored. Taps on the number go through onClick to callPhone. Permission results are passed
 * to EasyPermissions, which calls back onPermissionsGranted or onPermissionsDenied.
 */
package app.teacher.code.modules.register;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import app.teacher.code.App;
import app.teacher.code.base.BaseObserver;
import app.teacher.code.base.BaseTeacherActivity;
import app.teacher.code.datasource.UserRepository;
import app.teacher.code.datasource.entity.ResultUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.code.utils.event.EventLogger;
import com.common.code.utils.RxSchedulers;
import com.elrira.library.base.BasePresenter;
import com.elrira.yuwen.teacher.R;

import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public class FoundSchoolNoneActivity  extends BaseTeacherActivity implements EasyPermissions.PermissionCallbacks{


    @BindView(R.id.phone_tv)
    TextView phoneTv;
    String[] perms = {Manifest.permission.CALL_PHONE};
    @Override
    protected BasePresenter createPresenter() {
        // No presenter is created for this screen.
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.find_school_none_fragment;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        initToolBar(R.string.dont_forget_school);
        EventLogger.recordEvent("perfect_choose_notfound_school");
        // The lookup is keyed by the logged-in user's id, and onSuccess does nothing with the
        // reply.
        UserRepository.getInstance().fetchUserSchool(App.getInstance().getUserInfo().getId())
                .compose(RxSchedulers.flowableIoMain())
                .subscribe(new BaseObserver<ResultUtils>(null) {
                    @Override
                    public void onSuccess(ResultUtils resultUtils) {
                        // 结果不做处理
                    }
                });
    }


    @Override
    @OnClick({R.id.phone_tv})
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.phone_tv:
                callPhone();
                break;
        }
    }

    private void callPhone() {
        // ACTION_DIAL only opens the dialer with the number filled in from the visible text, so
        // text "12345" becomes "tel:12345"; the user still places the call.
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phoneTv.getText().toString())));
    }

    /**
     * 权限请求结果回调
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions reads the grant results and calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // A permanent denial cannot be asked again from the app, so the dialog sends the user to
        // the app's system settings instead.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this)
                    .setTitle(R.string.denyDialogTitle)
                    .setRationale(R.string.denyDialogContent)
                    .build().show();
        } else {
            // On an ordinary denial the dialer still opens, because ACTION_DIAL is handled without
            // the call permission.
            callPhone();
        }
    }

}
