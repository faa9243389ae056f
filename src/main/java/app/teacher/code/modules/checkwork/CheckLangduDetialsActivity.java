/*
 * Shows one student's reading items in a pull-to-refresh list, plays each item's audio, and lets
 * the teacher record, replay and post a spoken comment. Two players are kept apart: mediaPlayer
 * serves the list rows and is built by the row tap handler, while teacherMediaPlayer serves the
 * comment and is built by startMediaPlayer and released by stopMediaPlayer. RecordPresenter
 * answers through the view methods near the end: setStudentUrl feeds playVoice, setTeacherUrl
 * caches and plays the comment url, showRecordView marks a comment as existing and setTimerTv
 * ticks the clock. isRecordding and isRecorded decide what the taps do, and onPause tears down the
 * recording, both players and the timer.
 */
package app.teacher.code.modules.checkwork;

import android.Manifest;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.teacher.code.analytics.AnalyticsTracker;
import app.teacher.code.base.BaseTeacherActivity;
import app.teacher.code.datasource.entity.StudentReadDetailList;
import app.teacher.code.view.WaveLineView;
import app.teacher.code.view.ptr.PtrRecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.code.utils.DateUtils;
import com.common.code.utils.ListUtils;
import com.common.code.utils.StorageUtils;
import com.elrira.yuwen.teacher.R;
import com.elveto.recordbutton.AudioManager;

import java.io.IOException;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 *  我的点评/学生口头朗读
 */

public class CheckLangduDetialsActivity extends BaseTeacherActivity<StudentReadContract.StudentReadBasePresenter> implements StudentReadContract.StudentReadView{

    @BindView(R.id.mRecyclerView)
    PtrRecyclerView mRecyclerView;
    private CheckLangduDetialAdapter checkLangduDetialAdapter;
    /**
     * Index of the row whose audio is loaded in mediaPlayer, or -1 for none; it is passed to the
     * adapter's setPlayingPosition to mark that row.
     */
    private int currPosition =-1;
    /**
     * Student-row player. It is null until a row is tapped, and it is released when another row is
     * tapped, when a load fails or in onPause.
     */
    private MediaPlayer mediaPlayer;
    private String studentName;
    private String userId;
    @BindView(R.id.record_comment_rl)
    RelativeLayout record_comment_rl;
    @BindView(R.id.record_rl)
    RelativeLayout record_rl;
    @BindView(R.id.control_all_rl)
    RelativeLayout control_all_rl;
    @BindView(R.id.post_student_ll)
    LinearLayout post_student_ll;
    @BindView(R.id.voice_start)
    ImageView voice_start;
    @BindView(R.id.record_image)
    ImageView record_image;
    @BindView(R.id.record_anim_image)
    ImageView record_anim_image;
    @BindView(R.id.voice_time_tv)
    TextView voice_time_tv;
    @BindView(R.id.voice_tv)
    TextView voice_tv;
    @BindView(R.id.start_speak_tv)
    TextView start_speak_tv;
    @BindView(R.id.record_time_tv)
    TextView record_time_tv;
    @BindView(R.id.waveLineView)
    WaveLineView waveLineView;
    private AudioManager audioManager;
    /**
     * True only between a successful startRecord and stopRecord. While it is set, row taps are
     * ignored and voice_start ends the recording.
     */
    private boolean isRecordding =false;
    /**
     * Taken from record_anim_image on the first local playback and reused afterwards.
     */
    private AnimationDrawable animationDrawable;
    /**
     * Set only by showRecordView. Once set, record_comment_rl plays the comment instead of opening
     * the recorder.
     */
    private boolean isRecorded;
    private MediaPlayer teacherMediaPlayer;
    /**
     * Filled by stopRecord from audioManager. startMediaPlayer("") plays this file.
     */
    private String mp3Path;
    private String taskTBookReadId;
    /**
     * Filled by setTeacherUrl. While it is non-blank, record_comment_rl replays it without going
     * back to the presenter.
     */
    private String mCommentUrl;
    private String chapterName;


    @Override
    protected StudentReadContract.StudentReadBasePresenter createPresenter() {
        return new RecordPresenter();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.check_ld_detial_layout;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        // The intent must carry extras with these keys. userId and taskTBookReadId go back to the
        // presenter through getStudentId and getTaskTBookReadId, and chapterName is used only for
        // analytics.
        Bundle bundle=getIntent().getExtras();
        studentName=bundle.getString("studentName");
        userId=bundle.getString("userId");
        taskTBookReadId=bundle.getString("taskTBookReadId");
        chapterName=bundle.getString("chapterName");
        initToolBar(studentName+"的朗读");
        ymlToolbar.getTitleBgView().setBackgroundColor(Color.TRANSPARENT);
        checkLangduDetialAdapter=new CheckLangduDetialAdapter(R.layout.check_ld_detial_item);
        mRecyclerView.setAdapter(checkLangduDetialAdapter);
        mRecyclerView.setup();
        // The wave view is prepared once here; startRecord only shows it and starts its animation.
        waveLineView.prepare();
        initListener();
    }

    private void initListener() {
        checkLangduDetialAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // While a recording is running, a tap on a row does nothing.
                if(!isRecordding){
                    StudentReadDetailList item= (StudentReadDetailList) adapter.getData().get(position);
                    final String studentUrl=item.getStudentUrl();
                    switch (view.getId()){
                        case R.id.play_voice_rl:
                            // Tapping a different row first reports the progress of the old row if
                            // it is playing, then releases its player so a new one is built below.
                            // For example, with row 2 playing and row 5 tapped, row 2's player is
                            // released, currPosition becomes 5 and a fresh player is created.
                            // After a completion sets currPosition to -1, tapping the same row
                            // also takes this path.
                            if(currPosition!=position && mediaPlayer!=null){
                                if(mediaPlayer.isPlaying()){
                                    sensorPlay();
                                }
                                mediaPlayer.stop();
                                mediaPlayer.release();
                                mediaPlayer=null;
                            }
                            currPosition=position;
                            checkLangduDetialAdapter.setPlayingPosition(currPosition);
                            if(mediaPlayer ==null){
                                // The player is created before any request, so a later
                                // setStudentUrl callback finds it non-null.
                                mediaPlayer =new MediaPlayer();
                                if(TextUtils.isEmpty(studentUrl)) {
                                    // When the row has no url yet, the presenter fetches one by
                                    // item id and answers through setStudentUrl, which leads into
                                    // playVoice.
                                    mPresenter.loadStudentRead(item.getId());
                                }else{
                                    playVoice(studentUrl);
                                }
                                senseorClick();

                            }else{
                                // A second tap on the same row with a live player toggles between
                                // pause and resume.
                                if(mediaPlayer.isPlaying()){
                                    sensorPlay();
                                    mediaPlayer.pause();
                                    checkLangduDetialAdapter.setPlaying(false);
                                    checkLangduDetialAdapter.notifyDataSetChanged();

                                }else{
                                    mediaPlayer.start();
                                    checkLangduDetialAdapter.setPlaying(true);
                                    checkLangduDetialAdapter.notifyDataSetChanged();
                                    senseorClick();

                                }

                            }
                            break;

                    }
                }

            }
        });
    }




    /**
     * Plays on the mediaPlayer created by the row click; nothing happens once it is released.
     * It is prepared asynchronously and starts in onPrepared. A blank url does nothing.
     */
    public void playVoice(String studentUrl) {
        if(!TextUtils.isEmpty(studentUrl) && mediaPlayer!=null) {
            try {
                // A reply for an earlier tap may already have loaded this player.
                mediaPlayer.reset();
                mediaPlayer.setDataSource(studentUrl);
                mediaPlayer.prepareAsync();
                // The row is shown as playing straight away, before preparation finishes.
                checkLangduDetialAdapter.setPlaying(true);
                checkLangduDetialAdapter.notifyDataSetChanged();
            } catch (IOException e) {
                e.printStackTrace();
                // On a bad data source the player is dropped and the row cleared, so the next tap
                // builds a new player.
                mediaPlayer.release();
                mediaPlayer=null;
                currPosition=-1;
                checkLangduDetialAdapter.setPlayingPosition(currPosition);
                checkLangduDetialAdapter.setPlaying(false);
                checkLangduDetialAdapter.notifyDataSetChanged();
                return;
            }
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // Only the highlight is cleared and the player is kept. Since currPosition is
                    // now -1, the next tap on any row releases and rebuilds the player.
                    currPosition=-1;
                    checkLangduDetialAdapter.setPlayingPosition(currPosition);
                    checkLangduDetialAdapter.setPlaying(false);
                    checkLangduDetialAdapter.notifyDataSetChanged();
                }
            });
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }
            });
        }
    }


    /**
     * The play_voice_rl bound here is the comment player's button in the activity layout. Row
     * children with the same id go through the adapter listener instead.
     */
    @OnClick({R.id.record_comment_rl,R.id.record_again,R.id.post_student,R.id.play_voice_rl,R.id.voice_start})
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.record_comment_rl:
                // Student audio is paused, with progress reported, before the comment controls
                // take over.
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    sensorPlay();
                    mediaPlayer.pause();
                    checkLangduDetialAdapter.setPlaying(false);
                    checkLangduDetialAdapter.notifyDataSetChanged();
                }
                // Before any comment exists, the tap opens the recorder controls. Afterwards it
                // toggles the comment: a playing comment is stopped, a known mCommentUrl is
                // replayed, and the presenter is asked only when no url is cached yet.
                if(!isRecorded){
                    record_rl.setVisibility(View.GONE);
                    control_all_rl.setVisibility(View.VISIBLE);
                    post_student_ll.setVisibility(View.GONE);

                }else{
                    if(teacherMediaPlayer!=null && teacherMediaPlayer.isPlaying()){
                        stopMediaPlayer();
                    }else{
                        if(!TextUtils.isEmpty(mCommentUrl)) {
                            startMediaPlayer(mCommentUrl);
                        }else{
                            mPresenter.startRecord();
                        }
                    }
                }

                break;
            case R.id.voice_start:
                if(isRecordding){
                    stopRecord();
                }else{
                    // Without RECORD_AUDIO permission this tap only requests it, with request code
                    // 0, and does not start recording.
                    if(EasyPermissions.hasPermissions(this,Manifest.permission.RECORD_AUDIO)){
                        startRecord();
                    }else{
                        EasyPermissions.requestPermissions(this,"录评语需要录音权限",0, Manifest.permission.RECORD_AUDIO);
                    }
                }


                break;
            // Drops any playback and returns to the recorder. The previous file is removed when
            // startRecord clears the record directory.
            case R.id.record_again:
                stopMediaPlayer();
                record_rl.setVisibility(View.GONE);
                control_all_rl.setVisibility(View.VISIBLE);
                post_student_ll.setVisibility(View.GONE);
                break;
            // Uploads the file audioManager points to, which is the path stopRecord stored in
            // mp3Path. In this class post_student_ll is made visible only inside stopRecord's
            // audioManager != null branch.
            case R.id.post_student:
                stopMediaPlayer();
                mPresenter.uploadRecord(audioManager.getCurrentFilePath(),"mp3");
                break;
            // Toggles local playback of the recording; the empty url selects mp3Path.
            case R.id.play_voice_rl:
                if(teacherMediaPlayer!=null && teacherMediaPlayer.isPlaying()){
                    stopMediaPlayer();
                }else{
                    startMediaPlayer("");
                }
                break;
        }
    }
    /**
     * 开始录音
     */
    private void startRecord() {
        try {
            // The record directory is emptied on each start, so only the newest recording is kept.
            StorageUtils.deleteDirectory(StorageUtils.getRecordAudioDir());
            if (audioManager == null) {
                // Created once for that directory and then reused for later recordings.
                audioManager = AudioManager.getInstance(StorageUtils.getRecordAudioDir());
            }
            // If preparation throws, the catch block puts back the idle icon, the timer and the
            // hint text.
            audioManager.prepareAudio();

            isRecordding = true;
            voice_start.setImageResource(R.drawable.check_job_read_luyi_press_icon);
            waveLineView.setVisibility(View.VISIBLE);
            waveLineView.startAnim();
            start_speak_tv.setText("点击结束录音");
            // Presenter timer calls pair up: startTimer here, stopTimer in stopRecord, the
            // failure path and onPause.
            mPresenter.startTimer();
            record_time_tv.setText("00:00");
        }catch (Exception e){
            e.printStackTrace();
            showToast("初始化失败，请确认有录音权限");
            isRecordding = false;
            voice_start.setImageResource(R.drawable.check_job_read_luyi_default_icon);
            mPresenter.stopTimer();
            record_time_tv.setText("最长录音60秒");
        }

    }

    /**
     * 结束录音
     */
    @Override
    public void stopRecord() {
            if(audioManager!=null) {
                audioManager.release();
                mPresenter.stopTimer();
                mp3Path = audioManager.getCurrentFilePath();
                if (isRecordding) {
                    post_student_ll.setVisibility(View.VISIBLE);
                    // Copies the final elapsed time, such as "00:42", into the playback bar.
                    voice_time_tv.setText(record_time_tv.getText() + "");
                    voice_start.setImageResource(R.drawable.check_job_read_luyi_default_icon);
                    isRecordding = false;
                    record_rl.setVisibility(View.GONE);
                    control_all_rl.setVisibility(View.GONE);
                    waveLineView.setVisibility(View.GONE);
                    start_speak_tv.setText("点击开始录音");
                    record_time_tv.setText("最长录音60秒");
                }
            }



    }

    /**
     * A blank url plays the local file synchronously (prepare, then start) with the
     * record_anim_image animation. A real url streams asynchronously, with record_image switched
     * to check_play_anim and the label hidden.
     */
    public void startMediaPlayer(String url){
        // Any earlier comment playback is released first, so at most one teacher player exists.
        stopMediaPlayer();
        teacherMediaPlayer=new MediaPlayer();
        try {
            if(TextUtils.isEmpty(url)){
                teacherMediaPlayer.setDataSource(mp3Path);
                if(animationDrawable==null){
                    animationDrawable= (AnimationDrawable) record_anim_image.getDrawable();
                }
                animationDrawable.start();
                teacherMediaPlayer.prepare();
                teacherMediaPlayer.start();
            }else {
                teacherMediaPlayer.setDataSource(url);
                record_image.setImageResource(R.drawable.check_play_anim);
                ((AnimationDrawable)record_image.getDrawable()).start();
                voice_tv.setVisibility(View.GONE);
                teacherMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        mp.start();
                    }
                });
                teacherMediaPlayer.prepareAsync();
            }

        } catch (IOException e) {
            e.printStackTrace();
            // Releases the half-built player and puts the icons back.
            stopMediaPlayer();
            showToast("播放失败");
            return;
        }
        // On completion the player is released and the icons are restored, so every replay builds
        // a new player.
        teacherMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                stopMediaPlayer();

            }
        });

    }

    /**
     * The player is stopped if it is playing and always released. Animations are always stopped.
     */
    public void stopMediaPlayer(){
        if(teacherMediaPlayer!=null){
            if(teacherMediaPlayer.isPlaying()){
                teacherMediaPlayer.stop();
            }
            teacherMediaPlayer.release();
            teacherMediaPlayer=null;
        }
        if(animationDrawable!=null){
            animationDrawable.stop();
        }
        // record_image holds an animation only after remote playback swapped it in, so local
        // playback leaves its icon and label alone.
        Drawable drawable=record_image.getDrawable();
        if(drawable instanceof AnimationDrawable){
            ((AnimationDrawable)drawable).stop();
            voice_tv.setVisibility(View.VISIBLE);
            record_image.setImageResource(R.drawable.check_job_read_review_pause_icon);
            voice_tv.setText("我的点评");
        }
    }

    @Override
    public void showLoading() {
        ((BaseTeacherActivity)mContext).showLoadingDialog("加载中");
    }

    @Override
    public void dissLoading() {
        ((BaseTeacherActivity)mContext).dismissLoadingDialog();
    }

    @Override
    public void showNetError() {

    }

    @Override
    public void toast(String s) {
        showToast(s);
    }

    @Override
    public void notifyList(List<StudentReadDetailList> ss) {
        // A null or empty list leaves the rows already shown unchanged.
        if(!ListUtils.isEmpty(ss)){
            mRecyclerView.setData( ss, 0);
        }

    }

    @Override
    public String getTaskTBookReadId() {
        return taskTBookReadId;
    }

    @Override
    public String getStudentId() {
        return userId;
    }

    /**
     * Presenter callback after loadStudentRead; it plays on the player the row tap created.
     */
    @Override
    public void setStudentUrl(String url) {
        playVoice(url);
    }

    @Override
    public void setTeacherUrl(String downloadUrl) {
        // Cached first so that later record_comment_rl taps replay this url directly.
        mCommentUrl=downloadUrl;
        startMediaPlayer(downloadUrl);

    }

    @Override
    public void showRecordView() {
        // Marks the comment as existing and shows its playback bar with the label and the pause
        // icon.
        isRecorded=true;
        record_rl.setVisibility(View.VISIBLE);
        control_all_rl.setVisibility(View.GONE);
        post_student_ll.setVisibility(View.GONE);
        voice_tv.setVisibility(View.VISIBLE);
        voice_tv.setText("我的点评");
        record_image.setImageResource(R.drawable.check_job_read_review_pause_icon);

    }

    @Override
    public void setTimerTv(String time) {
        // Presenter timer tick; the raw time is formatted by DateUtils.formatDuration before
        // display.
        record_time_tv.setText(DateUtils.formatDuration(time));
    }



    @Override
    protected void onPause() {
        super.onPause();
        // Ending the recording comes first, then both players are released, and the student player
        // reports its progress before it stops.
        stopRecord();
        stopMediaPlayer();
        if(mediaPlayer!=null){
            if(mediaPlayer.isPlaying()){
                sensorPlay();
            }
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer=null;
        }
        if(mPresenter!=null){
            // Also stops the timer in the case where stopRecord returned early because
            // audioManager was null.
            mPresenter.stopTimer();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 朗读音频点击
     */
    private void senseorClick(){
        // Analytics failures are caught so they cannot break playback. A null chapterName is sent
        // as the text "null" because of the string concatenation.
        try {
            AnalyticsTracker.trackPlayClick("作业详情页的朗读音频", "作业详情页的朗读音频", "" +chapterName);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**朗读音频暂停或停止时上报时长与播放进度
     *
     */
    private void sensorPlay(){
        try {
            // Duration and position are sent in whole seconds through integer division, so 65400
            // ms becomes "65". It must run before the player is stopped or released. With a null
            // mediaPlayer the exception is caught.
            AnalyticsTracker.trackPlay("作业详情页的朗读音频","作业详情页的朗读音频",""+mediaPlayer.getDuration()/1000,""+mediaPlayer.getCurrentPosition()/1000);
        }catch (Exception e){
            e.printStackTrace();
        }
    }


}
