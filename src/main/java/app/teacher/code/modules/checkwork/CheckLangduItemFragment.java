/*
 * Screen showing every student's reading score for one reading task. The header holds the average
 * score and the completion count, and each row can play that student's recording. Task id, chapter
 * name and type come from intent extras. notifyList receives the student list and fills the
 * header. Type "2" plays a row's single voice URL. Type "16" asks the presenter for segment URLs,
 * which arrive in playSoundList and play in sequence through playVoice. One MediaPlayer is shared
 * with currPosition, currDuan and mPrepared, and the adapter's playing flags must be kept in step
 * with them. onDestroy releases the player.
 */
package app.teacher.code.modules.checkwork;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.teacher.code.TeacherUtils;
import app.teacher.code.analytics.AnalyticsTracker;
import app.teacher.code.base.BaseTeacherActivity;
import app.teacher.code.datasource.entity.CheckLangduItemListEntity;
import app.teacher.code.datasource.entity.StudentSoundUrlList;
import app.teacher.code.modules.banner.WebViewActivity;
import app.teacher.code.view.ptr.PtrRecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.code.utils.event.EventLogger;
import com.common.code.utils.ListUtils;
import com.elrira.yuwen.teacher.R;

import java.io.IOException;
import java.util.List;

public class CheckLangduItemFragment extends BaseTeacherActivity<RankContract.Presenter> implements RankContract.View2 {


    @BindView(R.id.check_langdu_item_rv)
    PtrRecyclerView check_langdu_item_rv;
    public static String BROADCAST_ACTION = "CheckLangduFragment";
    private String taskTBookReadId;
    private String chapterName;
    private String detailNos, readtimes;
    private CheckLangduItemAdapter checkLangduItemAdapter;
    private MediaPlayer mediaPlayer;
    @BindView(R.id.question_top_list)
    View question_top_list;
    private TextView exercise_title;
    private TextView exercise_content;
    private TextView title_type;
    /**
     * Selects the behaviour: "2" plays a single URL, and "16" plays segments and opens the detail
     * screen on row tap.
     */
    private String mType;

    @Override
    protected RankContract.Presenter createPresenter() {
        return new RankPresenter();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.check_langdu_item_layout;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }


    @Override
    protected void initViewsAndEvents() {
        // The launching intent must carry extras; with none, the bundle is null and these reads
        // throw.
        Bundle bundle = getIntent().getExtras();
        taskTBookReadId = bundle.getString("taskTBookReadId");
        chapterName = bundle.getString("chapterName");
        detailNos = bundle.getString("detailNos");
        readtimes = bundle.getString("readtimes");
        mType = bundle.getString("mType");
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        check_langdu_item_rv.setLayoutManager(layoutManager);
        initToolBar(chapterName + "朗读成绩");
        // The header's views are kept in fields so notifyList can later write the average score
        // and the completion count into them.
        View header = View.inflate(this, R.layout.check_exercise_header, null);
        exercise_title = (TextView) header.findViewById(R.id.exercise_title);
        exercise_content = (TextView) header.findViewById(R.id.exercise_content);
        title_type = (TextView) header.findViewById(R.id.title_type);
        title_type.setText("平均分");
        checkLangduItemAdapter = new CheckLangduItemAdapter(R.layout.check_langdu_item_list);
        checkLangduItemAdapter.addHeaderView(header);
        check_langdu_item_rv.setAdapter(checkLangduItemAdapter);
        // Keeps the header visible above the empty text when no student rows exist.
        checkLangduItemAdapter.setHeaderAndEmpty(true);
        check_langdu_item_rv.setEmptyPtrHandler();
        check_langdu_item_rv.setEmptyView("暂时没有同学完成任务");
        initListener();
    }

    private void initListener() {
        checkLangduItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Here position is a data index, because it is used directly on getData(). Only
                // type "16" rows that are submitted ("1" or "2") open the detail screen. Any
                // playing audio is released first so it does not continue behind that screen.
                CheckLangduItemListEntity entity = (CheckLangduItemListEntity) adapter.getData().get(position);
                if ("16".equals(mType)) {
                    if ("1".equals(entity.getSubmitted()) || "2".equals(entity.getSubmitted())) {
                        if (mediaPlayer != null) {
                            mediaPlayer.stop();
                            mediaPlayer.release();
                            mediaPlayer = null;
                        }
                        Bundle bundle = new Bundle();
                        bundle.putString("studentName", entity.getStudentName());
                        bundle.putString("userId", entity.getUserId());
                        bundle.putString("taskTBookReadId", taskTBookReadId);
                        bundle.putString("chapterName", chapterName);
                        gotoActivity(CheckLangduDetialsActivity.class, bundle);
                    }
                }
            }
        });
        checkLangduItemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                CheckLangduItemListEntity entity = (CheckLangduItemListEntity) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.play_voice:
                        // mType "2" plays the row's single voiceUrl directly. "16" fetches
                        // segments through the presenter, which arrive in playSoundList.
                        if ("2".equals(mType)) {
                            String url = entity.getVoiceUrl();
                            if (!TextUtils.isEmpty(url)) {
                                // Tapping a different row discards the old player. After a
                                // recording completes, currPosition is -1, so tapping the same row
                                // again also lands here and replays from the start. stop is called
                                // only after onPrepared has fired; release alone frees a player
                                // that is still preparing.
                                if (currPosition != position) {
                                    if (mediaPlayer != null) {
                                        if (mPrepared) {
                                            mediaPlayer.stop();
                                        }
                                        mediaPlayer.release();
                                        mediaPlayer = null;
                                    }
                                }
                                // The adapter receives the data index and compares it with each
                                // row's adapter position minus one.
                                currPosition = position;
                                checkLangduItemAdapter.setPlayingPosition(currPosition);
                                if (mediaPlayer == null) {
                                    mediaPlayer = new MediaPlayer();
                                    mPrepared = false;
                                    try {
                                        mediaPlayer.setDataSource(url);
                                        mediaPlayer.prepareAsync(); // buffering continues in the background; onPrepared starts playback
                                        // The pause icon appears at once, before buffering
                                        // finishes.
                                        checkLangduItemAdapter.setPlaying(true);
                                        checkLangduItemAdapter.notifyDataSetChanged();
                                        senseorClick();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                        onPlayFailed();
                                        return;
                                    }
                                    // The player's callbacks arrive through the calling thread's
                                    // looper after this handler returns, so listeners registered
                                    // after prepareAsync are still in place when preparation ends.
                                    mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                                        @Override
                                        public void onCompletion(MediaPlayer mp) {
                                            // Resetting to -1 makes the next tap, even on this
                                            // row, build a fresh player.
                                            currPosition = -1;
                                            checkLangduItemAdapter.setPlayingPosition(currPosition);
                                            checkLangduItemAdapter.setPlaying(false);
                                            checkLangduItemAdapter.notifyDataSetChanged();
                                        }
                                    });
                                    mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                                        @Override
                                        public void onPrepared(MediaPlayer mp) {
                                            mPrepared = true;
                                            mp.start();
                                        }
                                    });
                                    mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                                        @Override
                                        public boolean onError(MediaPlayer mp, int what, int extra) {
                                            onPlayFailed();
                                            return true;
                                        }
                                    });
                                } else if (mPrepared) {
                                    // Toggles the same prepared player. Pausing records progress
                                    // through sensorPlay, and resuming records a click.
                                    if (mediaPlayer.isPlaying()) {
                                        mediaPlayer.pause();
                                        checkLangduItemAdapter.setPlaying(false);
                                        checkLangduItemAdapter.notifyDataSetChanged();
                                        //пауза
                                        sensorPlay();
                                    } else {
                                        checkLangduItemAdapter.setPlaying(true);
                                        checkLangduItemAdapter.notifyDataSetChanged();
                                        mediaPlayer.start();
                                        senseorClick();
                                    }
                                }
                            }
                        } else if ("16".equals(mType)) {
                            // Same row switching as type "2". A different row, or any row after
                            // completion, drops the current player.
                            if (currPosition != position) {
                                if (mediaPlayer != null) {
                                    mediaPlayer.stop();
                                    mediaPlayer.release();
                                    mediaPlayer = null;
                                }
                            }
                            currPosition = position;
                            checkLangduItemAdapter.setPlayingPosition(currPosition);
                            // The new player has no source yet. The presenter fetches this
                            // student's segment URLs, and playVoice loads them into this same
                            // player.
                            if (mediaPlayer == null) {
                                mediaPlayer = new MediaPlayer();
                                mPrepared = false;
                                mPresenter.loadSoundList(taskTBookReadId, entity.getUserId());
                                senseorClick();
                            } else if (mPrepared) {
                                if (mediaPlayer.isPlaying()) {
                                    mediaPlayer.pause();
                                    checkLangduItemAdapter.setPlaying(false);
                                    checkLangduItemAdapter.notifyDataSetChanged();
                                    sensorPlay();
                                } else {
                                    checkLangduItemAdapter.setPlaying(true);
                                    checkLangduItemAdapter.notifyDataSetChanged();
                                    mediaPlayer.start();
                                    senseorClick();
                                }
                            }
                        }
                        break;
                }
            }
        });
    }

    private List<StudentSoundUrlList> mSoundUrlList;
    /**
     * currDuan is the index of the segment now playing in playVoice's list. currPosition is the
     * data index of the active row, or -1 when no row is active.
     */
    private int currDuan, currPosition = -1;
    /** Whether mediaPlayer is prepared, so it can be started or paused. */
    private boolean mPrepared;

    /**
     * Used both when setting the source throws and from the error listener. It drops the player,
     * clears the row highlight and shows a playback-failed toast.
     */
    private void onPlayFailed() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        currPosition = -1;
        checkLangduItemAdapter.setPlayingPosition(currPosition);
        checkLangduItemAdapter.setPlaying(false);
        checkLangduItemAdapter.notifyDataSetChanged();
        Toast.makeText(mContext, "音频播放失败", Toast.LENGTH_SHORT).show();
    }

    /**
     * Expects mediaPlayer to be created by the click handler and the list non-empty;
     * playSoundList ensures the latter. Does nothing once the player has been released.
     */
    public void playVoice(final List<StudentSoundUrlList> list) {
        if (mediaPlayer == null) {
            return;
        }
        // Segments play in list order from index 0. For example, with 3 segments, each completion
        // advances 0 → 1 → 2, and completion of index 2 ends playback for the row.
        currDuan = 0;
        String url = list.get(currDuan).getUrl();
        mPrepared = false;
        try {
            // A reply for an earlier tap may already have loaded this player.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(url);
            mediaPlayer.prepareAsync(); // buffering continues in the background; onPrepared starts playback
            checkLangduItemAdapter.setPlaying(true);
            checkLangduItemAdapter.notifyDataSetChanged();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The listeners capture this call's list. A later call replaces them, so the segments
        // follow the newest list.
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Another segment remains: reuse the same player with reset and prepareAsync.
                // onPrepared then starts it.
                if (currDuan < list.size() - 1) {
                    currDuan++;
                    String nextUrl = list.get(currDuan).getUrl();
                    try {
                        // Cleared during each segment's preparation, so play button taps between
                        // segments are ignored.
                        mPrepared = false;
                        mediaPlayer.reset();
                        mediaPlayer.setDataSource(nextUrl);
                        mediaPlayer.prepareAsync();
                        checkLangduItemAdapter.setPlaying(true);
                        checkLangduItemAdapter.notifyDataSetChanged();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    // Last segment finished: clear the row highlight and show the play icon again.
                    currPosition = -1;
                    checkLangduItemAdapter.setPlayingPosition(currPosition);
                    checkLangduItemAdapter.setPlaying(false);
                    checkLangduItemAdapter.notifyDataSetChanged();
                }
            }
        });
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mPrepared = true;
                mp.start();
            }
        });
    }

    @Override
    @OnClick(R.id.question_top_list)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.question_top_list:
                EventLogger.recordEvent("Homework_Check_RankPage_Read_BtnClick");
                Bundle bundle = new Bundle();
                // Opens the task honour page on the web host, keyed by the reading id.
                bundle.putString("url", TeacherUtils.getWebHost() + "/share/showTaskHonor?readId=" + taskTBookReadId);
                gotoActivity(WebViewActivity.class, bundle);
                break;
        }
    }

    /**
     * Analytics calls are wrapped so a tracking failure never interrupts playback handling.
     */
    private void senseorClick() {
        try {
            AnalyticsTracker.trackPlayClick("朗读作业学生朗读音频", "朗读作业学生朗读音频", "" + chapterName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void sensorPlay() {
        try {
            // Duration and position are whole seconds by integer division; for example, 65400 ms
            // becomes "65".
            AnalyticsTracker.trackPlay("朗读作业学生朗读音频", "朗读作业学生朗读音频", "" + mediaPlayer.getDuration() / 1000, "" + mediaPlayer.getCurrentPosition() / 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showLoading() {
        ((BaseTeacherActivity) mContext).showLoadingDialog("加载中");
    }

    @Override
    public void dissLoading() {
        ((BaseTeacherActivity) mContext).dismissLoadingDialog();
    }

    @Override
    public void toast(String msg) {

    }

    @Override
    public void showNetError() {

    }

    @Override
    public String getTaskTBookReadId() {
        return taskTBookReadId;
    }

    @Override
    public void notifyList(List<CheckLangduItemListEntity> studentReadStatusList) {
        // Loads the list as page 0 into the pull-to-refresh view.
        check_langdu_item_rv.setPageData(studentReadStatusList, 0);

        // An empty list leaves the header as it was. A score that fails to parse is caught
        // silently, and the header is then not updated.
        boolean isEmpty = ListUtils.isEmpty(studentReadStatusList);
        try {
            if (!isEmpty) {
                int count = 0;
                float all = 0;
                for (CheckLangduItemListEntity entity : studentReadStatusList) {
                    // Every non-empty score is summed, but only submitted rows are counted. For
                    // example, scores "90", "85", "" with submitted "1", "2", "0" give 175 / 2 =
                    // 87.5, which truncates to 87.
                    if (!TextUtils.isEmpty(entity.getMaxScore())) {
                        all = all + Float.parseFloat(entity.getMaxScore());
                    }
                    if ("1".equals("" + entity.getSubmitted()) || "2".equals("" + entity.getSubmitted())) {
                        count++;
                    }
                }
                // With no submitted rows, zero is shown directly instead of dividing by a zero
                // count.
                if (count <= 0) {
                    exercise_content.setText("0人完成");
                    exercise_title.setText("0");
                } else {
                    int i = (int) (all / count);
                    String all_count = "" + i;
                    exercise_content.setText(count + "人完成");
                    exercise_title.setText(all_count);
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void playSoundList(List<StudentSoundUrlList> studentSoundUrlLists) {
        // An empty or null reply is skipped, so playVoice never indexes an empty list. The player
        // created by the tap then stays without a source.
        if (!ListUtils.isEmpty(studentSoundUrlLists)) {
            playVoice(studentSoundUrlLists);
        }
    }

    @Override
    public void showRankList(boolean is_show) {
        if (is_show) {
            // Controls whether the button to the rank page is shown.
            question_top_list.setVisibility(View.VISIBLE);
        } else {
            question_top_list.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Progress is recorded while the player is still alive. stop runs only when prepared, then
        // the player is released.
        if (mediaPlayer != null) {
            sensorPlay();
            if (mPrepared) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
