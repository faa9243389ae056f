/*
 * Plays a book's audio guide episodes through a bound PlayerService and shows the episode list, a
 * seek bar with the current and total time, and a play/pause button. The screen binds to the
 * service, and on connection it registers mOnPlayListener, whose callbacks update the seek bar,
 * the times and the button icon, and tell the presenter to start its timer or report listen time.
 * The View2 methods take the episode list, the header episode and a saved play record, and
 * gotoPlayer starts a URL on the service. firstPlay controls the one-time seek to the saved
 * position, whether dragging the seek bar moves playback, and whether leaving the screen saves a
 * record. The click and seek-bar handlers build AspectJ join points by hand and pass them to
 * analytics aspects in finally blocks.
 */
package app.teacher.code.modules.arrangehw;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import app.teacher.code.TeacherUtils;
import app.teacher.code.analytics.AnalyticsTracker;
import app.teacher.code.base.BaseTeacherActivity;
import app.teacher.code.datasource.entity.AudioPlayRecordEntity;
import app.teacher.code.datasource.entity.IntroductionEntity;
import app.teacher.code.modules.audioplayer.AudioUtils;
import app.teacher.code.modules.audioplayer.PlaybackListener2;
import app.teacher.code.modules.audioplayer.PlayerService;
import app.teacher.code.view.dialog.ShareCardPopup;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.code.utils.ImageLoader;
import com.sensorsdata.analytics.android.runtime.SeekBarOnSeekBarChangeListenerAspectj;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;
import com.elrira.library.utils.StatusBarUtils;
import com.elrira.yuwen.teacher.R;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Description: 导读详情
 */

public class IntroductionActivity extends BaseTeacherActivity<IntroductionContract.Presenter> implements IntroductionContract.View2 {

    @BindView(R.id.status_height)
    View status;
    @BindView(R.id.control_btn)
    ImageView controlBtn;
    @BindView(R.id.introduction_tv)
    TextView introductionTv;
    @BindView(R.id.now_time)
    TextView nowTime;
    @BindView(R.id.seekBar)
    SeekBar seekBar;
    @BindView(R.id.total_time)
    TextView totalTime;
    @BindView(R.id.media_ll)
    LinearLayout mediaLl;
    @BindView(R.id.header_ll)
    LinearLayout headerLl;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.root)
    View root;
    @BindView(R.id.bookpic_iv)
    ImageView bookpicIv;
    @BindView(R.id.book_name_tv)
    TextView bookNameTv;
    @BindView(R.id.author_name_tv)
    TextView authorNameTv;
    @BindView(R.id.teacher_tv)
    TextView teacherTv;
    /**
     * Set when the bound service connects and set back to null on disconnect, so callers check it
     * before use.
     */
    private PlayerService sPlayerService;
    private IntroductAdapter introductAdapter;
    /**
     * Episode currently shown and selected, set either by bindHeadView or by a tap on the list. It
     * supplies the share link and the analytics labels.
     */
    private IntroductionEntity preIntroductionEntity;

    /**
     * Track length from onDurationKnown, zero until that callback runs. It scales seek-bar
     * positions and is divided by 1000 for analytics.
     */
    private long mDuration;
    /**
     * Stays true until the first duration arrives or an episode is tapped. While it is true,
     * releasing the seek bar does not seek and exit saves no play record.
     */
    private boolean firstPlay = true;
    /**
     * Guards unbindService so that exit and onDestroy together unbind at most once.
     */
    private boolean binded = false;
    /**
     * Last playback position, taken from a saved record or from service updates. It is the target
     * of the one-time seek after the first duration is known.
     */
    private int playPosition;
    private String picUrl;
    private String bookName;
    private String bookdId;

    /**
     * Receives service playback events and mirrors them in the UI and in the presenter's
     * listen-time tracking.
     */
    private PlaybackListener2 mOnPlayListener = new PlaybackListener2() {

        @Override
        public void onDownloadProgress(float progress) {
            // Maps the buffered fraction onto the bar's scale, e.g. a max of 100 and progress 0.25
            // give secondary progress 25.
            int secondPosition = (int) (seekBar.getMax() * progress);
            seekBar.setSecondaryProgress(secondPosition);
        }

        @Override
        public void onPositionChanged(long newposition) {
            // Clamp so the bar and the time text never run past the known length.
            if (newposition >= mDuration)
                newposition = mDuration;

            playPosition = (int) newposition;

            // Scales the position to the bar, e.g. max 1000, duration 200000 and position 50000
            // give 1000*50000/200000 = 250.
            long pos = seekBar.getMax() * newposition / mDuration;

            // While the user is dragging, the thumb and the time text are left alone so they do
            // not jump under the finger.
            if (!seekBar.isPressed()) {
                seekBar.setProgress((int) pos);
                nowTime.setText(AudioUtils.formatTimestamp(newposition));
            }
        }

        @Override
        public void onDurationKnown(long duration) {

            mPresenter.startTimer();
            mDuration = duration;
            totalTime.setText(AudioUtils.formatTimestamp(duration));

            // 首次拿到时长时跳到记录的播放位置
            if (firstPlay) {
                firstPlay = false;
                // Runs only once, restoring the position from bindRecordView; later duration
                // events skip this seek.
                sPlayerService.seekTo(playPosition);
            }
            playState();
        }

        @Override
        public void onResume() {
            mPresenter.startTimer();
            playState();
        }

        @Override
        public void onPause() {
            // A pause closes a listening span: the icon changes, the presenter reports the time
            // and analytics gets the duration.
            pauseState();
            mPresenter.reportListenTime();
            sensorDuration();
        }

        @Override
        public void onStop() {
            pauseState();
        }

        @Override
        public void onPlaybackCompleted() {
            pauseState();
            mPresenter.reportListenTime();
            sensorDuration();
        }

        @Override
        public void onDownloadError() {
        }
    };

    /**
     * Binding stores the service and attaches the playback listener; disconnection drops the
     * reference and clears the bound flag.
     */
    private ServiceConnection mConnection = new ServiceConnection() {
        public void onServiceConnected(ComponentName className, IBinder service) {
            sPlayerService = ((PlayerService.PlayerServiceBinder) service).getService();
            sPlayerService.addListener(mOnPlayListener);
            binded = true;
        }

        public void onServiceDisconnected(ComponentName className) {
            sPlayerService = null;
            binded = false;
        }
    };
    /**
     * Static description of onClick's execution, built once in the static block and used by every
     * click to create a join point.
     */
    private static JoinPoint.StaticPart  onClickJoinPoint = null;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        // The Factory records the source name and the class; makeSJP then describes a public void
        // onClick(View v) method execution on this activity.
        Factory factory = new Factory("IntroductionActivity.java",
                IntroductionActivity.class);
        onClickJoinPoint = factory
                .makeSJP("method-execution",
                        factory.makeMethodSig("1",
                                "onClick",
                                "app.teacher.code.modules.arrangehw.IntroductionActivity",
                                "android.view.View",
                                "v",
                                "",
                                "void"), 232);
    }


    @Override
    protected boolean isApplyKitKatTranslucency() {
        // This screen does not use the base class's KitKat translucency handling.
        return false;
    }

    @Override
    protected IntroductionContract.Presenter createPresenter() {
        return new IntroductionPresenter();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.total_introduction_activity;
    }

    @Override
    protected View getLoadingTargetView() {
        // No view is given for the base class's loading display.
        return null;
    }

    @Override
    protected void initViewsAndEvents() {

        initToolBar(getString(R.string.audio_introduction));

        // 绑定播放service
        bindService(new Intent(this, PlayerService.class), mConnection, Context.BIND_AUTO_CREATE);

        // Sizes the spacer view to the status bar height so the content starts below it.
        status.getLayoutParams().height = StatusBarUtils.getStatusBarHeight(mContext);

        // The title bar becomes transparent and its right image becomes a share button routed to
        // onClick.
        ymlToolbar.getTitleBgView().setBackgroundColor(getResources().getColor(com.uuzuche.lib_zxing.R.color.transparent));
        ymlToolbar.getRightImage().setImageResource(R.drawable.share_icon);
        ymlToolbar.getRightImage().setOnClickListener(this);

        seekBar.setOnSeekBarChangeListener(new SeekBarChangeEvent());

        // Without extras, the book name, picture URL and book id stay null, and the header views
        // keep their layout defaults.
        if (getIntent().getExtras() != null) {
            bookName = getIntent().getExtras().getString("bookName");
            picUrl = getIntent().getExtras().getString("picUrl");
            String author = getIntent().getExtras().getString("author");
            authorNameTv.setText("作者：" + author);
            bookdId = getIntent().getExtras().getString("bookId");
            bookNameTv.setText(bookName);
            ImageLoader.loadDefault(mContext, picUrl, bookpicIv);
        }

        // The adapter starts empty, and bindIntroductListView fills it later.
        introductAdapter = new IntroductAdapter(R.layout.item_intruductlist, null);
        introductAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // A tap counts as a started playback, so the saved-position seek is skipped,
                // dragging seeks, and exit saves a record.
                firstPlay = false;
                IntroductionEntity item = (IntroductionEntity) adapter.getData().get(position);
                // Marks the tapped item chosen and clears the flag on the previous item only when
                // its id differs. For example, with id 5 selected, tapping id 7 clears 5 and makes
                // 7 current, while tapping 5 again changes nothing.
                if (item != null) {
                    item.setChooseFlag(true);
                    if (preIntroductionEntity != null) {
                        if (preIntroductionEntity.getId().longValue() != item.getId().longValue()) {
                            preIntroductionEntity.setChooseFlag(false);
                            preIntroductionEntity = item;
                        }
                    }

                    if (preIntroductionEntity == null) {
                        preIntroductionEntity = item;
                    }
                    // Redraws every row so the changed chosen flags show.
                    introductAdapter.notifyDataSetChanged();
                    mPresenter.playIntroduction(preIntroductionEntity);
                    introductionTv.setText(preIntroductionEntity.getName());
                }
                sensorClick();
            }
        });

        recyclerView.setAdapter(introductAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        bindService(new Intent(this, PlayerService.class), mConnection, Context.BIND_AUTO_CREATE);
    }


    /**
     * Besides the two bound ids, the share image reaches this method through
     * setOnClickListener(this), which is how the iv_title_bar_right case is hit.
     */
    @Override
    @OnClick({R.id.iv_title_bar_left, R.id.control_btn})
    public void onClick(View v) {
        // The join point is made before the switch so the finally block can hand it to the aspects
        // even if a case throws.
        JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, v);

        try {
            switch (v.getId()) {
                case R.id.iv_title_bar_right:
                    // With no episode selected yet there is nothing to share, so the click does
                    // nothing.
                    if (preIntroductionEntity == null) {
                        break;
                    }
                    // The link carries the episode id and roleType=1 on the web host, and the
                    // title names the book and the episode number.
                    new ShareCardPopup(this).showAt(root).shareContent(
                            TeacherUtils.getWebHost() + "/share/bookGuide?id="
                                    + preIntroductionEntity.getId() + "&roleType=1", preIntroductionEntity.getName()
                            , picUrl, "趣味听书 | 《" + bookName + "》第" + preIntroductionEntity.getNo() + "集"
                            , "", "", null);
                    break;
                case R.id.control_btn:
                    // If the service is not bound or has no media player, the click only sends the
                    // analytics event.
                    if (sPlayerService != null && sPlayerService.getMediaPlayer() != null) {
                        // When the service is active, the click toggles pause/resume and the break
                        // skips sensorClick. Otherwise the presenter is asked to play, with null
                        // passed instead of an episode.
                        if (sPlayerService.isActive()) {
                            if (sPlayerService.isPaused()) {
                                sPlayerService.resume();
                                playState();
                            } else {
                                sPlayerService.pause();
                                pauseState();
                            }
                            break;
                        } else {
                            mPresenter.playIntroduction(null);
                        }
                    }
                    sensorClick();
                    break;
                case R.id.iv_title_bar_left:
                    // exit runs before finish so the record is saved and the service unbound while
                    // the activity is still alive.
                    exit();
                    this.finish();
                    break;
            }
        } finally {
            // Nested finally blocks make the second aspect run even if the first one throws.
            try {
                ViewOnClickListenerAspectj.aspectOf().onButterknifeClickAOP(joinPoint);
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onViewClickAOP(joinPoint);
            }
        }
    }

    private void sensorClick() {
        // The catch stops an exception from the label, such as a null current episode, from
        // reaching the click handler.
        try {
            AnalyticsTracker.trackPlayClick(
                    getString(R.string.audio_introduction),
                    "导读详情页",
                    bookName + getString(R.string.audio_introduction) + preIntroductionEntity.getName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void exit() {
        // A record is saved only after something has played; it holds the service position and the
        // known duration.
        if (!firstPlay) {
            // 保存播放信息
            mPresenter.reportListenTime();
            mPresenter.savePlayRecord(sPlayerService.getCurrentPosition(), mDuration);
            sensorDuration();
        }

        // 解绑播放服务
        if (binded) {
            // The flag is cleared before unbinding so that onDestroy does not unbind a second
            // time.
            binded = false;
            unbindService(mConnection);
        }
    }

    private void sensorDuration() {
        try {
            // Sends the presenter's elapsed seconds and the track length divided by 1000 as a
            // string, under the same book and episode label.
            AnalyticsTracker.trackPlay(
                    getString(R.string.audio_introduction),
                    bookName + getString(R.string.audio_introduction) + preIntroductionEntity.getName(),
                    mPresenter.getElapsedSeconds(),
                    "" + mDuration / 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The loading, dismiss and network-error callbacks do nothing on this screen.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void dissLoading() {

    }

    @Override
    public void toast(String str) {
        showToast(str);
    }

    @Override
    public void showNetError() {

    }

    @Override
    public String getBookId() {
        // Book id from the intent extras; it is null if no extras were given.
        return bookdId;
    }

    @Override
    public void showDialogLoading() {
        showLoadingDialog("");
    }

    @Override
    public void dissDialogLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void bindIntroductListView(List<IntroductionEntity> data) {
        // Replaces the whole list with the new data.
        introductAdapter.setNewData(data);
    }

    @Override
    public void bindRecordView(AudioPlayRecordEntity data) {
        // Position and bar are restored only when the record has a nonzero duration, which also
        // avoids dividing by zero. For example, max 100, progress 30000 and duration 120000 give
        // 25. The time texts are set in either case.
        if (data != null) {
            if (data.getDuration() != 0) {
                playPosition = data.getProgress();
                seekBar.setProgress((int) ((seekBar.getMax() * playPosition) / (data.getDuration())));
            }

            nowTime.setText(AudioUtils.formatTimestamp(playPosition));
            totalTime.setText(AudioUtils.formatTimestamp(data.getDuration()));
        }
    }

    @Override
    public void bindHeadView(IntroductionEntity data) {
        // Makes the header episode current without marking it chosen in the list.
        preIntroductionEntity = data;
        teacherTv.setText("讲师：" + data.getAuthor());
        introductionTv.setText(data.getName());
    }

    @Override
    public void gotoPlayer(String url) {

        // Does nothing until the service is bound and has a media player.
        if (sPlayerService != null && sPlayerService.getMediaPlayer() != null) {
            if (sPlayerService.isActive()) {
                // 判断是否为同一首 url
                if (!url.equals(sPlayerService.getCurrentUrl())) {
                    sPlayerService.stop();
                    sPlayerService.play(url);
                }
            } else {
                sPlayerService.play(url);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first down event of a back press, not repeats, runs exit; every path still
        // leaves the key to the base class.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if ((event.getAction() == KeyEvent.ACTION_DOWN) && (event.getRepeatCount() == 0)) {
                exit();
                return super.onKeyDown(keyCode, event);
            }
            return super.onKeyDown(keyCode, event);
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onDestroy() {
        // The listener is removed before unbinding so service callbacks no longer touch this
        // activity's views.
        if (sPlayerService != null) {
            sPlayerService.removeListener(mOnPlayListener);
        }
        // 解绑播放服务
        if (binded) {
            binded = false;
            unbindService(mConnection);
        }
        super.onDestroy();
    }

    /**
     * Join point descriptions for SeekBarChangeEvent's touch methods, built once by the static
     * block below.
     */
    private static JoinPoint.StaticPart  startTrackingTjp = null;

    private static JoinPoint.StaticPart  stopTrackingTjp = null;

    static {
        initSeekBarJoinPoints();
    }

    private static void initSeekBarJoinPoints() {
        Factory factory = new Factory("IntroductionActivity.java",
                SeekBarChangeEvent.class);
        startTrackingTjp = factory
                .makeSJP("method-execution",
                        factory.makeMethodSig("1",
                                "onStartTrackingTouch",
                                "app.teacher.code.modules.arrangehw.IntroductionActivity$SeekBarChangeEvent",
                                "android.widget.SeekBar",
                                "seekBar",
                                "",
                                "void"), 406);
        stopTrackingTjp = factory
                .makeSJP("method-execution",
                        factory.makeMethodSig("1",
                                "onStopTrackingTouch",
                                "app.teacher.code.modules.arrangehw.IntroductionActivity$SeekBarChangeEvent",
                                "android.widget.SeekBar",
                                "seekBar",
                                "",
                                "void"), 410);
    }

    /**
     * Turns seek-bar progress into a playback position and seeks to it when the user releases the
     * thumb.
     */
    class SeekBarChangeEvent implements SeekBar.OnSeekBarChangeListener {
        /**
         * Last mapped playback position, not the bar's own progress value.
         */
        int progress;


        @Override
        public void onProgressChanged(SeekBar seekBar, int prog, boolean fromUser) {
            // Works in doubles so the multiplication cannot overflow int. For example, prog 250,
            // max 1000 and duration 200000 give 50000, which is then clamped to the duration.
            double x = prog;
            double dur = mDuration;
            double pos = x * dur / seekBar.getMax();
            progress = (int) pos;
            if (progress >= mDuration)
                progress = (int) mDuration;
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

            // Starting a drag only reports to the analytics aspect.
            JoinPoint joinPoint = Factory.makeJP(startTrackingTjp, this, this, seekBar);

            SeekBarOnSeekBarChangeListenerAspectj.aspectOf().onStartTrackingTouchMethod(joinPoint);
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

            JoinPoint joinPoint = Factory.makeJP(stopTrackingTjp, this, this, seekBar);

            try {
                // Before the first playback, a drag moves only the bar and not playback, so the
                // pending seek to the saved position is kept.
                if (!firstPlay) {
                    if (sPlayerService != null) {
                        sPlayerService.seekTo(progress);
                    }
                }
            } finally {
                SeekBarOnSeekBarChangeListenerAspectj.aspectOf().onStopTrackingTouchMethod(joinPoint);
            }
        }
    }

    /**
     * The button shows the play icon while paused and the pause icon while playing.
     */
    private void pauseState() {
        controlBtn.setImageResource(R.drawable.daodu_play_icon);
    }

    private void playState() {
        controlBtn.setImageResource(R.drawable.daodu_pause_icon);
    }
}
