/*
 * Shows one student's read-aloud results and lets the teacher record, replay, upload and play back
 * a voice comment for them. The presenter drives the screen through the View2 callbacks: it reads
 * the task and student ids, then fills the header, the word and text lists, the recorder timer and
 * the comment URL. The recording flow runs in order: voice_start starts recording, a second tap
 * calls stopRecord, which stores mp3Path, play_voice_rl replays that file, and post_student
 * uploads it. A single MediaPlayer field is shared by local playback and remote comment playback.
 * The isRecordding and isRecorded flags choose what each click does.
 */
package app.teacher.code.modules.checkwork;

import android.Manifest;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.teacher.code.base.BaseTeacherActivity;
import app.teacher.code.datasource.entity.ReadAloudWordScoreResult;
import app.teacher.code.view.WaveLineView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.code.utils.DateUtils;
import com.common.code.utils.ListUtils;
import com.common.code.utils.StorageUtils;
import com.elrira.yuwen.teacher.R;
import com.elveto.recordbutton.AudioManager;

import java.io.IOException;
import java.io.Serializable;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class CheckLangduWordStudentActivity extends BaseTeacherActivity<ReadAloudContract.Presenter> implements ReadAloudContract.View2{

    @BindView(R.id.dabiao_tv)
    TextView dabiao_tv;
    @BindView(R.id.question_count_tv)
    TextView question_count_tv;
    @BindView(R.id.word_rv)
    RecyclerView word_rv;
    @BindView(R.id.text_rv)
    RecyclerView text_rv;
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
    @BindView(R.id.word_ll)
    View word_ll;
    @BindView(R.id.text_ll)
    View text_ll;
    /**
     * Created on the first successful startRecord and reused after that; while it is null,
     * stopRecord does nothing.
     */
    private AudioManager audioManager;
    /**
     * Cached from record_anim_image on the first local playback, so stopMediaPlayer can stop it
     * later.
     */
    private AnimationDrawable animationDrawable;
    /**
     * Set by stopRecord from the recorder's current file; startMediaPlayer plays it when given an
     * empty url.
     */
    private String mp3Path;
    /**
     * Read from the launching intent's extras; if there are no extras, it and the two fields below
     * stay null and are handed to the presenter as they are.
     */
    private String studentId;
    private String taskTBookReadId;
    private String studentName;

    @Override
    protected ReadAloudContract.Presenter createPresenter() {
        return new ReadAloudPresenter();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.check_langdu_student_liast_layout;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    private ReadAloudWordAdapter readAloudWordAdapter;
    private ReadAloudTextAdapter readAloudTextAdapter;

    @Override
    protected void initViewsAndEvents() {
        Bundle bundle = getIntent().getExtras();
        if(bundle != null){
            taskTBookReadId = bundle.getString("taskTBookReadId");
            studentId = bundle.getString("studentId");
            studentName = bundle.getString("studentName");
        }
        initToolBar(studentName+"的朗读");
        // Both lists use the same row layout and a vertical LinearLayoutManager.
        readAloudTextAdapter = new ReadAloudTextAdapter(R.layout.read_aloud_total_item);
        text_rv.setLayoutManager(new LinearLayoutManager(getApplicationContext(),LinearLayoutManager.VERTICAL,false));
        text_rv.setAdapter(readAloudTextAdapter);
        readAloudWordAdapter = new ReadAloudWordAdapter(R.layout.read_aloud_total_item);
        word_rv.setLayoutManager(new LinearLayoutManager(getApplicationContext(),LinearLayoutManager.VERTICAL,false));
        word_rv.setAdapter(readAloudWordAdapter);
        initListener();
    }

    private void initListener(){
        readAloudWordAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ReadAloudWordScoreResult.ReadAloudWordEntity wordEntity = (ReadAloudWordScoreResult.ReadAloudWordEntity) adapter.getData().get(position);
                // Only entries with a level of 0 or more open the detail screen; an entry with
                // level -1, for example, ignores the tap.
                if(wordEntity.getLevel() >= 0){
                    Bundle bundle = new Bundle();
                    bundle.putString("type","word");
                    bundle.putInt("position",position);
                    // Passes the whole list plus the tapped index, so the detail screen receives
                    // every entry and knows which one to show first; the cast needs the adapter's
                    // list to be Serializable.
                    bundle.putSerializable("wordList",(Serializable) adapter.getData());
                    gotoActivity(ReadAloudReportDetailActivity.class,bundle);
                }
            }
        });
        readAloudTextAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ReadAloudWordScoreResult.ReadAloudTextEntity textEntity = (ReadAloudWordScoreResult.ReadAloudTextEntity) adapter.getData().get(position);
                if(textEntity.getLevel() >= 0){
                    Bundle bundle = new Bundle();
                    bundle.putString("type","text");
                    bundle.putInt("position",position);
                    bundle.putSerializable("textList",(Serializable) adapter.getData());
                    gotoActivity(ReadAloudReportDetailActivity.class,bundle);
                }
            }
        });
    }


    @Override
    public String getTaskTBookReadId() {
        return taskTBookReadId;
    }

    @Override
    public String getStudentId() {
        return studentId;
    }

    @Override
    public void refreshHeader(String correctRate, String correctNum, String totalCount) {
        // With correctRate "80", correctNum "8" and totalCount "10", the header reads "达标率80%" and
        // "达标8题/共10题".
        dabiao_tv.setText("达标率" + correctRate + "%");
        question_count_tv.setText("达标" + correctNum + "题" + "/共" + totalCount + "题");
    }

    @Override
    public void refreshWordList(List<ReadAloudWordScoreResult.ReadAloudWordEntity> wordList) {
        // A null or empty list hides the whole word section; the adapter still receives the list.
        if(ListUtils.isEmpty(wordList)) word_ll.setVisibility(View.GONE);
        readAloudWordAdapter.setNewData(wordList);
    }

    @Override
    public void refreshTextList(List<ReadAloudWordScoreResult.ReadAloudTextEntity> textList) {
        // Same rule as the word list: an empty list hides the text section.
        if(ListUtils.isEmpty(textList)) text_ll.setVisibility(View.GONE);
        readAloudTextAdapter.setNewData(textList);
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void dissLoading() {
        dismissLoadingDialog();
    }

    /**
     * isRecordding is true only between a successful startRecord and the next stopRecord;
     * isRecorded becomes true only in showRecordView and makes record_comment_rl play the existing
     * comment instead of opening the recorder.
     */
    private boolean isRecordding,isRecorded;
    @Override
    @OnClick({R.id.record_comment_rl,R.id.voice_start,R.id.record_again,R.id.play_voice_rl,R.id.post_student})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.post_student:
                //点击提交
                stopMediaPlayer();
                // Uploads the recorder's current file as mp3; playback is stopped first so the
                // file is not still being played.
                mPresenter.uploadFile(audioManager.getCurrentFilePath(), "mp3");
                break;
            case R.id.record_again:
                //重新录音
                stopMediaPlayer();
                // Hides the saved-comment row and the submit bar and shows the recording controls
                // again.
                record_rl.setVisibility(View.GONE);
                control_all_rl.setVisibility(View.VISIBLE);
                post_student_ll.setVisibility(View.GONE);
                break;
            case R.id.record_comment_rl: //我的点评
                if(isRecorded){
                    // A tap while the comment is playing stops it; otherwise the comment plays.
                    if(teacherMediaPlayer != null && teacherMediaPlayer.isPlaying()){
                        stopMediaPlayer();
                    }else{
                        // The URL is fetched only once: the presenter answers through
                        // setTeacherUrl, which caches it and starts playback, so later taps play
                        // the cached URL directly.
                        if(TextUtils.isEmpty(mCommentUrl)){
                            mPresenter.loadTeacherUrl();
                        }else{
                            startMediaPlayer(mCommentUrl);
                        }
                    }
                }else{
                    record_rl.setVisibility(View.GONE);
                    control_all_rl.setVisibility(View.VISIBLE);
                    post_student_ll.setVisibility(View.GONE);
                }
                break;
            case R.id.voice_start:
                //录音
                if(isRecordding){
                    stopRecord();
                }else{
                    if(EasyPermissions.hasPermissions(CheckLangduWordStudentActivity.this, Manifest.permission.RECORD_AUDIO)){
                        startRecord();
                    }else{
                        // Asks for the microphone permission with request code 0; recording does
                        // not start in this branch.
                        EasyPermissions.requestPermissions(
                                CheckLangduWordStudentActivity.this,
                                "录评语需要录音权限",
                                0,
                                Manifest.permission.RECORD_AUDIO);
                    }
                }
                break;
            case R.id.play_voice_rl:
                //播放录音
                if(teacherMediaPlayer != null && teacherMediaPlayer.isPlaying()){
                    stopMediaPlayer();
                }else{
                    // An empty url makes startMediaPlayer play the local mp3Path.
                    startMediaPlayer("");
                }
                break;
        }
    }



    private void startRecord(){
        try{
            // The record directory is created before the recorder is first built on that path.
            StorageUtils.ensurePath(StorageUtils.getRecordPath());
            if (audioManager == null) {
                audioManager = AudioManager
                        .getInstance(StorageUtils.getRecordPath());
            }
            // If prepareAudio throws, the catch below resets the flag, icon, timer and hint text,
            // so the UI does not stay in recording mode.
            audioManager.prepareAudio();
            isRecordding = true;
            voice_start.setImageResource(R.drawable.check_job_read_luyi_press_icon);
            waveLineView.setVisibility(View.VISIBLE);
            waveLineView.startAnim();
            start_speak_tv.setText("点击结束录音");
            // The presenter's timer reports elapsed time back through setTimerTv into
            // record_time_tv.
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
     * 停止录音，录完后不马上发送可随意听
     */
    @Override
    public  void stopRecord(){
        // Does nothing when no recorder has been created yet.
        if(audioManager != null){
            audioManager.release();
            mPresenter.stopTimer();
            // Read after release so mp3Path points at the file that was just recorded.
            mp3Path = audioManager.getCurrentFilePath();
            // The UI switches to the submit state only when a recording was running; onPause also
            // calls this method, and then it only releases and refreshes mp3Path.
            if(isRecordding){
                post_student_ll.setVisibility(View.VISIBLE);
                // Copies the last elapsed time shown by the timer, e.g. "00:12", onto the playback
                // row.
                voice_time_tv.setText(""+record_time_tv.getText());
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
     * Holds at most one player at a time; it is replaced on every start and set back to null after
     * release.
     */
    private MediaPlayer teacherMediaPlayer;
    /**
     * A null or empty url plays the local recording with the record_anim_image animation. Any
     * other url plays the remote comment and swaps record_image to an animation. The local file
     * is prepared synchronously; the remote url is prepared asynchronously and starts when ready.
     */
    public void startMediaPlayer(String url){
        // Releases any earlier player first, so a new play never overlaps an old one.
        stopMediaPlayer();
        teacherMediaPlayer = new MediaPlayer();
        //设置指定的流媒体地址
        try {
            if(TextUtils.isEmpty(url)){
                teacherMediaPlayer.setDataSource(mp3Path);
                if(animationDrawable == null){
                    animationDrawable = (AnimationDrawable) record_anim_image.getDrawable();
                }
                animationDrawable.start();
                // A local file is prepared synchronously, so start can follow at once.
                teacherMediaPlayer.prepare();
                teacherMediaPlayer.start();
            }else {
                teacherMediaPlayer.setDataSource(url);
                record_image.setImageResource(R.drawable.check_play_anim);
                ((AnimationDrawable) record_image.getDrawable()).start();
                voice_tv.setVisibility(View.GONE);
                teacherMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        mp.start();
                    }
                });
                // Network sources are prepared off the UI thread; the listener above starts
                // playback when preparing finishes.
                teacherMediaPlayer.prepareAsync();
            }
        }catch (IOException e) {
            e.printStackTrace();
            stopMediaPlayer();
            showToast("播放失败");
            return;
        }
        // When playback ends, the player is released and the comment icon and label are restored.
        teacherMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                stopMediaPlayer();
            }
        });
    }

    /**
     * Stops the player if it is playing and releases it whenever one exists. The record_image reset runs only
     * when that image currently holds an AnimationDrawable, which is after remote playback.
     */
    public void stopMediaPlayer(){
        if(teacherMediaPlayer != null){
            // stop is called only while playing; release and clearing the field happen in either
            // case.
            if(teacherMediaPlayer.isPlaying()) teacherMediaPlayer.stop();
            teacherMediaPlayer.release();
            teacherMediaPlayer = null;
        }
        // Stops the local-playback animation if it was ever started.
        if(animationDrawable != null) animationDrawable.stop();
        Drawable drawableAnim = record_image.getDrawable();
        // After remote playback the image holds an AnimationDrawable; it is then stopped, the
        // label comes back and the static icon is restored.
        if(drawableAnim instanceof AnimationDrawable) {
            ((AnimationDrawable) drawableAnim).stop();
            voice_tv.setVisibility(View.VISIBLE);
            record_image.setImageResource(R.drawable.check_job_read_review_pause_icon);
            voice_tv.setText("我的点评");
        }

    }

    @Override
    public void showRecordView() {
        // Marks that a teacher comment already exists, which changes how record_comment_rl
        // behaves.
        isRecorded = true;
        record_rl.setVisibility(View.VISIBLE);
        control_all_rl.setVisibility(View.GONE);
        post_student_ll.setVisibility(View.GONE);
        voice_tv.setVisibility(View.VISIBLE);
        voice_tv.setText("我的点评");
        record_image.setImageResource(R.drawable.check_job_read_review_pause_icon);
    }
    private String mCommentUrl;
    @Override
    public void setTeacherUrl(String url) {
        // Cached so that later taps on record_comment_rl skip the presenter call.
        mCommentUrl = url;
        startMediaPlayer(url);
    }

    @Override
    public void setTimerTv(String time) {
        // The presenter's timer value is formatted by DateUtils before display.
        record_time_tv.setText(DateUtils.formatDuration(time));
    }

    @Override
    protected void onPause() {
        // Leaving the screen ends any recording, playback and timer, so none of them keeps running
        // in the background.
        super.onPause();
        stopRecord();
        stopMediaPlayer();
        if (mPresenter != null) {
            mPresenter.stopTimer();
        }
    }
}
