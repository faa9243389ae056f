/*
 * Shows the result of another teacher's decision on a class takeover and lets the user phone
 * support. Intent extras supply the teacher name, time, phone number and a sentence chosen by the
 * state value; an empty or missing state switches to the empty view instead. The presenter calls
 * initContactWay to deliver the hotline, and the go_complain button dials that hotline, not the
 * teacher's number.
 */
package app.teacher.code.modules.myclass;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.teacher.code.base.BaseTeacherActivity;
import app.teacher.code.datasource.entity.ContactWayData;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrira.yuwen.teacher.R;

public class ClassComplainActivity extends BaseTeacherActivity<LegacyContactWayContract.LegacyContactWayBasePresenter> implements LegacyContactWayContract.LegacyContactWayView {


    @BindView(R.id.go_complain)
    TextView go_complain;
    @BindView(R.id.teacher_name)
    TextView teacher_name;
    @BindView(R.id.teacher_number)
    TextView teacher_number;
    @BindView(R.id.content_tv)
    TextView content_tv;
    @BindView(R.id.time_tv)
    TextView time_tv;
    @BindView(R.id.wechat_tv)
    TextView wechat_tv;
    @BindView(R.id.hotline_tv)
    TextView hotline_tv;
    @BindView(R.id.head_iv)
    ImageView head_iv;
    private String id;
    private String mobile;
    private String state;
    /**
     * This is set only in initContactWay, so the number dialled depends on that callback having
     * run first.
     */
    private String hotline;
    @BindView(R.id.root)
    View root;

    @Override
    protected void initViewsAndEvents(){
        // The title is set before the bundle check, so it appears even when there are no extras.
        initToolBar("申诉");
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            id = bundle.getString("id");
            state = bundle.getString("state");
            // An empty state skips filling in all the other fields.
            if (TextUtils.isEmpty(state)) {
                toggleShowEmpty();
            } else {
                String teacherName = bundle.getString("teacherName");
                teacher_name.setText(teacherName);
                String updateTime = bundle.getString("updateTime");
                time_tv.setText(updateTime);
                mobile = bundle.getString("mobile");
                // Concatenation shows a null mobile as "null".
                teacher_number.setText("" + mobile);
                // The button is only ever made visible here; with no mobile it keeps whatever
                // visibility the layout gives it.
                if(!TextUtils.isEmpty(mobile)){
                    go_complain.setVisibility(View.VISIBLE);
                }
                String className = bundle.getString("className");
                // Only "1" gives the took-over sentence; any other non-empty state, such as "2",
                // gives the refused sentence.
                if ("1".equals(state)) {
                    content_tv.setText("接管了" + className);
                } else {
                    content_tv.setText("拒绝了您接管" + className + "的请求");
                }
            }
        }
    }

    @Override
    @OnClick({R.id.go_complain})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.go_complain:
                // ACTION_DIAL opens the dialer with the number filled in and does not place the
                // call itself.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + hotline));
                startActivity(intent);
                break;
        }
    }

    @Override
    public void showLoading(){

    }
    @Override
    public void dissLoading(){ }

    @Override
    public void showNetError(){

    }
    @Override
    public void toast(String msg){

    }

    @Override
    protected LegacyContactWayContract.LegacyContactWayBasePresenter createPresenter() {
        // This screen uses the legacy contract, so its presenter differs from the one in
        // ClassApplyProgressActivity.
        return new ContactWayPresenter2();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.class_complain_layout;
    }

    @Override
    protected View getLoadingTargetView() {
        // The root view is the loading target here, whereas ClassApplyProgressActivity returns
        // null.
        return root;
    }

    @Override
    public void initContactWay(ContactWayData data) {
        hotline=data.getHotline();
        // The hotline and the getWork text are shown on two lines of a single view.
        hotline_tv.setText("客服电话"+hotline+"\n"+data.getWork());
        wechat_tv.setText("客服微信："+ data.getCustomerWX());
    }
}
