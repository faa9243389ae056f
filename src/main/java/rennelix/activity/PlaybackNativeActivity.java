/*
 * Plays a recorded lesson through the HtSdk player and keeps a custom control layer in step with
 * it. The SDK's playback, video-status, camera and error callbacks drive the on-screen controls:
 * play/pause, a seek bar updated by SeekBarHelper, a speed popup, full-screen, video/whiteboard
 * exchange and a mobile-network notice. onCreate reads a LivingRoomInfoEntity from the intent to
 * fill the header and send tracking events. initView reads the playback id, initializes the SDK
 * and registers the listeners. mIsPlaying is the shared play flag, written by play/pause, the
 * button handlers and the SDK status callback, while lifecycle methods forward resume, pause and
 * release to the SDK.
 */
package rennelix.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListPopupWindow;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import app.teacher.code.base.BaseObserver;
import app.teacher.code.datasource.entity.LivingRoomInfoEntity;
import app.teacher.code.datasource.entity.ThemeShareEntity;
import app.teacher.code.datasource.entity.ThemeShareEntityResults;
import app.teacher.code.modules.lessonresource.TeachingPlanActivity;
import app.teacher.code.modules.subjectstudy.datasource.SubjectStudyRepository;
import app.teacher.code.modules.subjectstudy.statistics.ThemeEventTracker;
import app.teacher.code.view.dialog.ShareCardPopup;

import butterknife.BindView;
import butterknife.OnClick;

import rennelix.config.PlaybackConfig;
import rennelix.dialog.SwitchLineDialogFragment;
import com.common.code.utils.DensityUtils;
import rennelix.utils.LogUtils;
import rennelix.utils.PlayerToastUtils;
import rennelix.utils.PopupStateHolder;
import rennelix.utils.SeekBarHelper;
import rennelix.utils.TimeFormatter;
import rennelix.fragment.PlaybackSectionFragment;
import rennelix.helper.NetworkChoiceHelper;
import rennelix.view.CommentMessageView;

import com.common.code.utils.DateUtils;
import com.common.code.utils.RxSchedulers;
import com.common.code.utils.ShareUtils;
import com.talkfun.sdk.HtSdk;
import com.talkfun.sdk.data.PlaybackDataManage;
import com.talkfun.sdk.event.ErrorEvent;
import com.talkfun.sdk.event.OnPlayerLoadStateChangeListener;
import com.talkfun.sdk.event.OnVideoChangeListener;
import com.talkfun.sdk.event.OnVideoStatusChangeListener;
import com.talkfun.sdk.event.PlaybackListener;
import com.talkfun.sdk.module.AlbumItemEntity;
import com.talkfun.sdk.module.PlaybackInfo;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.elrira.library.utils.SharedPrefs;
import com.elrira.library.netstatus.NetStateReceiver;
import com.elrira.library.netstatus.NetworkUtils;
import com.elrira.yuwen.teacher.R;

import java.util.List;

/**
 * Acts as its own touch, section-change, error, video-status and playback listener, so the SDK
 * calls back into this instance.
 */
public class PlaybackNativeActivity extends BasePlayActivity
        implements View.OnTouchListener,
                PlaybackSectionFragment.OnSectionChangeListener,
                ErrorEvent.OnErrorListener,
                OnVideoStatusChangeListener,
                PlaybackListener {
    private static final String TAG = PlaybackNativeActivity.class.getName();
    @BindView(R.id.seek_bar_layout)
    LinearLayout seekbarLayout;
    @BindView(R.id.controller_iv)
    ImageView controlIv;
    @BindView(R.id.total_duration)
    TextView totalDuration;
    @BindView(R.id.current_duration)
    TextView currentDuration;
    @BindView(R.id.seek_bar)
    SeekBar seekBar;
    /**
     * Comment and message panel, bound to the token and playback id in initHelper.
     */
    @BindView(R.id.tab_container)
    CommentMessageView mPlaybackMessageView;
    @BindView(R.id.operation_btn_container)
    LinearLayout operationContainer;
    @BindView(R.id.tv_teacher_name)
    TextView tv_teacher_name;
    @BindView(R.id.tv_createtime)
    TextView tv_createtime;
    @BindView(R.id.fullScreen_iv)
    ImageView fullScreenIv;
    @BindView(R.id.video_visibility_iv)
    ImageView videoVisibleIv;
    /**
     * Overlay shown instead of the main area when playback starts on a mobile network.
     */
    @BindView(R.id.rl_nowifi)
    RelativeLayout rlNoWifi;
    @BindView(R.id.rl_container_control)
    RelativeLayout rlContainerControl;
    private SeekBarHelper seekBarUtil;
    /**
     * Starts true so the first controller tap pauses; initSuccess may flip it to false when it
     * pauses for a mobile network.
     */
    private boolean mIsPlaying = true;
    private HtSdk mHtSdk;
    @BindView(R.id.tv_resource_title)
    TextView tvResourceTitle;
    @BindView(R.id.tv_speed)
    TextView tvSpeed;
    @BindView(R.id.iv_go_back)
    ImageView goBack;
    private ListPopupWindow playSpeedlpw;
    /**
     * Label for each entry of playSpeeds at the same index; the popup position picks both, so the
     * two arrays must keep the same length and order.
     */
    private final String[] playSpeedStrs = { "0.75X", "1.0X", "1.2X", "1.5X"};
    private final float[] playSpeeds = { 0.75f, 1.0f, 1.2f, 1.5f};
    /**
     * Read from the "access_result" extra in onCreate; it supplies the header text, the tracking
     * fields, the resource bundle and the share tracking.
     */
    private LivingRoomInfoEntity entity;
    @BindView(R.id.rl_kejian)
    View rlKejian;
    @BindView(R.id.ll_main_area)
    LinearLayout llMainArea;
    @BindView(R.id.title_bar)
    RelativeLayout titleBar;
    /**
     * Course-type label filled in onCreate and reused by the share tracking in getShare.
     */
    private String themeCurriculumType;
    private String course_name;
    /**
     * Playback id from the "id" extra; used for the SDK offline flag, the message view, the share
     * request and the teacher score.
     */
    public String mId;
    private NetworkChoiceHelper mNetChoiseDiologHelper;
    private SwitchLineDialogFragment switchLineDialogFragment;

    /**
     * Returns the course name, which stays null until onCreate has read the entity.
     */
    @Override
    public String setDefinedSensorTitle() {
        return course_name;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 获取跳转数据
        super.onCreate(savedInstanceState);
        // Everything below is skipped when the extra is absent, so the header keeps its layout
        // defaults.
        entity = (LivingRoomInfoEntity) getIntent() .getSerializableExtra("access_result");
        if (entity != null) {
            survey_url = entity.getSurveyUrl();
            course_id = getIntent().getStringExtra("course_id");
            String masterName = entity.getMasterName();
            String startTime = entity.getStartTime();
            course_name = entity.getCourseName();
            // A value of 0 removes the resource entry; any other value keeps it and gives it
            // focus.
            if (entity.getIsMatchResource() == 0) {
                // 0：未匹配资源
                rlKejian.setVisibility(View.GONE);
            } else {
                rlKejian.requestFocus();
            }
            if (startTime != null) {
                // Parses the full timestamp and shows only month, day, hour and minute.
                tv_createtime.setText(DateUtils.format(DateUtils.parse(startTime, "yyyy-MM-dd HH:mm:ss"), "MM月dd日 HH:mm"));
            }
            if (tvResourceTitle != null) {
                tvResourceTitle.setText(course_name);
            }if (masterName != null) {
                tv_teacher_name.setText(masterName);
            }

            // Reset to empty so a course type other than 0, 1 or 2 is tracked with an empty label.
            themeCurriculumType = "";
            if (entity.getCourseType() == 0) {
                themeCurriculumType = "单元整合";
            } else if (entity.getCourseType() == 1) {
                themeCurriculumType = "课堂实录";
            } else if (entity.getCourseType() == 2) {
                themeCurriculumType = "理念解读";
            }

            ThemeEventTracker.trackWatchVideo(entity.getCourseName(),
                    entity.getCourseGradeName(), themeCurriculumType,
                    entity.getMasterName(), entity.getThemeCourseEntrance());

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.playback_layout;
    }

    @Override
    protected void init() {
        super.init();
        // Copies whatever mId holds when init runs into the shared playback config.
        PlaybackConfig.playbackId = mId;
    }

    @Override
    protected void initView() {
        super.initView();
        // Read before initHuanTuo because the SDK setup and the message view both use mId.
        mId = getIntent().getStringExtra("id");
        initHuanTuo();
    }

    private void initHuanTuo() {
        // 初始化SDK
        showVideoContainer(videoVisibleIv, false);
        // Raises the control views above the SDK containers so they stay on top and receive
        // touches.
        operationContainer.bringToFront();
        seekbarLayout.bringToFront();
        goBack.bringToFront();
        rlContainerControl.bringToFront();
        hideTitleBar();
        updateLayout();
        seekBarUtil = new SeekBarHelper(this, seekBar);
        mHtSdk = HtSdk.getInstance();

        // The SDK draws the whiteboard and video into containers owned by the base activity, using
        // its mToken.
        mHtSdk.init(pptContainer, videoViewContainer, mToken, true);
        mHtSdk.setDesktopVideoContainer(desktopVideoContainer);
        mHtSdk.setFilterQuestionFlag(false);
        //设置加载控件
        LayoutInflater inflater = LayoutInflater.from(this);
        View loadingView = inflater.inflate(R.layout.loading_layout,null);
        inflater.inflate(R.layout.load_fail_layout,null);
        mHtSdk.setLoadingView(loadingView);
        //设置白板图加载失败资源图
        mHtSdk.setWhiteboardLoadFailDrawable(getResources().getDrawable(R.mipmap.image_broken));
        // Marks this playback id for offline play; registerNetWorkStateReceiver later checks
        // isPlayLocal.
        mHtSdk.setIsPlayOffline(mId , true);
        // 设置进入后台时暂停播放
        mHtSdk.setPauseInBackground(true);
        // 初始化事件监听
        initHelper();
        // Runs after seekBarUtil is created, because initEvent attaches its gesture handling to
        // pptLayout.
        initEvent();
    }

    private void initHelper() {
        mPlaybackMessageView.init(mToken, mId);
    }

    private void initEvent() {
        videoViewContainer.setOnTouchListener(this);
        mHtSdk.setPlaybackListener(this);
        mHtSdk.setOnVideoStatusChangeListener(this);
        mHtSdk.setOnVideoChangeListener(new VideoChangeListener());
        mHtSdk.setOnErrorListener(this);
        seekBarUtil.attachGestureView(pptLayout);
        mHtSdk.setOnPlayerLoadStateChangeListener(new OnPlayerLoadStateChangeListener() {
            @Override
            public void onPlayerLoadStateChange(int event) {
                // Codes 701 and 702 are logged as buffering start and end; nothing else reacts to
                // them.
                if (event == 701) {
                    //开始缓冲
                    Log.d(TAG, "缓冲开始");

                } else if (event == 702) {
                    //结束缓冲
                    Log.d(TAG, "缓冲结束");

                }
            }
        });
    }

    /**
     * Only the camera callbacks act; start, stop and mode changes are ignored.
     */
    class VideoChangeListener implements OnVideoChangeListener {
        @Override
        public void onVideoStart(int position) {}

        @Override
        public void onVideoStop(int position) {}

        @Override
        public void onVideoModeChanging(int oldMode, int newMode) {

        }
        @Override
        public void onVideoModeChanged() {
        }
        @Override
        public void onCameraShow() {
            // userVideoShow is set in initSuccess, so a camera event before init leaves the view
            // hidden.
            if (userVideoShow) {
                //显示老师摄像头
                showVideoContainer(videoVisibleIv, true);
            }
        }
        @Override
        public void onCameraHide() {
            //隐藏老师摄像头
            showVideoContainer(videoVisibleIv, false);
        }
    }

    @OnClick({
            R.id.rl_kejian,
            R.id.tv_speed,
            R.id.controller_iv,
            R.id.fullScreen_iv,
            R.id.iv_go_back,
            R.id.video_visibility_iv,
            R.id.share,
            R.id.share_nowifi,
            R.id.iv_refresh,
            R.id.ppt_Layout,
            R.id.network_choice_iv,
            R.id.tv_play_now,
            R.id.iv_go_back_nowifi,
            R.id.exchange
    })
    public void onClick(final View v) {
        switch (v.getId()) {
            case R.id.controller_iv:
                // pause() and play() already update mIsPlaying through setPauseStatus and
                // setPlayingStatus; the assignments here repeat that value.
                if (mIsPlaying) { // 暂停
                    pause();
                    mIsPlaying = false;
                } else { // 播放
                    play();
                    mIsPlaying = true;
                }
                break;
            case R.id.video_visibility_iv:
                onVideoVisible(videoVisibleIv);
                break;
            case R.id.fullScreen_iv:
                onFullScreenChange();
                break;
            case R.id.iv_go_back:
                // In landscape the back button first leaves full screen; only in portrait does it
                // offer to exit.
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    onFullScreenChange();
                } else {
                    shoExitDialog();
                }
                break;
            case R.id.iv_go_back_nowifi:
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    onFullScreenChange();
                } else {
                    shoExitDialog();
                }
                break;
            case R.id.rl_kejian:
                // Passes the course's resource package id and names to TeachingPlanActivity; the
                // id is turned into a string by concatenation.
                Bundle bundle = new Bundle();
                bundle.putString("bagId", "" + entity.getId());
                bundle.putString("from", "subject");
                bundle.putString("classTypeName", entity.getCourseName());
                bundle.putString("classTitle", entity.getCourseName());
                bundle.putString("shareTitle", entity.getCourseName());
                bundle.putString("name", entity.getCourseName());
                bundle.putString("unitName", entity.getCourseUnitName());
                bundle.putString("gradeName", entity.getCourseGradeName());
                bundle.putString("shangxiaCeName", entity.getCourseTermName());
                bundle.putString("themeLessonPreparation", "录播课程配套资源");
                Intent intent = new Intent(getApplicationContext(), TeachingPlanActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            case R.id.exchange:
                // isExchangeViewContainer is flipped together with the SDK swap so it records
                // which content sits in which container.
                if(isVideoViewContainerVisiable()) {
                    // 视频窗口可见时才切换视频和白板
                    isExchangeViewContainer = !isExchangeViewContainer;
                    mHtSdk.exchangeVideoAndWhiteboard();
                }
                break;
            case R.id.ppt_Layout:
                // Two taps under 300 ms apart toggle full screen. With a first tap at 0 ms and a
                // second at 200 ms, the second toggles and leaves preClickTime at 0, so a third
                // tap at 450 ms counts as a single tap again.
                if (System.currentTimeMillis() - preClickTime < 300) {
                    onFullScreenChange();
                    break;
                }
                preClickTime = System.currentTimeMillis();
                // A tap that ends a seek gesture is consumed here: the flag is cleared and the
                // title bar is not toggled.
                if (seekBarUtil != null && seekBarUtil.isSeeking) {
                    seekBarUtil.isSeeking = false;
                    return;
                }
                if (isTitleBarShow) {
                    hideTitleBar();
                } else {
                    showTitleBar();
                }
                break;
            case R.id.share:
                getShare();
                break;
            case R.id.share_nowifi:
                getShare();
                break;
            case R.id.iv_refresh:
                // Refresh resets the seek bar and hides the video container before the SDK
                // reloads.
                seekBarUtil.reset();
                videoViewContainer.setVisibility(View.INVISIBLE);
                mHtSdk.reload();
                break;
            case R.id.network_choice_iv:
                // The network choice helper is created on first use and reused afterwards.
                if (mNetChoiseDiologHelper == null) {
                    mNetChoiseDiologHelper = new NetworkChoiceHelper(this);
                }
                mNetChoiseDiologHelper.show();
                break;
            case R.id.tv_play_now:
                // Play now removes the notice, resumes playback if paused, shows the main area and
                // stores IGNORE_WIFI so initSuccess skips the check on later visits.
                rlNoWifi.setVisibility(View.GONE);
                if (!mIsPlaying) {
                    play();
                    mIsPlaying = true;
                }
                llMainArea.setVisibility(View.VISIBLE);
                SharedPrefs.putBoolean(IGNORE_WIFI , true);
                break;
            case R.id.tv_speed:
                showOrHideSpeedList(v);
                break;
            default:
                break;
        }

    }

    /**
     * Fetches share data for mId on an IO thread and handles it on the main thread; when the data
     * field is null, nothing is shown.
     */
    private void getShare() {
        SubjectStudyRepository.getInstance()
                .fetchThemeShare(mId, false)
                .compose(RxSchedulers.<ThemeShareEntityResults>flowableIoMain())
                .subscribe(new BaseObserver<ThemeShareEntityResults>(null) {
                    @Override
                    public void onSuccess(ThemeShareEntityResults data) {
                        if (data.getData() != null) {
                            final ThemeShareEntity themeShareEntity = data.getData();
                            ShareCardPopup shareCardPopup = new ShareCardPopup(PlaybackNativeActivity.this);
                            shareCardPopup.showAt(findViewById(R.id.play_container))
                                    .shareContent(
                                            themeShareEntity.getUrl(),
                                            themeShareEntity.getContent(),
                                            themeShareEntity.getPicUrl(),
                                            themeShareEntity.getTitle(),
                                            "",
                                            "",
                                            new ShareUtils.ShareResultListener() {
                                                @Override
                                                public void onSuccess(SHARE_MEDIA platform) {

                                                    // Turns the platform into a channel label for
                                                    // tracking; any platform not listed is tracked with
                                                    // an empty string.
                                                    String shareChannel = "";
                                                    switch (platform) {
                                                        case QZONE:
                                                            shareChannel = "QQ空间";
                                                            break;
                                                        case QQ:
                                                            shareChannel = "QQ";
                                                            break;
                                                        case WEIXIN:
                                                            shareChannel = "微信";
                                                            break;
                                                        case WEIXIN_CIRCLE:
                                                            shareChannel = "朋友圈";
                                                            break;
                                                    }
                                                    // After a successful share, calls the base method
                                                    // addTeacherScore with type "3" for this playback.
                                                    addTeacherScore(mId, "3");

                                                    ThemeEventTracker.trackLiveSharing("录播课",
                                                            shareChannel,
                                                            entity.getCourseName(),
                                                            entity.getCourseGradeName(),
                                                            themeCurriculumType,
                                                            entity.getMasterName(),
                                                            entity.getThemeCourseEntrance());
                                                }

                                                @Override
                                                public void onFailure(SHARE_MEDIA platform) {

                                                }
                                            });

                        }
                    }
                });
    }

    /**
     * Toggles the speed list. stopDismissTitleBar keeps the title bar up while the list is open,
     * and each close sets the popup to null so the next open builds it again.
     */
    private void showOrHideSpeedList(View v) {
        stopDismissTitleBar();
        if (playSpeedlpw != null && playSpeedlpw.isShowing()) {
            playSpeedlpw.dismiss();
            playSpeedlpw = null;
            autoDismissTitleBar();
        } else {
            if (playSpeedlpw == null) {
                playSpeedlpw = new ListPopupWindow(this);
                ArrayAdapter<String> adapter = new ArrayAdapter<>(
                        this,
                        R.layout.speed_popup_window_item,
                        R.id.list_pop_item,
                        playSpeedStrs
                );

                playSpeedlpw.setAdapter(adapter);
                playSpeedlpw.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Position indexes both arrays, e.g. position 2 shows "1.2X" and sets
                        // speed 1.2f.
                        tvSpeed.setText(playSpeedStrs[position]);
                        mHtSdk.setPlaybackPlaySpeed(playSpeeds[position]);
                        playSpeedlpw.dismiss();
                        playSpeedlpw = null;
                        autoDismissTitleBar();
                    }
                });

                playSpeedlpw.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        autoDismissTitleBar();
                    }
                });
                playSpeedlpw.setBackgroundDrawable(null);
            }
            // 弹窗宽高，显示在锚点控件上方并水平居中
            int windowWidth = DensityUtils.dp2px(this, 100.0f);
            int windowHeight = DensityUtils.dp2px(this, 150.0f);
            if (v != null) {
                playSpeedlpw.setAnchorView(v);
                playSpeedlpw.setVerticalOffset(-windowHeight);
                // Centers the popup over the anchor. At density 3 the width is 300 px, so a 120 px
                // anchor gives -(300 - 120) / 2 = -90 and shifts the popup 90 px left.
                playSpeedlpw.setHorizontalOffset(- (windowWidth - v.getWidth()) /2);
            }
            playSpeedlpw.setModal(true);
            playSpeedlpw.setWidth(windowWidth);
            playSpeedlpw.setHeight(windowHeight);
            playSpeedlpw.show();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rotation closes an open speed list instead of repositioning it; only when no list was
        // open is the full-screen icon synced with PopupStateHolder.
        if (playSpeedlpw != null && playSpeedlpw.isShowing()) {
            playSpeedlpw.dismiss();
            playSpeedlpw = null;
            autoDismissTitleBar();
        } else {
            if (!PopupStateHolder.getInstance(getApplicationContext()).isFullScreen()) {
                fullScreenIv.setImageResource(R.drawable.icon_fullscreen);
            } else {
                fullScreenIv.setImageResource(R.drawable.icon_unfullscreen);
            }
        }

    }

    /**
     * Shows the seek bar, operation buttons, title bar and control container together.
     */
    @Override
    void showController() {
        seekbarLayout.setVisibility(View.VISIBLE);
        operationContainer.setVisibility(View.VISIBLE);
        titleBar.setVisibility(View.VISIBLE);
        rlContainerControl.setVisibility(View.VISIBLE);
    }

    @Override
    void hideController() {
        // Only seekbarLayout is null-checked; the other three views are assumed to be bound along
        // with it.
        if (seekbarLayout != null) {
            seekbarLayout.setVisibility(View.INVISIBLE);
            operationContainer.setVisibility(View.GONE);
            titleBar.setVisibility(View.GONE);
            rlContainerControl.setVisibility(View.GONE);
        }
    }

    @Override
    public void layoutChanged() {
        // Refreshes the shared layout state on each layout change and keeps the total duration
        // label visible.
        PopupStateHolder.getInstance(getApplicationContext()).updateState();
        totalDuration.setVisibility(View.VISIBLE);
    }

    /**
     * Called by the SDK once playback is ready. It shows the title bar, allows the camera view,
     * keeps it hidden until onCameraShow, and sets the seek bar range from the duration.
     */
    @Override
    public void initSuccess() {
        showTitleBar();
        userVideoShow = true;
        showVideoContainer(videoVisibleIv, false);
        videoVisibleIv.setSelected(mHtSdk.isVideoShow());
        setSeekBar();
        // Pauses only when IGNORE_WIFI was never stored and the network type is CMNET or CMWAP; on
        // any other network playback goes on.
        if (!SharedPrefs.getBoolean(IGNORE_WIFI , false) && (NetStateReceiver.getNetworkType() .equals(NetworkUtils.NetworkType.CMNET)
                || NetStateReceiver.getNetworkType() .equals(NetworkUtils.NetworkType.CMWAP))) {
            // 未忽略提示且处于移动网络时暂停播放，并显示非WiFi提示界面
            if (mIsPlaying) {
                pause();
                mIsPlaying = false;
                showNoWifi();
            }
        }
    }

    private void setSeekBar() {
        seekBar.setClickable(true);
        seekBar.setOnSeekBarChangeListener(onSeekBarChangeListener);
        // The duration is cast to int for setMax, and the same units are formatted for the total
        // label and for progress.
        long maxProgress = PlaybackInfo .getInstance().getDurationLong();
        seekBar.setMax((int) maxProgress);
        totalDuration.setText(TimeFormatter.format((int) maxProgress));
    }

    /** 拖动滚动条事件 */
    private SeekBar.OnSeekBarChangeListener onSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Updates the elapsed label on every progress change, whether it comes from the user
            // or from the updater.
            currentDuration.setText(TimeFormatter.format(progress));
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // Seeks only when the drag ends, so moving the thumb does not seek at every step.
            int progress = seekBar.getProgress();
            seekTo(progress);
        }
    };

    @Override
    public void onInitFail(String msg) {
        Log.d(TAG, "onInitFail: " + msg);
    }

    @Override
    protected void registerNetWorkStateReceiver() {
        // The network receiver is skipped for local playback; before the SDK exists it is always
        // registered.
        if (mHtSdk == null || !mHtSdk.isPlayLocal()) {
            super.registerNetWorkStateReceiver();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mHtSdk != null) {
            mHtSdk.onResume();
        }
        if (seekBarUtil!=null){
            // Restarts seek bar updates on resume; onPause stops them.
            seekBarUtil.startUpdate();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mHtSdk != null) {
            mHtSdk.onPause();
            // Stops the updater only inside the SDK check, on the assumption that seekBarUtil
            // exists whenever mHtSdk does.
            seekBarUtil.stopUpdate();
        }
    }

    private void showNoWifi() {
        // The overlay takes the main area's current height, and the main area goes INVISIBLE so it
        // keeps its space for when Play now restores it.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams( RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.height = llMainArea.getHeight();
        rlNoWifi.setLayoutParams(params);
        rlNoWifi.setVisibility(View.VISIBLE);
        llMainArea.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHtSdk != null) {
            // Releases the SDK once the base class has finished its destroy steps.
            mHtSdk.release();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * The button and flag change first; the SDK resumes and the updater restarts only when both
     * objects exist.
     */
    private void play() {
        setPlayingStatus();
        if (mHtSdk != null && seekBarUtil != null) {
            mHtSdk.playbackResume();
            seekBarUtil.startUpdate();
        }
    }

    private void pause() {
        setPauseStatus();
        if (mHtSdk != null && seekBarUtil != null) {
            mHtSdk.playbackPause();
            seekBarUtil.stopUpdate();
        }
    }

    private void setPlayingStatus() {
        if (controlIv != null) {
            controlIv.setImageResource(R.mipmap.pause);
        }
        mIsPlaying = true;
    }

    private void setPauseStatus() {
        if (controlIv != null) {
            controlIv.setImageResource(R.drawable.icon_play);
        }
        mIsPlaying = false;
    }

    /**
     * Stop shows the play icon, halts the updater and resets the bar to its start.
     */
    private void setStopStatus() {
        setPauseStatus();
        if (seekBarUtil != null) {
            seekBarUtil.stopUpdate();
            seekBarUtil.reset();
        }
    }

    @Override
    public void seekTo(long progress) {
        // Seeking goes through the helper, which keeps the bar and the SDK position together.
        seekBarUtil.seekTo(progress);
    }

    @Override
    public void onVideoStatusChange(int status, String msg) {
        // Status codes from the SDK: 1 pause, 2 play, 3 completed, 4 error, 5 stop.
        switch (status) {
            case 1: // 暂停
                setPauseStatus();
                break;
            case 2: // 播放
                setPlayingStatus();
                break;
            case 3: // 播放完成
                Log.d(TAG, "completed");
                if (PlaybackInfo.getInstance().isAlbum()) {// 播放列表
                    int index = PlaybackInfo.getInstance().getCurrentAlbumIndex();
                    List<AlbumItemEntity> list = PlaybackDataManage .getInstance().getAlbumList();
                    // Moves to the next album item or wraps to 0. With three items, index 1 goes
                    // to 2 and index 2 goes to 0; a one-item album restarts that item.
                    if (list.size() > 1 && index < list.size() - 1) {
                        index++;
                    } else {
                        index = 0;
                    }
                    seekBarUtil.reset();
                    mHtSdk.playAlbum(list.get(index));
                } else {
                    // A single video is replayed from the start, and its seek bar is reset and
                    // updated again.
                    mHtSdk.replayVideo();
                    seekBarUtil.reset();
                    seekBarUtil.startUpdate();
                }
                break;
            case 4: // 出错
                PlayerToastUtils.show(getApplicationContext(), msg);
                break;
            case 5: // 停止
                setStopStatus();
                break;
            default:
                break;
        }
    }

    @Override
    public void error(int code , String msg) {
        // Shows the SDK error code and message to the user and writes them to the log.
        Toast.makeText(this, code + "------>>" + msg, Toast.LENGTH_SHORT).show();
        LogUtils.log("error:" , code + "------>>" + msg);
    }

    @Override
    public void onActivityResult(int requestCode , int resultCode , Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to the share SDK so share callbacks can complete.
        UMShareAPI.get(getApplicationContext()).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Preferences key recording that the user chose to play on a mobile network.
     */
    private final String IGNORE_WIFI = "ignore_wifi";

    /**
     * Time of the last single tap on the whiteboard area, used by the double-tap check.
     */
    private long preClickTime = 0l;
}
