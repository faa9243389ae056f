/*
 * Shows a pending request to take over a class and gives the support contacts. Intent extras fill
 * in the request time, the approver line and the toolbar title. The presenter later calls
 * initContactWay with the hotline and WeChat details. The fromRegister flag controls back
 * navigation from both the toolbar icon and the system back button. When it is set, MainActivity
 * is opened with the flag and the other activities are finished; otherwise this screen just
 * closes.
 */
package app.teacher.code.modules.myclass;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.teacher.code.base.BaseTeacherActivity;
import app.teacher.code.datasource.entity.ContactWayData;
import app.teacher.code.modules.main.MainActivity;

import butterknife.BindView;

import com.elrira.library.base.ActivityStack;
import com.elrira.yuwen.teacher.R;

public class ClassApplyProgressActivity extends BaseTeacherActivity<ContactWayContract.ContactWayBasePresenter> implements ContactWayContract.ContactWayView {

    @BindView(R.id.apply_data)
    TextView apply_data;
    @BindView(R.id.apply_progress_title)
    TextView apply_progress_title;
    @BindView(R.id.apply_progress_content)
    TextView apply_progress_content;
    @BindView(R.id.hotline_tv)
    TextView hotline_tv;
    @BindView(R.id.wechat_tv)
    TextView wechat_tv;
    @BindView(R.id.tv_goto_preparelesson)
    View tv_goto_preparelesson;
    @BindView(R.id.image2)
    ImageView image2;
    @BindView(R.id.image1)
    ImageView image1;

    /**
     * These are filled only from intent extras and stay null when there are none.
     */
    private String beApplyName;
    private String createdTime;
    private String className;

    //是否来自于注册页面
    private boolean isFromRegist;


    @Override
    protected ContactWayContract.ContactWayBasePresenter createPresenter() {
        // This presenter delivers contact data to initContactWay.
        return new ContactWayPresenter();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.class_apply_progress_layout;
    }

    @Override
    protected View getLoadingTargetView() {
        // A null target means this screen gives the base class no view for its loading display.
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        Bundle bundle = getIntent().getExtras();
        // Without extras the header texts and toolbar title are not set, and isFromRegist stays
        // false.
        if (bundle != null) {
            beApplyName = bundle.getString("beApplyName");
            createdTime = bundle.getString("createdTime");
            className = bundle.getString("className");
            // getBoolean returns false when the key is absent, so back navigation then simply
            // finishes.
            isFromRegist = bundle.getBoolean("fromRegister");
            // Appending "" renders a null time as "null" instead of passing null to setText.
            apply_data.setText(createdTime+"");
            apply_progress_title.setText("等待" + beApplyName + "老师和工作人员审核");
            initToolBar("接管"+className);
        }
        ymlToolbar.getLeftImage().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){
                // The same branching as onBackPressed, so the toolbar icon and the system back
                // button lead to the same place.
                if (isFromRegist) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("fromRegister", true);
                    gotoActivity(MainActivity.class, bundle);
                    // MainActivity is started before the stack is trimmed, so the screen being
                    // opened is not among those finished.
                    ActivityStack.getInstance().finishAllExceptTop();
                } else {
                    finish();
                }
            }
        });

        tv_goto_preparelesson.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v){
                Bundle bundle=new Bundle();
                // The value is the literal string MainActivity receives under the tabName key.
                bundle.putString("tabName", "prepareLession");
                gotoActivity(MainActivity.class, bundle,true);
            }
        });

    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void showLoading(){

    }
    @Override
    public void dissLoading(){
    }

    @Override
    public void showNetError(){

    }
    @Override
    public void toast(String msg){

    }

    @Override
    public void initContactWay(ContactWayData data) {
        // The hotline label has no separator, while the WeChat label ends in a full-width colon.
        hotline_tv.setText("客服电话" + data.getHotline());
        wechat_tv.setText("客服微信：" + data.getCustomerWX());
    }

    @Override
    public void onBackPressed() {
        // When the flag is false, super.onBackPressed keeps the platform's default behaviour.
        if (isFromRegist) {
            Bundle bundle = new Bundle();
            bundle.putBoolean("fromRegister", true);
            gotoActivity(MainActivity.class, bundle);
            ActivityStack.getInstance().finishAllExceptTop();
        } else {
            super.onBackPressed();
        }
    }
}
