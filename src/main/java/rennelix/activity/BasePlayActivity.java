/*
 * onCreate sets the layout, binds views, then runs init (token) and initView (containers) before
 * registering the network receiver; subclasses override getLayoutId, showController and
 * hideController and may extend init and initView. Title bar state lives in isTitleBarShow, and a
 * single runnable on the main-thread handler hides it; each show reposts it and each hide cancels
 * it. The orientation toggle, drag and exit dialog are independent helpers that subclasses call
 * from their click handlers.
 */
package rennelix.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import app.teacher.code.base.BaseObserver;
import app.teacher.code.datasource.entity.PlusTeacherScoreEntityResult;
import app.teacher.code.modules.banner.WebViewActivity;
import app.teacher.code.modules.subjectstudy.datasource.SubjectStudyRepository;
import app.teacher.code.modules.subjectstudy.dialog.WenJuanDialog;

import butterknife.ButterKnife;

import com.common.code.utils.RxSchedulers;
import com.elrira.library.netstatus.NetStateReceiver;
import com.elrira.library.utils.DialogUtils;
import com.elrira.yuwen.teacher.R;
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker;
import com.talkfun.sdk.HtSdk;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base of the player screens: reads the room token, binds the whiteboard (ppt) and camera video
 * containers, shows the controls and hides them again after 5 s, switches full screen with the
 * orientation, lets the camera window be dragged and asks before leaving (offering the course
 * survey when there is one).
 */
public abstract class BasePlayActivity extends AppCompatActivity implements ScreenAutoTracker, View.OnTouchListener {
    /**
     * Read in init, which runs before initView, so subclasses can pass it to the SDK in initView.
     */
    protected String mToken;
    /**
     * Set by subclasses; when non-empty, shoExitDialog offers the survey instead of the plain
     * confirm.
     */
    protected String survey_url;
    protected String course_id;
    protected ViewGroup pptContainer;
    protected ViewGroup videoViewContainer;
    protected ViewGroup desktopVideoContainer;
    protected View pptLayout;
    protected boolean userVideoShow;
    /**
     * True while video and whiteboard are swapped; exchangeViewContainer clears it and swaps back.
     */
    protected boolean isExchangeViewContainer;
    /**
     * Lets a tap decide whether to show or hide the controls.
     */
    protected boolean isTitleBarShow;
    /**
     * Lets onDestroy unregister only a receiver that was registered.
     */
    private boolean netReceiverRegistered;
    /**
     * Last raw pointer position during a drag in onTouch.
     */
    private float lastX, lastY;
    private final Handler handler = new Handler();
    /**
     * One shared instance, so removeCallbacks cancels exactly the pending hide.
     */
    private final Runnable dismissTitleBar = new Runnable() {
        @Override
        public void run() {
            hideTitleBar();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The layout must be set before ButterKnife.bind, and binding must come before init and
        // initView, because subclasses use bound views there, for example hideController in
        // initView.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        init();
        initView();
        registerNetWorkStateReceiver();
    }

    /**
     * Used as the content view in onCreate.
     */
    protected abstract int getLayoutId();

    /**
     * Package-private, so only subclasses in this package can implement it; showTitleBar and
     * hideTitleBar call these two.
     */
    abstract void showController();

    abstract void hideController();

    protected void init() {
        mToken = getIntent().getStringExtra(LoginJumpActivity.TOKEN_PARAM);
    }

    protected void initView() {
        // findViewById gives null for an id the subclass layout lacks; showVideoContainer and
        // isVideoViewContainerVisiable check for that.
        pptContainer = (ViewGroup) findViewById(R.id.ppt_container);
        videoViewContainer = (ViewGroup) findViewById(R.id.video_container);
        desktopVideoContainer = (ViewGroup) findViewById(R.id.desktop_video_container);
        pptLayout = findViewById(R.id.ppt_Layout);
    }

    protected void registerNetWorkStateReceiver() {
        NetStateReceiver.registerNetworkStateReceiver(this);
        netReceiverRegistered = true;
    }

    void showTitleBar() {
        isTitleBarShow = true;
        showController();
        // Each show restarts the 5 s countdown, so repeated taps keep the bar up.
        autoDismissTitleBar();
    }

    void hideTitleBar() {
        // Cancels the queued hide first, so no stale timer stays pending after a manual hide.
        stopDismissTitleBar();
        isTitleBarShow = false;
        hideController();
    }

    void autoDismissTitleBar() {
        // Removing first keeps at most one pending hide, counted from the latest call.
        stopDismissTitleBar();
        handler.postDelayed(dismissTitleBar, 5000);
    }

    void stopDismissTitleBar() {
        handler.removeCallbacks(dismissTitleBar);
    }

    boolean isLandscape() {
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    void onFullScreenChange() {
        // Requests the other orientation; when the change reaches onConfigurationChanged,
        // updateLayout resizes the player.
        setRequestedOrientation(isLandscape() ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateLayout();
    }

    /**
     * Landscape plays full screen: no status bar and the player fills the window; portrait gives the
     * player a 16:9 band at the top.
     */
    void updateLayout() {
        boolean land = isLandscape();
        if (land) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        View player = findViewById(R.id.play_container);
        // Layouts without play_container only get the full-screen flag change.
        if (player != null) {
            ViewGroup.LayoutParams lp = player.getLayoutParams();
            // Portrait height follows screen width: a 1080 px wide screen gives 1080 * 9 / 16 =
            // 607 px after integer division.
            lp.height = land ? ViewGroup.LayoutParams.MATCH_PARENT : getResources().getDisplayMetrics().widthPixels * 9 / 16;
            player.setLayoutParams(lp);
        }
    }

    void showVideoContainer(ImageView visibilityIv, boolean show) {
        if (videoViewContainer != null) {
            // INVISIBLE, not GONE, keeps the container's space in the layout.
            videoViewContainer.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
        }
        if (visibilityIv != null) {
            // The icon's selected state follows visibility.
            visibilityIv.setSelected(show);
        }
    }

    void onVideoVisible(ImageView visibilityIv) {
        // A missing container counts as hidden, so the toggle then selects the icon.
        showVideoContainer(visibilityIv, !isVideoViewContainerVisiable());
    }

    boolean isVideoViewContainerVisiable() {
        return videoViewContainer != null && videoViewContainer.getVisibility() == View.VISIBLE;
    }

    /**
     * Puts video and whiteboard back in their own containers if they were swapped.
     */
    void exchangeViewContainer() {
        if (isExchangeViewContainer) {
            isExchangeViewContainer = false;
            HtSdk.getInstance().exchangeVideoAndWhiteboard();
        }
    }

    /**
     * Drags the small camera window.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getRawX();
                lastY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Raw screen coordinates keep the delta independent of the moving view: a finger
                // moving 30 px right adds 30 to translationX.
                v.setTranslationX(v.getTranslationX() + event.getRawX() - lastX);
                v.setTranslationY(v.getTranslationY() + event.getRawY() - lastY);
                lastX = event.getRawX();
                lastY = event.getRawY();
                break;
        }
        // Consuming every event keeps MOVE events coming to this view during the drag.
        return true;
    }

    void shoExitDialog() {
        // With a survey URL the survey dialog replaces the confirm, and both of its choices finish
        // the activity.
        if (!TextUtils.isEmpty(survey_url)) {
            WenJuanDialog dialog = new WenJuanDialog(this);
            dialog.setListener(new WenJuanDialog.WenJuanListener() {
                @Override
                public void onGoWenjuan() {
                    Intent intent = new Intent(BasePlayActivity.this, WebViewActivity.class);
                    intent.putExtra("url", survey_url);
                    startActivity(intent);
                    // Finishing after starting the web page removes the player from the back
                    // stack.
                    finish();
                }

                @Override
                public void onClose() {
                    finish();
                }
            });
            dialog.show();
            return;
        }
        // Cancel has no listener, so it only dismisses the dialog.
        new AlertDialog.Builder(this)
                .setMessage(R.string.play_exit_confirm)
                .setNegativeButton(R.string.play_exit_cancel, null)
                .setPositiveButton(R.string.play_exit_ok, new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(android.content.DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .show();
    }

    /**
     * Reports a scoring action (type) on the course; the server's message is shown when it says so.
     */
    void addTeacherScore(String courseId, String type) {
        SubjectStudyRepository.getInstance().requestPlusTeacherScore(courseId, type)
                .compose(RxSchedulers.<PlusTeacherScoreEntityResult>flowableIoMain())
                .subscribe(new BaseObserver<PlusTeacherScoreEntityResult>(null) {
                    @Override
                    public void onSuccess(PlusTeacherScoreEntityResult result) {
                        // The tip shows only when data exists, isShow is the string "1" and
                        // showMsg is non-empty; any other answer stays silent.
                        if (result.getData() != null && "1".equals(result.getData().getIsShow()) && !TextUtils.isEmpty(result.getData().getShowMsg())) {
                            DialogUtils.showIntegralTip(getApplicationContext(), result.getData().getShowMsg());
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Cancels the pending hide so it cannot reach hideController after the screen is gone.
        stopDismissTitleBar();
        if (netReceiverRegistered) {
            NetStateReceiver.unregisterNetworkStateReceiver(this);
        }
        super.onDestroy();
    }

    /**
     * Subclasses return a screen title; an empty or null one leaves $title out of the tracking
     * properties.
     */
    public String setDefinedSensorTitle() {
        return "";
    }

    @Override
    public String getScreenUrl() {
        return null;
    }

    @Override
    public JSONObject getTrackProperties() throws JSONException {
        JSONObject properties = new JSONObject();
        // The runtime class name is used, so each subclass is tracked under its own name.
        properties.put("$screen_name", getClass().getCanonicalName());
        if (!TextUtils.isEmpty(setDefinedSensorTitle())) {
            properties.put("$title", setDefinedSensorTitle());
        }
        return properties;
    }
}
