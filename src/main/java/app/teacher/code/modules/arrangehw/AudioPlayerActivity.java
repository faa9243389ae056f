/*
 * Plays a book's audio chapters through a bound PlayerService and mirrors its state in a disc
 * animation, a seek bar, time labels and a drawer list of chapters. initViewsAndEvents binds the
 * service asynchronously and reads the book details from the intent; the presenter then fills the
 * view through bindSoundView, bindMainView, recordView and gotoPlayer, while the service's
 * PlaybackListener2 callbacks drive the play or pause icons and the progress. The firstIn,
 * mDuration, preProgress and sPlayerService fields are shared by the callbacks, the seek bar
 * listener and the click handler. exit must run before leaving, so that play time and progress are
 * reported and the service is unbound; onDestroy then detaches the listener.
 */
package app.teacher.code.modules.arrangehw;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import app.teacher.code.analytics.AnalyticsTracker;
import app.teacher.code.base.BaseTeacherActivity;
import app.teacher.code.datasource.entity.AudioEntity;
import app.teacher.code.datasource.entity.AudioPlayRecordEntity;
import app.teacher.code.modules.audioplayer.AudioUtils;
import app.teacher.code.modules.audioplayer.PlaybackListener2;
import app.teacher.code.modules.audioplayer.PlayerService;
import app.teacher.code.view.PlayerDiscView;
import app.teacher.code.view.dialog.ShareCardPopup;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.code.utils.ImageLoader;
import com.elrira.library.utils.StatusBarUtils;
import com.elrira.yuwen.teacher.R;

import java.util.List;

/**
 * 音频播放器
 */

public class AudioPlayerActivity extends BaseTeacherActivity<AudioPlayContract.AudioPlayPresenter> implements AudioPlayContract.AudioPlayView {


    @BindView(com.elrira.yuwen.teacher.R.id.vStatus)
    View vStatus;
    @BindView(com.elrira.yuwen.teacher.R.id.play_book_back)
    ImageView playBookBack;
    @BindView(com.elrira.yuwen.teacher.R.id.play_book_title)
    TextView playBookTitle;
    @BindView(com.elrira.yuwen.teacher.R.id.menu_iv)
    ImageView menuIv;

    @BindView(com.elrira.yuwen.teacher.R.id.book_img_bg)
    ImageView bookImgBg;
    @BindView(com.elrira.yuwen.teacher.R.id.book_img_iv)
    ImageView bookImgIv;
    @BindView(com.elrira.yuwen.teacher.R.id.book_name_tv)
    TextView bookNameTv;

    @BindView(com.elrira.yuwen.teacher.R.id.playerDiscView)
    PlayerDiscView discView;

    @BindView(com.elrira.yuwen.teacher.R.id.pre_iv)
    ImageView preIv;
    @BindView(com.elrira.yuwen.teacher.R.id.control_btn)
    ImageView controlBtn;
    @BindView(com.elrira.yuwen.teacher.R.id.next_iv)
    ImageView nextIv;

    @BindView(com.elrira.yuwen.teacher.R.id.now_time)
    TextView nowTimeTxt;
    @BindView(com.elrira.yuwen.teacher.R.id.total_time)
    TextView totalTimeTxt;
    @BindView(com.elrira.yuwen.teacher.R.id.seekBar)
    SeekBar sb_duration;

    @BindView(com.elrira.yuwen.teacher.R.id.drawer_layout)
    DrawerLayout drawerLayout;
    @BindView(R.id.music_name_tv)
    TextView music_name_tv;
    @BindView(R.id.music_author_name)
    TextView music_author_name;
    @BindView(R.id.player_image_bg)
    ImageView player_image_bg;
    @BindView(R.id.player_disc_container)
    ImageView player_disc_container;
    @BindView(R.id.share_iv)
    ImageView share_iv;
    @BindView(R.id.play_blur_view)
    View play_blur_view;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * Stays true until a chapter pick, previous, next or the first onDurationKnown clears it.
     * While true, releasing the seek bar does not seek, and exit skips reporting progress.
     */
    private boolean firstIn = true;

    /**
     * Records whether unbindService is still owed; exit clears it first, so a second exit call
     * does not unbind twice.
     */
    private boolean binded = false;
    private PlayerService sPlayerService;

    private String bookId = "";
    /**
     * Length of the current track in milliseconds, set in onDurationKnown. It stays 0 until then,
     * which the position and seek conversions guard against.
     */
    private long mDuration;
    private String bookName;
    private String picUrl;
    private String author;
    private String scoreCount;
    private String categoryNames;
    private String gradeNames;
    private String bookAvagScore;
    /**
     * Saved position in milliseconds from recordView, applied once by the first onDurationKnown.
     */
    private int preProgress;

    @Override
    protected AudioPlayContract.AudioPlayPresenter createPresenter() {
        return new AudioPlayPresenterImpl();
    }

    @Override
    protected int getContentViewLayoutID() {
        return com.elrira.yuwen.teacher.R.layout.total_audio_play_activity;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected void initViewsAndEvents() {

        // Binding completes later in onServiceConnected, so sPlayerService can be null for a while
        // and each use below checks it.
        bindService(new Intent(this, PlayerService.class), mConnection, Context.BIND_AUTO_CREATE);

        // Sizes the spacer view to the status bar height, because the activity does not use the
        // base class's translucent status bar.
        vStatus.getLayoutParams().height = StatusBarUtils.getStatusBarHeight(mContext);
        // 获取intent 里面的数据
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            bookId = bundle.getString("bookId");
            bookName = bundle.getString("bookName");
            picUrl = bundle.getString("picUrl");
            author = bundle.getString("author");
            scoreCount = bundle.getString("scoreCount");
            categoryNames = bundle.getString("categoryNames");
            gradeNames = bundle.getString("gradeNames");
            bookAvagScore = bundle.getString("bookAvagScore");
            playBookTitle.setText(bookName + "");
            // The title is set from the extras regardless, but the cover and disc images load only
            // when a book id was passed.
            if (!TextUtils.isEmpty(bookId)) {
                bookNameTv.setText(getIntent().getExtras().getString("bookName"));
                ImageLoader.loadDefault(this, picUrl, bookImgIv);
                ImageLoader.loadRounded(mContext, picUrl, bookImgBg);
                ImageLoader.loadRounded(mContext, picUrl, player_image_bg);
                discView.showToast(picUrl);
            }
        }

        audioAdapter = new AudioAdapter(R.layout.item_audio_list);
        audioAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A manual pick must not receive the saved resume position meant for the first
                // track, so firstIn is cleared before the presenter switches tracks.
                firstIn = false;
                // 选中 closeDrawerLayout
                drawerLayout.closeDrawer(Gravity.START);
                mPresenter.selectSound(position);
                senseorClick();
            }
        });
        mRecyclerView.setAdapter(audioAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        sb_duration.setOnSeekBarChangeListener(new SeekBarChangeEvent());
    }

    private ServiceConnection mConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            sPlayerService = ((PlayerService.PlayerServiceBinder) service).getService();
            // Registering here means no playback callbacks reach this screen until the binding has
            // completed.
            sPlayerService.addListener(mOnPlayListener);
            binded = true;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            sPlayerService = null;
            binded = false;
        }
    };

    private PlaybackListener2 mOnPlayListener = new PlaybackListener2() {

        @Override
        public void onDownloadProgress(float progress) {
            // The download fraction is scaled to the bar's maximum: with a max of 100, a progress
            // of 0.35 gives a secondary progress of 35.
            sb_duration.setSecondaryProgress((int) (sb_duration.getMax() * progress));
        }

        @Override
        public void onPositionChanged(long position) {
            // Skipping while the duration is unknown avoids dividing by zero. The position is
            // clamped to the duration, then scaled in long arithmetic: with a max of 100, 50000 of
            // 200000 ms gives 25.
            if (mDuration != 0) {
                if (position >= mDuration)
                    position = mDuration;
                long sbprogress = sb_duration.getMax() * position / mDuration;
                // While the user holds the thumb, updates are dropped so the thumb does not jump
                // and the drag time stays visible.
                if (!sb_duration.isPressed()) {
                    sb_duration.setProgress((int) sbprogress);
                    nowTimeTxt.setText(AudioUtils.formatTimestamp(position));
                }
            }
        }

        @Override
        public void onDurationKnown(long milliseconds) {
            // The duration becomes known once a track is ready, so this is where loading ends,
            // timing starts for the play-time report and the UI switches to playing.
            dismissLoadingDialog();
            mPresenter.markStartTime();
            mDuration = milliseconds;
            totalTimeTxt.setText(AudioUtils.formatTimestamp(milliseconds));
            audioAdapter.setIsPlaying(true);
            audioAdapter.notifyDataSetChanged();
            controlBtn.setImageResource(R.drawable.audiobook_stop_blue_icon);
            discView.start();
            // 恢复到退出的点
            if (firstIn) {
                firstIn = false;
                sPlayerService.seekTo(preProgress);
            }
        }

        @Override
        public void onResume() {
            mPresenter.markStartTime();
            audioAdapter.setIsPlaying(true);
            audioAdapter.notifyDataSetChanged();
            controlBtn.setImageResource(R.drawable.audiobook_stop_blue_icon);
            discView.resume();
        }

        @Override
        public void onPause() {
            audioAdapter.setIsPlaying(false);
            audioAdapter.notifyDataSetChanged();
            controlBtn.setImageResource(R.drawable.audiobook_start_blue_icon);
            discView.stop();
            // 统计上报阅读时长
            mPresenter.reportPlayTime();
            sensorDuration();
        }

        @Override
        public void onStop() {
            audioAdapter.setIsPlaying(false);
            audioAdapter.notifyDataSetChanged();
            controlBtn.setImageResource(R.drawable.audiobook_start_blue_icon);
            discView.stop();
        }

        @Override
        public void onPlaybackCompleted() {
            discView.stop();
            audioAdapter.setIsPlaying(false);
            audioAdapter.notifyDataSetChanged();
            controlBtn.setImageResource(R.drawable.audiobook_start_blue_icon);
            // Auto-advances by simulating a tap on next, which also clears firstIn. Play time for
            // the finished track is reported afterwards.
            nextIv.performClick();
            mPresenter.reportPlayTime();
            sensorDuration();
        }

        @Override
        public void onDownloadError() {
            audioAdapter.setIsPlaying(false);
            audioAdapter.notifyDataSetChanged();
            controlBtn.setImageResource(R.drawable.audiobook_start_blue_icon);
        }
    };

    private void senseorClick() {
        // Analytics errors are caught and printed so a tracking failure cannot break playback
        // controls.
        try {
            AnalyticsTracker.trackPlayClick(
                    getString(com.elrira.yuwen.teacher.R.string.audio_introduction),
                    ymlToolbar.getTitle(),
                    bookName + ymlToolbar.getTitle() + mPresenter.getCurrentName());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void sensorDuration() {
        try {
            // Nothing is sent without an elapsed-seconds value. The duration goes out in whole
            // seconds by integer division, so 185500 ms becomes "185".
            if (!TextUtils.isEmpty(mPresenter.getElapsedSeconds())) {
                AnalyticsTracker.trackPlay("",
                        bookName + playBookTitle.getText().toString() + mPresenter.getCurrentName(),
                        mPresenter.getElapsedSeconds(), "" + mDuration / 1000);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Converts the bar's progress into milliseconds as it moves, but only seeks the player when
     * the finger is lifted.
     */
    class SeekBarChangeEvent implements SeekBar.OnSeekBarChangeListener {
        int pendingSeekPosition;

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // The value is computed in double and then truncated: 50 of a max of 100 with a 240000
            // ms track gives 120000. This also runs for programmatic setProgress calls, so it
            // rewrites the time label then too.
            pendingSeekPosition = (int) ((double) progress * mDuration / seekBar.getMax());
            if (pendingSeekPosition >= mDuration) {
                pendingSeekPosition = (int) mDuration;
            }
            nowTimeTxt.setText(AudioUtils.formatTimestamp(pendingSeekPosition));
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // While firstIn is true, the pending resume seek in onDurationKnown owns the position,
            // so a drag does not seek.
            if (!firstIn)
                if (sPlayerService != null) {
                    sPlayerService.seekTo(pendingSeekPosition);
                }
        }
    }

    /**
     * 播放器操作
     */
    @OnClick({com.elrira.yuwen.teacher.R.id.share_iv,
            com.elrira.yuwen.teacher.R.id.menu_iv,
            com.elrira.yuwen.teacher.R.id.control_btn,
            com.elrira.yuwen.teacher.R.id.pre_iv,
            com.elrira.yuwen.teacher.R.id.next_iv,
            com.elrira.yuwen.teacher.R.id.play_book_back})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.play_book_back://回退
                exit();
                // exit runs before popping, so reporting and unbinding still see the bound service
                // and the current position.
                popBackStack();
                break;
            case R.id.control_btn:
                // Without a bound service and a media player, the tap does nothing but the click
                // tracking.
                if (sPlayerService != null && sPlayerService.getMediaPlayer() != null) {
                    // Active means a track is loaded, whether playing or paused, so the button
                    // toggles between pause and resume. Those branches break early and skip the
                    // click tracking; only a fresh start through the presenter is tracked.
                    boolean isPlaying = sPlayerService.isActive();
                    if (isPlaying) {
                        if (sPlayerService.isPaused()) {
                            sPlayerService.resume();
                            audioAdapter.setIsPlaying(true);
                            audioAdapter.notifyDataSetChanged();
                            controlBtn.setImageResource(R.drawable.audiobook_stop_blue_icon);
                            break;
                        } else {
                            sPlayerService.pause();
                            audioAdapter.setIsPlaying(false);
                            audioAdapter.notifyDataSetChanged();
                            controlBtn.setImageResource(R.drawable.audiobook_start_blue_icon);
                            break;
                        }
                    } else {
                        mPresenter.play();
                    }
                }

                senseorClick();
                break;
            case R.id.pre_iv:
                // Leaving the first track means the saved resume point no longer applies.
                firstIn = false;
                mPresenter.playPrevious();
                break;
            case R.id.next_iv:
                firstIn = false;
                mPresenter.playNext();
                break;
            case R.id.share_iv: {
                ShareCardPopup shareCardPopup = new ShareCardPopup(this);
                // The popup is anchored to the drawer layout, with the presenter supplying the
                // share link and the cover image used as the picture.
                shareCardPopup.showAt(drawerLayout)
                        .shareContent(mPresenter.getShareUrl(), getString(R.string.audio_share_summary), picUrl, "这本书不错，去读读吧《" + bookName + "", "", "", null);
            }
            break;
            case R.id.menu_iv:
                drawerLayout.openDrawer(Gravity.START);
                break;
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dissLoading() {

    }

    @Override
    public void showEmpty() {

    }

    @Override
    public void showNetError() {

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
    public String setDefinedSensorTitle() {
        return "";
    }

    @Override
    public String getBookId() {
        // The presenter reads this id to load the chapters and the saved record; it is empty when
        // no extras were passed.
        return bookId;
    }

    @Override
    public void bindSoundView(List<AudioEntity> list) {

        audioAdapter.setNewData(list);
    }

    @Override
    public void bindMainView(AudioEntity entity) {
        music_name_tv.setText(entity.getName());
        music_author_name.setText( "" + entity.getSounder());
    }

    @Override
    public void resetSoundState(int position) {

        // Moves the highlighted row in the drawer list to the chosen chapter.
        audioAdapter.setPlayPosition(position);
        audioAdapter.notifyDataSetChanged();

    }

    @Override
    public void showPromptDialog() {
        // Single-button notice that the student app can listen to later chapters; the button only
        // dismisses the dialog.
        AlertDialog alertDialog = new AlertDialog.Builder(mContext)
                .setMessage("学生端可以收听后续章节")
                .setNegativeButton(getString(R.string.know), new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create();
        alertDialog.show();
    }

    @Override
    public void gotoPlayer(String url) {
        // When a track is already loaded, a request for the same URL is ignored so it is not
        // restarted; a different URL stops the current one first. If the service is not yet bound,
        // or it has no media player, the request is dropped.
        if (sPlayerService != null && sPlayerService.getMediaPlayer() != null && sPlayerService.isActive()) {
            if (!url.equals(sPlayerService.getCurrentUrl())) {
                sPlayerService.stop();
                sPlayerService.play(url);
            }
        } else if (sPlayerService != null && sPlayerService.getMediaPlayer() != null && !sPlayerService.isActive()) {
            sPlayerService.play(url);
        }
    }

    /**
     * Called from the back arrow and the back key. Progress is reported only once firstIn is
     * false; if the player is gone, 0 is reported as the position.
     */
    public void exit() {
        mPresenter.reportPlayTime();
        if (!firstIn) {
            if (sPlayerService != null && sPlayerService.getMediaPlayer() != null) {
                mPresenter.reportProgress(sPlayerService.getCurrentPosition(), mDuration);
            } else {
                mPresenter.reportProgress(0, mDuration);
            }
        }
        if (binded) {
            binded = false;
            unbindService(mConnection);
        }
        sensorDuration();
    }

    @Override
    public void recordView(AudioPlayRecordEntity entity) {
        if (entity != null) {
            // A zero saved duration leaves preProgress and the bar untouched, which avoids a
            // division by zero. Otherwise a 60000 ms position in a 240000 ms track with a max of
            // 100 sets the bar to 25.
            if (entity.getDuration() != 0) {
                preProgress = entity.getProgress();
                sb_duration.setProgress((int) (sb_duration.getMax() * preProgress / entity.getDuration()));
            }
            // The label is written after setProgress because the seek bar listener has just
            // overwritten it with a time computed from mDuration, which may still be 0.
            nowTimeTxt.setText(AudioUtils.formatTimestamp(preProgress));
            totalTimeTxt.setText(AudioUtils.formatTimestamp(entity.getDuration()));
        }
    }

    @Override
    public void toast(String str) {
        showToast(str);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            // Acts only on the first key-down of a press. An open drawer is closed and the key
            // consumed; otherwise exit runs before the default back handling finishes the screen.
            if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
                if (drawerLayout.isDrawerOpen(Gravity.LEFT)) {
                    drawerLayout.closeDrawer(Gravity.LEFT);
                    return true;
                } else {
                    exit();
                    return super.onKeyDown(keyCode, event);
                }
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onDestroy() {
        // Detaching the listener stops service callbacks from reaching views of a destroyed
        // activity; the progress timer is stopped as well.
        if (sPlayerService != null) {
            sPlayerService.removeListener(mOnPlayListener);
            // 关闭计时器
            sPlayerService.stopProgressTimer();
        }
        if (discView != null && discView.isPlaying()) {
            discView.stop();
        }
        super.onDestroy();
        // The current index is reported one-based, so the first chapter is sent as "1"; the other
        // fields are concatenated into strings for the tracker.
        AnalyticsTracker.trackReadingProgress("" + bookId, "" + categoryNames, "" + bookName, "" + author, "" + gradeNames, "" + scoreCount, "" + bookAvagScore,
                "", (mPresenter.getCurrentIndex() + 1) + "", mPresenter.getLastFlag() + "");
    }

    /**
     * Created in initViewsAndEvents; the presenter and the playback callbacks use it only after
     * that.
     */
    private AudioAdapter audioAdapter;

}
