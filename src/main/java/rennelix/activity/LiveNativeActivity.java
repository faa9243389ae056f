/*
 * The base onCreate binds the views and calls this initView, which starts the SDK with the token
 * and containers and registers this activity for launch, video status and error callbacks.
 * onCreate then fills the header, survey URL and chat from the access_result entity. onLaunch
 * reveals the controls and camera, the status callback updates the status text, and failures raise
 * a toast.
 */
package rennelix.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.teacher.code.App;
import app.teacher.code.datasource.entity.LivingRoomInfoEntity;

import butterknife.BindView;
import butterknife.OnClick;

import rennelix.utils.LogUtils;
import rennelix.utils.PlayerToastUtils;
import rennelix.view.LiveMessageView;

import com.common.code.utils.DateUtils;
import com.elrira.yuwen.teacher.R;
import com.talkfun.sdk.HtSdk;
import com.talkfun.sdk.event.ErrorEvent;
import com.talkfun.sdk.event.LiveInListener;
import com.talkfun.sdk.event.OnVideoStatusChangeListener;

/**
 * Live class: enters the talkfun room with the access token from LoginJumpActivity, shows the
 * whiteboard, the teacher's camera and the chat, and reports whether the class is on.
 */
public class LiveNativeActivity extends BasePlayActivity implements LiveInListener, OnVideoStatusChangeListener, ErrorEvent.OnErrorListener {
    @BindView(R.id.title_bar)
    RelativeLayout titleBar;
    @BindView(R.id.tv_resource_title)
    TextView tvResourceTitle;
    @BindView(R.id.tv_teacher_name)
    TextView tvTeacherName;
    @BindView(R.id.tv_createtime)
    TextView tvCreateTime;
    @BindView(R.id.tv_live_status)
    TextView tvLiveStatus;
    @BindView(R.id.video_visibility_iv)
    ImageView videoVisibleIv;
    @BindView(R.id.tab_container)
    LiveMessageView liveMessageView;
    private HtSdk mHtSdk;
    private String courseName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base onCreate binds the views and runs initView, so the SDK has already started when
        // the room info below is applied.
        super.onCreate(savedInstanceState);
        LivingRoomInfoEntity entity = (LivingRoomInfoEntity) getIntent().getSerializableExtra("access_result");
        course_id = getIntent().getStringExtra("course_id");
        // Without the entity the header and chat stay empty and survey_url stays null, so exiting
        // shows the plain confirm.
        if (entity != null) {
            survey_url = entity.getSurveyUrl();
            courseName = entity.getCourseName();
            tvResourceTitle.setText(courseName);
            tvTeacherName.setText(entity.getMasterName());
            if (entity.getStartTime() != null) {
                // The start time is parsed in the server's full format and shown as month, day and
                // time.
                tvCreateTime.setText(DateUtils.format(DateUtils.parse(entity.getStartTime(), "yyyy-MM-dd HH:mm:ss"), "MM月dd日 HH:mm"));
            }
            // The chat gets the signed-in user's name and a grade and unit label joined by a
            // space.
            liveMessageView.init(App.getInstance().getUserInfo().getName(), entity.getCourseGradeName() + " " + entity.getCourseUnitName(), "");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.live_layout;
    }

    @Override
    protected void initView() {
        super.initView();
        // The camera and title bar start hidden until onLaunch reports the room is entered.
        showVideoContainer(videoVisibleIv, false);
        hideTitleBar();
        // Sizes the player for the starting orientation, because onConfigurationChanged only
        // covers later changes.
        updateLayout();
        mHtSdk = HtSdk.getInstance();
        // The whiteboard goes into pptContainer and the camera into videoViewContainer; mToken was
        // set by init before this runs.
        mHtSdk.init(pptContainer, videoViewContainer, mToken, false);
        mHtSdk.setDesktopVideoContainer(desktopVideoContainer);
        mHtSdk.setLiveListener(this);
        mHtSdk.setOnVideoStatusChangeListener(this);
        mHtSdk.setOnErrorListener(this);
        // The camera window is dragged through the base onTouch.
        videoViewContainer.setOnTouchListener(this);
    }

    @OnClick({R.id.iv_go_back, R.id.fullScreen_iv, R.id.video_visibility_iv, R.id.ppt_Layout})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_go_back:
                // In landscape, back first leaves full screen; only portrait asks to exit.
                if (isLandscape()) {
                    onFullScreenChange();
                } else {
                    shoExitDialog();
                }
                break;
            case R.id.fullScreen_iv:
                onFullScreenChange();
                break;
            case R.id.video_visibility_iv:
                onVideoVisible(videoVisibleIv);
                break;
            case R.id.ppt_Layout:
                // A tap on the whiteboard toggles the title bar, and showing it starts the 5 s
                // auto-hide.
                if (isTitleBarShow) {
                    hideTitleBar();
                } else {
                    showTitleBar();
                }
                break;
        }
    }

    @Override
    void showController() {
        titleBar.setVisibility(View.VISIBLE);
    }

    @Override
    void hideController() {
        titleBar.setVisibility(View.GONE);
    }

    @Override
    public void onLaunch() {
        showTitleBar();
        userVideoShow = true;
        showVideoContainer(videoVisibleIv, true);
    }

    @Override
    public void onInitFail(String msg) {
        tvLiveStatus.setText(R.string.live_status_fail);
        PlayerToastUtils.show(getApplicationContext(), msg);
    }

    @Override
    public void onVideoStatusChange(int status, String msg) {
        // Status 2 shows the on text; every other value counts as off.
        tvLiveStatus.setText(status == 2 ? R.string.live_status_on : R.string.live_status_off);
    }

    @Override
    public void error(int code, String msg) {
        PlayerToastUtils.show(getApplicationContext(), msg);
        LogUtils.log("error:", code + "------>>" + msg);
    }

    @Override
    protected void onDestroy() {
        // The SDK is released after the base has stopped the timer and the network receiver.
        super.onDestroy();
        if (mHtSdk != null) {
            mHtSdk.release();
        }
    }

    @Override
    public String setDefinedSensorTitle() {
        // The course name from the intent becomes the tracked $title; when it is null the base
        // leaves $title out.
        return courseName;
    }
}
