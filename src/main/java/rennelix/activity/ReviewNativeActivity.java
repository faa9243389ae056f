/*
 * Plays back a recorded lesson through the HtSdk player, drawing the whiteboard and camera into
 * containers inherited from the base activity and wiring a seek bar, a speed menu and a message
 * area around it. The activity registers itself for the SDK's playback, video status and error
 * callbacks, and those callbacks drive the play and pause icon, the seek bar updates and the
 * end-of-playback behaviour. On a mobile network it pauses and covers the main area with an
 * overlay until the user chooses to keep playing, and that choice is stored so it is not asked
 * again. It also launches the matching teaching resources and fetches share content for the
 * lesson.
 */
package rennelix.activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import rennelix.view.PlaybackMessageView;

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
import com.elrira.library.utils.SharedPrefs;
import com.elrira.library.netstatus.NetStateReceiver;
import com.elrira.library.netstatus.NetworkUtils;
import com.elrira.yuwen.teacher.R;

import java.util.List;

/**
 * 回放播放页
 *
 */
public class ReviewNativeActivity extends BasePlayActivity implements View.OnTouchListener, PlaybackSectionFragment.OnSectionChangeListener,
        ErrorEvent.OnErrorListener, OnVideoStatusChangeListener, PlaybackListener{
    private static final String TAG = PlaybackNativeActivity.class.getName();

    /**
     * SharedPrefs key that is set true when the user taps play on the mobile-network overlay. The
     * status callback reads it to skip the mobile-network pause, and nothing here clears it again.
     */
    private final String IGNORE_WIFI = "ignore_wifi";


    @BindView(R.id.video_visibility_iv)
    ImageView videoVisibleIv;
    //暂停播放
    @BindView(R.id.controller_iv)
    ImageView controlIv;
    //当前播放时间
    @BindView(R.id.current_duration)
    TextView currentDuration;
    //seekBar
    @BindView(R.id.seek_bar)
    SeekBar seekBar;
    //SeekBar的布局
    @BindView(R.id.seek_bar_layout)
    LinearLayout seekbarLayout;
    //返回
    @BindView(R.id.iv_go_back)
    ImageView goBack;
    //总时长
    @BindView(R.id.total_duration)
    TextView totalDuration;
    //播放控制布局
    @BindView(R.id.rl_container_control)
    RelativeLayout rlContainerControl;
    @BindView(R.id.tab_container)
    PlaybackMessageView mPlaybackMessageView;
    @BindView(R.id.operation_btn_container)
    LinearLayout operationContainer;
    @BindView(R.id.rl_nowifi)
    RelativeLayout rlNoWifi;
    @BindView(R.id.ll_main_area)
    LinearLayout llMainArea;
    @BindView(R.id.title_bar)
    RelativeLayout titleBar;

    @BindView(R.id.tv_resource_title)
    TextView tvResourceTitle;

    private HtSdk mHtSdk;
    //播放状态
    private boolean mIsPlaying = true;
    /**
     * Created on the first tap of the line choice button and reused for every later tap.
     */
    private NetworkChoiceHelper mNetChoiseDiologHelper;
    private String mId;

    private ListPopupWindow playSpeedlpw;
    @BindView(R.id.tv_speed)
    TextView tvSpeed;
    /**
     * Parallel to playSpeeds: the item index chosen in the popup picks both the label and the
     * rate, so both arrays must keep the same length and order.
     */
    private final String[] playSpeedStrs = {"0.75X", "1.0X", "1.2X", "1.5X"};
    private final float[] playSpeeds = {0.75f, 1.0f, 1.2f, 1.5f};

    private SeekBarHelper seekBarUtil;

    private LivingRoomInfoEntity entity;
    private String course_name;

    private SwitchLineDialogFragment switchLineDialogFragment;

    @BindView(R.id.rl_kejian)
    RelativeLayout rlKejian;

    @BindView(R.id.tv_createtime)
    TextView tv_createtime;
    @BindView(R.id.tv_teacher_name)
    TextView tv_teacher_name;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The launching intent must carry this extra, because the next lines call it without a
        // null check.
        entity = (LivingRoomInfoEntity) getIntent().getSerializableExtra("access_result");
        course_id = getIntent().getStringExtra("course_id");
        String createTime = entity.getStartTime();
        String masterName = entity.getMasterName();
        course_name = entity.getCourseName();
        //是否有课件
        if( entity.getIsMatchResource() == 0){
            rlKejian.setVisibility(View.GONE);
        }
        survey_url = entity.getSurveyUrl();
        if(null!=createTime){
            // The start time is parsed with the full date-time pattern and shown only as month,
            // day, hour and minute.
            tv_createtime.setText(DateUtils.format(DateUtils.parse(createTime,"yyyy-MM-dd HH:mm:ss"),"MM月dd日 HH:mm"));
        }
        if(tvResourceTitle!=null){
            tvResourceTitle.setText(course_name);
        }
        if(null!=masterName){
            tv_teacher_name.setText(masterName);
        }
        // initEvent uses mHtSdk and seekBarUtil, which initView assigns, so it must only run after
        // those exist.
        initEvent();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.review_layout;
    }

    @Override
    protected void init() {
        super.init();
        mId = getIntent().getStringExtra("id");
        // Stored in a static config so other playback classes can read the current id.
        PlaybackConfig.playbackId = mId;

    }

    @Override
    protected void initView() {
        super.initView();
        //不显示摄像头
        showVideoContainer(videoVisibleIv, false);
        // Raises the controls above the SDK's whiteboard and video views so they stay visible and
        // can be tapped.
        operationContainer.bringToFront();
        seekbarLayout.bringToFront();
        goBack.bringToFront();
        rlContainerControl.bringToFront();
        hideTitleBar();
        updateLayout();

        seekBarUtil = new SeekBarHelper(this,seekBar);
        mHtSdk = HtSdk.getInstance();
        // The SDK renders the whiteboard into pptContainer and the camera into videoViewContainer,
        // using the token held by the base activity.
        mHtSdk.init(pptContainer,videoViewContainer,mToken,true);
        mHtSdk.setDesktopVideoContainer(desktopVideoContainer);
        mHtSdk.setFilterQuestionFlag(false);
        mHtSdk.setPauseInBackground(false);
        LayoutInflater inflater = LayoutInflater.from(this);
        View loadingView = inflater.inflate(R.layout.loading_layout, null);
        View loadFailView = inflater.inflate(R.layout.load_fail_layout, null);
        // The SDK shows these inflated views itself while loading and after a load failure.
        mHtSdk.setLoadingView(loadingView);
        mHtSdk.setLoadFailView(loadFailView);
        //设置webview加载白板的失败图片
        mHtSdk.setWhiteboardLoadFailDrawable(getResources().getDrawable(R.mipmap.image_broken));

        // Marks this playback id for offline play. registerNetWorkStateReceiver asks the SDK
        // whether play is local.
        mHtSdk.setIsPlayOffline(mId, true);
        mHtSdk.setPauseInBackground(true);
        initHelper();
    }

    /**
     * 初始化消息区域
     */
    private void initHelper() {
        // The message area gets the same token and id as the player, and it shares the seek bar
        // helper so it can seek the same playback.
        mPlaybackMessageView.initData(mToken,mId);
        mPlaybackMessageView.setSeekBarHelper(seekBarUtil);
    }


    private void initEvent() {
        videoViewContainer.setOnTouchListener(this);
        mHtSdk.setPlaybackListener(this);
        mHtSdk.setOnVideoStatusChangeListener(this);
        mHtSdk.setOnVideoChangeListener(new CameraStateListener());
        mHtSdk.setOnErrorListener(this);
        // Gestures on the whiteboard layout can seek. The click handler for ppt_Layout checks
        // isSeeking so that a seek gesture does not also toggle the title bar.
        seekBarUtil.attachGestureView(pptLayout);
        mHtSdk.setOnPlayerLoadStateChangeListener(new OnPlayerLoadStateChangeListener() {
            @Override
            public void onPlayerLoadStateChange(int code) {
                // Buffering start and end are only logged; no loading UI is changed here.
                if (code == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                    Log.d(TAG,"缓冲开始");
                } else if (code == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                    Log.d(TAG,"缓冲结束");
                }
            }
        });
    }

    @OnClick({R.id.controller_iv,
            R.id.exchange, R.id.fullScreen_iv,
            R.id.iv_go_back,R.id.iv_refresh,
            R.id.network_choice_iv, R.id.ppt_Layout,
            R.id.video_visibility_iv, R.id.tv_speed,R.id.iv_go_back_nowifi,R.id.tv_play_now,R.id.rl_kejian,R.id.share,R.id.share_nowifi})
    void onClick(View v) {
        Log.d(getClass().getName(),v.getClass().getName());
        // Handles every button bound above, dispatching on the view id.
        switch (v.getId()) {
            case R.id.fullScreen_iv:
                onFullScreenChange();
                break;
            case R.id.controller_iv:
                // setPlayingStatus and setPauseStatus inside play and pause also set mIsPlaying.
                if (mIsPlaying) {
                    pause();
                    mIsPlaying = false;
                } else {
                    play();
                    mIsPlaying = true;
                }
                break;
            case R.id.iv_refresh:
                // Refresh swaps the views back and hides the camera before asking the SDK to
                // reload the playback.
                exchangeViewContainer();
                videoViewContainer.setVisibility(View.INVISIBLE);
                mHtSdk.reload();
                break;
            case R.id.iv_go_back:
                // In landscape, back only leaves full screen; in portrait it asks before leaving
                // the page.
                if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
                    onFullScreenChange();
                }else {
                    shoExitDialog();
                }
                break;
            case R.id.iv_go_back_nowifi:
                if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
                    onFullScreenChange();
                }else {
                    shoExitDialog();
                }
                break;
            case R.id.exchange:
                // A swap is done only while the camera view is visible. The flag is flipped so the
                // base activity knows the two views are exchanged.
                if (isVideoViewContainerVisiable()) {
                    isExchangeViewContainer = !isExchangeViewContainer;
                    mHtSdk.exchangeVideoAndWhiteboard();
                }
                break;
            case R.id.network_choice_iv:
                if (mNetChoiseDiologHelper == null) {
                    mNetChoiseDiologHelper = new NetworkChoiceHelper(this);
                }
                mNetChoiseDiologHelper.showDialog();
                break;
            case R.id.ppt_Layout:
                //双击屏幕，转为全屏
                if (System.currentTimeMillis() - preClickTime < 300){
                    onFullScreenChange();
                    return;
                }
                preClickTime = System.currentTimeMillis();
                // A tap that ends a seek gesture only clears the flag; other taps toggle the title
                // bar.
                if(seekBarUtil.isSeeking){
                    seekBarUtil.isSeeking = false;
                }else{
                    if (isTitleBarShow){
                        hideTitleBar();
                    }
                    else {
                        showTitleBar();
                    }
                }
                break;
            case R.id.video_visibility_iv:
                onVideoVisible(videoVisibleIv);
                break;
            case R.id.tv_speed:
                showOrHideSpeedList(v);
                break;
            case R.id.tv_play_now:
                // Removes the overlay, resumes if paused and stores the choice, so later playing
                // events on a mobile network no longer pause.
                rlNoWifi.setVisibility(View.GONE);
                if(!mIsPlaying){
                    play();
                    mIsPlaying = true;
                }
                llMainArea.setVisibility(View.VISIBLE);
                SharedPrefs.putBoolean(IGNORE_WIFI, true);
                break;
            case R.id.rl_kejian:
                Bundle bundle = new Bundle();

                // The numeric id is turned into a string by concatenation. The course name fills
                // the type, title and share title keys.
                bundle.putString("bagId",""+entity.getId());
                bundle.putString("from","subject");

                bundle.putString("classTypeName",entity.getCourseName());

                bundle.putString("classTitle",entity.getCourseName());
                bundle.putString("shareTitle",entity.getCourseName());

                bundle.putString("unitName",entity.getCourseUnitName());

                bundle.putString("gradeName",entity.getCourseGradeName());

                bundle.putString("shangxiaCeName",entity.getCourseTermName());
                bundle.putString("themeLessonPreparation","录播课程配套资源");

                // The teaching plan screen is started with the application context and receives
                // the bundle as extras.
                Intent intent =new Intent(this.getApplicationContext(), TeachingPlanActivity.class);
                intent.putExtras(bundle);
                (ReviewNativeActivity.this).startActivity(intent);
                break;
            case R.id.share:
                getShare();
                break;
            case R.id.share_nowifi:
                getShare();
                break;
        }
    }

    /**
     * 播放速度设置
     */
    private void showOrHideSpeedList(View view) {
        // The title bar's auto-hide is stopped while the menu is open and restarted on each way it
        // closes.
        stopDismissTitleBar();
        if (playSpeedlpw != null && playSpeedlpw.isShowing()) {
            // Setting the field to null after each dismiss makes the next open build a new popup.
            playSpeedlpw.dismiss();
            playSpeedlpw = null;
            autoDismissTitleBar();
        } else {
            if (playSpeedlpw == null) {
                playSpeedlpw = new ListPopupWindow(this);
                playSpeedlpw.setAdapter(new ArrayAdapter<String>(this, R.layout.speed_popup_window_item, R.id.list_pop_item, playSpeedStrs));
                playSpeedlpw.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                        // The clicked index selects both the label shown and the rate passed to
                        // the SDK.
                        tvSpeed.setText(playSpeedStrs[i]);
                        mHtSdk.setPlaybackPlaySpeed(playSpeeds[i]);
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
            // The popup is 100 dp wide and 150 dp tall, converted to pixels for this device.
            int contentWidth = DensityUtils.dp2px(getApplicationContext(), 100);
            int contentHeight = DensityUtils.dp2px(getApplicationContext(), 150);


            if (view != null) {
                playSpeedlpw.setAnchorView(view);
                // The negative vertical offset of the full height lifts the popup above the
                // anchor. The horizontal offset centres it: with a content width of 100 px and an
                // anchor of 60 px, -(100-60)/2 = -20, so it overhangs 20 px on each side.
                playSpeedlpw.setVerticalOffset(-contentHeight);
                playSpeedlpw.setHorizontalOffset(-(contentWidth - view.getWidth()) / 2);

            }
            // Modal, so a touch outside closes it through the dismiss listener.
            playSpeedlpw.setModal(true);
            playSpeedlpw.setWidth(contentWidth);
            playSpeedlpw.setHeight(contentHeight);
            playSpeedlpw.show();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // If the speed list is open on a rotation, it is closed and this method returns early.
        // super.onConfigurationChanged is still called for that change before returning.
        if (playSpeedlpw != null && playSpeedlpw.isShowing()) {
            playSpeedlpw.dismiss();
            playSpeedlpw = null;
            autoDismissTitleBar();
            super.onConfigurationChanged(newConfig);
            return;
        }
        super.onConfigurationChanged(newConfig);
    }

    @Override
    void showController() {
        seekbarLayout.setVisibility(View.VISIBLE);
        operationContainer.setVisibility(View.VISIBLE);
        titleBar.setVisibility(View.VISIBLE);
        rlContainerControl.setVisibility(View.VISIBLE);
    }

    @Override
    void hideController() {
        // Only seekbarLayout is null-checked; it guards all four views, which are bound together.
        if (seekbarLayout != null) {
            seekbarLayout.setVisibility(View.INVISIBLE);
            operationContainer.setVisibility(View.GONE);
            titleBar.setVisibility(View.GONE);
            rlContainerControl.setVisibility(View.GONE);
        }
    }

    @Override
    public void layoutChanged() {
        // The download state from the shared PopupStateHolder decides whether the message area
        // shows its download entry.
        boolean isStartDownload = PopupStateHolder.getInstance(getApplicationContext()).isStartDownload();
        totalDuration.setVisibility(View.VISIBLE);
        mPlaybackMessageView.setStartDownLoadIsVisibility(isStartDownload);
    }

    /**
     * 初始化成功，显示控制栏并设置进度条
     */

    @Override
    public void initSuccess() {
        // SDK callback after playback loads. userVideoShow is set so that later onCameraShow calls
        // may show the camera view.
        showTitleBar();
        userVideoShow = true;
        showVideoContainer(videoVisibleIv, true);
        // The icon's selected state follows whether the SDK is currently showing video.
        videoVisibleIv.setSelected(mHtSdk.isVideoShow());
        setSeekBar();
        if (mPlaybackMessageView != null) {
            mPlaybackMessageView.onInitSuccess();
        }
    }

    private void setSeekBar() {
        seekBar.setClickable(true);
        seekBar.setOnSeekBarChangeListener(onSeekBarChangeListener);
        // The seek bar's max is the playback duration cast to int, so progress values use the same
        // unit as the duration and TimeFormatter. They are passed straight to seekTo.
        long duration = PlaybackInfo.getInstance().getDurationLong();
        seekBar.setMax((int) duration);
        totalDuration.setText(TimeFormatter.format((int) duration));
    }

    @Override
    public void onInitFail(String msg) {
        //回播初始化失败
        Log.d(TAG, "onInitFail: " + msg);
    }

    /**
     * 在线模式才需要网络广播监听
     */
    @Override
    protected void registerNetWorkStateReceiver() {
        //本地模式下不需要网络广播
        if (mHtSdk == null || !mHtSdk.isPlayLocal()) {
            super.registerNetWorkStateReceiver();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The SDK and the seek bar update loop are resumed and paused together with the activity.
        mHtSdk.onResume();
        seekBarUtil.startUpdate();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mHtSdk.onPause();
        seekBarUtil.stopUpdate();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
       // Releases the message area, which was initialised with the token and id.
       if (mPlaybackMessageView != null) {
            mPlaybackMessageView.release();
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

    private void play() {
        // The icon and flag are updated first, then the SDK resumes and the seek bar starts
        // following progress again.
        setPlayingStatus();
        mHtSdk.playbackResume();
        seekBarUtil.startUpdate();
    }

    private void pause() {
        setPauseStatus();
        mHtSdk.playbackPause();
        seekBarUtil.stopUpdate();
    }

    private void setPlayingStatus() {
        controlIv.setImageResource(R.mipmap.pause);
        mIsPlaying = true;
    }

    private void setPauseStatus() {
        controlIv.setImageResource(R.drawable.icon_play);
        mIsPlaying = false;
    }

    private void setStopStatus() {
        // Besides showing the play icon, this stops seek bar updates and resets its position,
        // which pausing does not do.
        setPauseStatus();
        seekBarUtil.stopUpdate();
        seekBarUtil.reset();
    }

    /**
     * Only the camera show and hide events change the UI; the other callbacks are left empty.
     */
    class CameraStateListener implements OnVideoChangeListener {

        @Override
        public void onVideoStart(int cameraId) {
        }

        @Override
        public void onVideoStop(int cameraId) {
        }

        @Override
        public void onVideoModeChanging(int oldMode, int newMode) {
        }

        @Override
        public void onVideoModeChanged() {
        }

        @Override
        public void onCameraShow() {
            // The camera view is shown only if userVideoShow is set, which initSuccess does.
            if (userVideoShow) {
                showVideoContainer(videoVisibleIv, true);
            }
        }

        @Override
        public void onCameraHide() {
            // Swaps the views back before hiding the camera, so the whiteboard is not left in the
            // hidden container.
            exchangeViewContainer();
            showVideoContainer(videoVisibleIv, false);
        }
    }

    @Override
    public void seekTo(long time) {
        // Called with the seek bar's progress when the user releases it; the helper performs the
        // seek.
        seekBarUtil.seekTo(time);
    }

    /**
     * 播放状态变化
     */

    @Override
    public void onVideoStatusChange(int type, String msg) {
        // Status codes used here: 1 paused, 2 playing, 3 completed, 4 error message, 5 stopped.
        // Any other code is ignored.
        switch (type) {
            case 1:
                setPauseStatus();
                break;
            case 2:
                // Unless the user has chosen to ignore it, a playing event on a CMNET or CMWAP
                // connection pauses and shows the overlay. If already paused on such a network,
                // nothing changes. Every other case, including an unknown network type, shows the
                // playing state.
                if (!SharedPrefs.getBoolean(IGNORE_WIFI, false)) {
                    //移动网络下暂停并提示
                    NetworkUtils.NetType NetType = NetStateReceiver.getNetType();
                    if (NetType!= null){
                        if (NetType.equals(NetworkUtils.NetType.CMNET)|| NetType.equals(NetworkUtils.NetType.CMWAP)){
                            if (mIsPlaying) {
                                pause();
                                mIsPlaying = false;
                                showNoWifi();
                            }
                        }else{
                            setPlayingStatus();
                        }
                    }else{
                        setPlayingStatus();
                    }
                }else{
                    setPlayingStatus();
                }
                break;
            case 3:
                Log.d(TAG, "completed");

                if (PlaybackInfo.getInstance().isAlbum()) {
                    //album回放自动切换下一个
                    int index = PlaybackInfo.getInstance().getCurrentAlbumIndex();
                    List<AlbumItemEntity> list = PlaybackDataManage.getInstance().getAlbumList();
                    // Next album item: with 3 items, index 1 gives 2, but index 2 (the last)
                    // leaves next at 0 and wraps to the first. A single-item album always replays
                    // item 0.
                    int next = 0;
                    if (list.size() > 1 && index < list.size() - 1) {
                        next = index + 1;
                    }
                    // The seek bar is reset before the next item loads. For a single recording the
                    // SDK replays and updates restart from zero.
                    seekBarUtil.reset();
                    mHtSdk.playAlbum(list.get(next));
                } else {
                    mHtSdk.replayVideo();
                    seekBarUtil.reset();
                    seekBarUtil.startUpdate();
                }
                break;
            case 4:
                //提示错误信息
                PlayerToastUtils.show(getApplicationContext(), msg);
                break;
            case 5:
                setStopStatus();
                break;

        }
    }

    @Override
    public void error(int code, String msg) {
        // The SDK error code and message are joined with an arrow, shown as a short toast and also
        // logged.
        Toast.makeText(this,code+"------>>"+msg,Toast.LENGTH_SHORT).show();
                LogUtils.log("error:",code+"------>>"+msg);
    }



    /**
     * Time of the last single tap on the whiteboard area. It starts at 0, so the first tap can
     * never count as a double tap.
     */
    private long preClickTime = 0;

    private SeekBar.OnSeekBarChangeListener onSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Updates the current time text on every progress change, whether from the user or the
            // helper.
            currentDuration.setText(TimeFormatter.format(progress));
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // A seek is sent only when the user lets go, not while dragging.
            int pro = seekBar.getProgress();
            ReviewNativeActivity.this.seekTo(pro);
        }
    };






    private void getShare() {
        // Fetches share content for this playback id on the io scheduler and handles the result on
        // the main thread.
        SubjectStudyRepository.getInstance().fetchThemeShare(mId,false)
                .compose(RxSchedulers.<ThemeShareEntityResults>flowableIoMain())
                .subscribe(new BaseObserver<ThemeShareEntityResults>(null){
                    @Override
                    public void onSuccess(ThemeShareEntityResults bean) {
                        // With no data in the response, no share popup is shown.
                        if(bean.getData() != null) {
                            final ThemeShareEntity data = bean.getData();

                            new ShareCardPopup(ReviewNativeActivity.this)
                                    .showAt(findViewById(R.id.play_container))
                                    .shareContent(data.getUrl(), data.getContent(), data.getPicUrl(), data.getTitle(), "", "", new ShareUtils.ShareResultListener() {

                                        @Override
                                        public void onSuccess(com.umeng.socialize.bean.SHARE_MEDIA platform) {
                                            // A successful share to any platform calls
                                            // addTeacherScore with this playback id and the value
                                            // "3". A failed share does nothing.
                                            switch (platform) {
                                                default:
                                                    addTeacherScore(mId,"3");
                                                    break;
                                            }
                                        }

                                        @Override
                                        public void onFailure(com.umeng.socialize.bean.SHARE_MEDIA platform) {

                                        }
                                    });
                        }
                    }
                });
    }
    private void showNoWifi() {
        // The overlay takes the main area's current height so it covers the same space. The main
        // area is made INVISIBLE, not GONE, so its height is kept.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams
                .WRAP_CONTENT);
        layoutParams.height = llMainArea.getHeight();
        rlNoWifi.setLayoutParams(layoutParams);
        rlNoWifi.setVisibility(View.VISIBLE);
        llMainArea.setVisibility(View.INVISIBLE);
    }

    @Override
    public String setDefinedSensorTitle() {
        // Returns the course name read in onCreate; it is null if called before then.
        return course_name;
    }
}
