/*
 * Confirms a login made by scanning a QR code. The code arrives in the intent extras under "code".
 * The login button sends it to the bindUserQRCode API and closes the screen on success, while back
 * and cancel close it with no request. There is no presenter, and loading uses the base activity's
 * dialog.
 */
package app.teacher.code.modules.main;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.teacher.code.base.BaseObserver;
import app.teacher.code.base.BaseTeacherActivity;
import app.teacher.code.datasource.api.TeacherApi;
import app.teacher.code.datasource.entity.StringInfoResult;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrira.library.base.BasePresenter;
import com.elrira.library.network.ServiceFactory;
import com.elrira.yuwen.teacher.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

public class CodeScanLoginActivity extends BaseTeacherActivity {
    @BindView(R.id.back_iv)
    ImageView back_iv;
    @BindView(R.id.login_btn)
    TextView login_btn;
    @BindView(R.id.cancle_login)
    TextView cancle_login;
    /**
     * Null when the intent has no extras or no "code" entry, and in that case it is passed
     * unchanged to the request.
     */
    private String code;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.code_login_layout;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        Bundle bundle = getIntent().getExtras();
        if(bundle != null){
            code = bundle.getString("code");
        }

    }

    /**
     * back_iv and cancle_login share the branch that only finishes.
     */
    @Override
    @OnClick({R.id.back_iv,R.id.login_btn,R.id.cancle_login})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.back_iv:
            case R.id.cancle_login:
                finish();
                break;
            case R.id.login_btn:
                bindUserQRCode(code);

                break;
            default:
                break;
        }
    }

    @Override
    public int defaultThemeId() {
        return R.drawable.shape_black;
    }

    /**
     * doFinally dismisses loading on the main thread after success, error or disposal alike.
     */
    public void bindUserQRCode(String  code){
        showLoadingDialog();
        ServiceFactory.createMainService(TeacherApi.class)
                .bindUserQRCode(code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        dismissLoadingDialog();
                    }
                })
                .subscribe(new BaseObserver<StringInfoResult>(null) {
                    @Override
                    public void onSuccess(StringInfoResult stringInfoResult) {
                        finish();
                    }
                });
    }
}
