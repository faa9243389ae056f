/*
 * Shows a chapter's reading items for preview and selection in one of two modes, chosen by the
 * "type" extra: a word list whose rows can play a sound, or a text list whose entries can be
 * checked. initViewsAndEvents reads the extras that fix the mode, the chapter and the earlier
 * selection. The list then arrives through initWordList or initTextList, which set the totals and
 * the select-all label. Word playback is shared by the row click handler, playVoice with its
 * listeners, releaseFailedPlayer and onPause through mediaPlayer, currPosition and isPrepared. The
 * done button returns the selection with result code 10004 and closes the screen.
 */
package app.teacher.code.modules.arrangehw;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.teacher.code.base.BaseTeacherActivity;
import app.teacher.code.datasource.entity.ReadTextResult;
import app.teacher.code.datasource.entity.ReadWordResult;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.code.utils.ListUtils;
import com.elrira.yuwen.teacher.R;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;

public class ReadYulanWordActivity extends BaseTeacherActivity<ReadContentContract.Presenter> implements ReadContentContract.View2 {

    public static final String TYPEWORD = "word";
    public static final String TYPEPINYIN = "pinyin";
    public static final String TYPEText = "text";

    @BindView(R.id.title_tv)
    TextView title_tv;
    @BindView(R.id.checked_tv)
    TextView checked_tv;
    @BindView(R.id.total_tv)
    TextView total_tv;
    @BindView(R.id.all_check_tv)
    TextView all_check_tv;
    @BindView(R.id.done_button)
    TextView done_button;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    /**
     * Set from the "type" extra; the switches on it handle only TYPEWORD and TYPEText.
     */
    private String mType;
    /**
     * Echoed unchanged into the result bundle.
     */
    private int position;
    private String mChapterId;
    private String mChapterName = "";
    /**
     * "、"-joined No values of the texts already chosen, in the same form the done button returns
     * as duans; initTextList uses it to precheck entries.
     */
    private String textCheckeds = "";

    private ReadYulanWordAdapter readYulanWordAdapter;
    private ReadYulanTextAdapter readYulanTextAdapter;
    /**
     * Only compared with zero in initWordList: zero starts the word list unselected, and any other
     * value starts it fully selected.
     */
    private int checkedQuestionNum;
    /**
     * Select-all state for both modes; in word mode it is the whole selection, since words are
     * chosen all or none and only this flag is returned.
     */
    private boolean isWordChecked = true;
    private int questionCount;//题目总数
    private MediaPlayer mediaPlayer;//播放
    /**
     * Row whose sound owns mediaPlayer; it becomes -1 after completion or failure, which makes the
     * next tap on any row build a new player.
     */
    private int currPosition = -1;//当前播放的postion
    /**
     * False from player creation until onPrepared; while it is false and nothing plays, a tap on
     * the same row does nothing, so start() is never called on a player that is still loading.
     */
    private boolean isPrepared;

    private List<ReadTextResult.ReadTextEntity> mTextList;//课文列表

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.read_word_yl_layout;
    }

    @Override
    protected void initViewsAndEvents() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mType = bundle.getString("type");
            mChapterId = bundle.getString("chapterId");
            mChapterName = bundle.getString("chapterName");
            textCheckeds = bundle.getString("textCheckeds");//课文选中的
            checkedQuestionNum = bundle.getInt("checkedQuestionNum");
            position = bundle.getInt("position");
        }
        initToolBar(mChapterName);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // A null "type" extra makes this switch on a String throw NullPointerException, so callers
        // must supply it.
        switch (mType) {
            case TYPEWORD:
                //单词表格勾选
                readYulanWordAdapter = new ReadYulanWordAdapter(R.layout.read_word_yl_item);
                mRecyclerView.setAdapter(readYulanWordAdapter);
                readYulanWordAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        ReadWordResult.ReadWordEntity readWordEntity = (ReadWordResult.ReadWordEntity) adapter.getData().get(position);
                        switch (view.getId()) {
                            case R.id.word_rl:
                                String soundUrl = readWordEntity.getSoundUrl();
                                if (!TextUtils.isEmpty(soundUrl)) {
                                    // Tapping a different row stops and frees the old player so
                                    // only one sound plays; tapping the same row keeps it and
                                    // falls through to the pause/resume toggle below.
                                    if (currPosition != position) {
                                        //停止并释放原先的mediaPlayer
                                        if (mediaPlayer != null) {
                                            mediaPlayer.stop();
                                            mediaPlayer.release();
                                            mediaPlayer = null;
                                        }
                                    }
                                    //刷新为当前播放的item
                                    currPosition = position;
                                    readYulanWordAdapter.setPlayingPosition(currPosition);
                                    // Example: the first tap on row 2 creates a player and starts
                                    // loading, the second tap pauses it, and the third resumes it
                                    // because isPrepared is then true.
                                    if (mediaPlayer == null) {
                                        mediaPlayer = new MediaPlayer();
                                        isPrepared = false;
                                        playVoice(soundUrl);
                                    } else {
                                        if (mediaPlayer.isPlaying()) {
                                            mediaPlayer.pause();
                                            readYulanWordAdapter.setPlaying(false);
                                            readYulanWordAdapter.notifyDataSetChanged();
                                        } else if (isPrepared) {
                                            mediaPlayer.start();
                                            readYulanWordAdapter.setPlaying(true);
                                            readYulanWordAdapter.notifyDataSetChanged();
                                        }
                                    }
                                }
                                break;
                        }
                    }
                });

                break;
            case TYPEText:
                //课文列表勾选
                readYulanTextAdapter = new ReadYulanTextAdapter(R.layout.read_text_yl_item);
                mRecyclerView.setAdapter(readYulanTextAdapter);
                readYulanTextAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Rows exist only after initTextList has set mTextList, so it is non-null
                        // here; the checked flag is flipped in place and only that row is redrawn.
                        ReadTextResult.ReadTextEntity readTextEntity = mTextList.get(position);
                        readTextEntity.setChecked(!readTextEntity.isChecked());
                        readYulanTextAdapter.notifyItemChanged(position);
                        List<ReadTextResult.ReadTextEntity> datas = readYulanTextAdapter.getData();
                        // The count is rebuilt from the adapter's data on every tap rather than
                        // kept incrementally.
                        int checkNum = 0;
                        for (ReadTextResult.ReadTextEntity entity : datas) {
                            if (entity.isChecked()) {
                                checkNum++;
                            }
                        }
                        // Partial counts leave the flag and label as they were: with 5 texts,
                        // checking a third one gives checkNum 3, so only checked_tv changes;
                        // reaching 0 or 5 switches the label.
                        if (checkNum == 0) {
                            isWordChecked = false;
                            all_check_tv.setText("选入");
                        } else {
                            if (checkNum == questionCount) {
                                isWordChecked = true;
                                all_check_tv.setText("取消选入");
                            }
                        }
                        checked_tv.setText("已选" + checkNum + "题");
                    }
                });

                break;

        }
    }

    @Override
    protected ReadContentContract.Presenter createPresenter() {
        return new ReadContentPresenter();
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @OnClick({R.id.all_check_tv, R.id.done_button})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.all_check_tv:
                //全选,取消全选
                switch (mType) {
                    case TYPEWORD:
                        // In word mode only the flag and labels change, because rows carry no
                        // per-item check state.
                        if (isWordChecked) {
                            isWordChecked = false;
                            all_check_tv.setText("选入");
                            checked_tv.setText("已选0题");
                        } else {
                            isWordChecked = true;
                            all_check_tv.setText("取消选入");
                            checked_tv.setText("已选" + questionCount + "题");
                        }
                        break;
                    case TYPEText:
                        if (isWordChecked) {
                            isWordChecked = false;
                            all_check_tv.setText("选入");
                            checked_tv.setText("已选0题");
                            // Text mode applies the choice to every entry and redraws the whole
                            // list so the row checks match the new count.
                            for (ReadTextResult.ReadTextEntity entity : mTextList) {
                                entity.setChecked(false);
                            }
                            readYulanTextAdapter.notifyDataSetChanged();
                        } else {
                            isWordChecked = true;
                            all_check_tv.setText("取消选入");
                            checked_tv.setText("已选" + questionCount + "题");
                            for (ReadTextResult.ReadTextEntity entity : mTextList) {
                                entity.setChecked(true);
                            }
                            readYulanTextAdapter.notifyDataSetChanged();
                        }
                        break;
                }
                break;
            case R.id.done_button:
                //确定选入朗读题目
                Bundle mBundle = new Bundle();
                mBundle.putInt("position", position);
                switch (mType) {
                    case TYPEWORD:
                        mBundle.putString("type", TYPEWORD);
                        // The flag alone is the word-mode result: true means all questionCount
                        // words, false means none.
                        mBundle.putBoolean("isWordChecked", isWordChecked);
                        break;
                    case TYPEText:
                        mBundle.putString("type", TYPEText);
                        String duans = "";
                        String checkids = "";
                        int checkedNum = 0;
                        // Example: checked entries with No 1 and 3 and ids 7 and 9 give duans
                        // "1、3", checkids "7、9、" and checkedNum 2; only duans has its trailing "、"
                        // removed.
                        for (int i = 0; i < mTextList.size(); i++) {
                            ReadTextResult.ReadTextEntity entity = mTextList.get(i);
                            if (entity.isChecked()) {
                                checkedNum++;
                                duans += entity.getNo() + "、";
                                checkids += entity.getId() + "、";
                            }
                        }
                        // Guarded because on an empty string, substring would be asked to end at
                        // index -1 and would throw.
                        if (!TextUtils.isEmpty(duans)) {
                            duans = duans.substring(0, duans.length() - 1);
                        }
                        mBundle.putString("duans", duans);
                        mBundle.putString("checkids", checkids);
                        mBundle.putInt("checkedNum", checkedNum);
                        break;
                }
                Intent mIntent = new Intent();
                mIntent.putExtras(mBundle);
                // The caller receives this bundle with result code 10004 in its onActivityResult.
                setResult(10004, mIntent);
                finish();
        }
    }

    @Override
    public String getmType() {
        return mType;
    }

    @Override
    public String getmChapterId() {
        return mChapterId;
    }

    @Override
    public void initWordList(List<ReadWordResult.ReadWordEntity> wordEntityList) {
        // When ListUtils reports the list empty, neither the header nor the adapter is updated.
        if (!ListUtils.isEmpty(wordEntityList)) {
            questionCount = wordEntityList.size();
            title_tv.setText("认读生字");
            // Words are selected all or none: any nonzero checkedQuestionNum shows all
            // questionCount words as chosen.
            if (checkedQuestionNum == 0) {
                checked_tv.setText("已选0题");
                isWordChecked = false;
                all_check_tv.setText("选入");
            } else {
                checked_tv.setText("已选" + questionCount + "题");
                isWordChecked = true;
                all_check_tv.setText("取消选入");
            }
            total_tv.setText("/共" + questionCount + "题");
            readYulanWordAdapter.setNewData(wordEntityList);
        }
    }

    @Override
    public void initTextList(List<ReadTextResult.ReadTextEntity> entityList) {
        if (!ListUtils.isEmpty(entityList)) {
            mTextList = entityList;
            // An entry is checked only if its No appears among the "、"-separated values passed in,
            // and every other entry is explicitly cleared.
            String[] strs = textCheckeds.split("、");
            List<String> mList = Arrays.asList(strs);
            int checkedNum = 0;
            for (ReadTextResult.ReadTextEntity entity : mTextList) {
                if (mList.contains(entity.getNo())) {
                    entity.setChecked(true);
                    checkedNum++;
                } else {
                    entity.setChecked(false);
                }
            }
            questionCount = entityList.size();
            // As in the click handler, a partial count leaves isWordChecked at its current value
            // and the label unchanged.
            if (checkedNum == 0) {
                isWordChecked = false;
                all_check_tv.setText("选入");
            } else {
                if (checkedNum == questionCount) {
                    isWordChecked = true;
                    all_check_tv.setText("取消选入");
                }
            }
            title_tv.setText("朗读课文");
            checked_tv.setText("已选" + checkedNum + "题");
            total_tv.setText("/共" + questionCount + "题");
            readYulanTextAdapter.setNewData(mTextList);
        }
    }

    /**
     * Expects mediaPlayer to be a fresh, idle player: it sets the source, starts asynchronous
     * loading, then registers the completion, prepared and error listeners that drive the row
     * animation.
     */
    public void playVoice(String path) {
        if (!TextUtils.isEmpty(path)) {
            try {
                mediaPlayer.setDataSource(path);
                // prepareAsync() returns at once; playback starts in onPrepared.
                mediaPlayer.prepareAsync();
            } catch (IOException e1) {
                // On IOException the player is freed and the method returns before any listener is
                // set.
                e1.printStackTrace();
                releaseFailedPlayer(mediaPlayer);
                return;
            }
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // The finished player is kept, but with currPosition at -1 the next tap on any
                    // row, even the same one, releases it and builds a new player, so the sound
                    // plays again from the start.
                    currPosition = -1;
                    readYulanWordAdapter.setPlayingPosition(currPosition);
                    readYulanWordAdapter.setPlaying(false);
                    readYulanWordAdapter.notifyDataSetChanged();
                }
            });
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    isPrepared = true;
                    // Playback starts here rather than in playVoice, because start() is valid only
                    // once preparation has finished.
                    mp.start();
                    readYulanWordAdapter.setPlaying(true);
                    readYulanWordAdapter.notifyDataSetChanged();
                }
            });
            mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    releaseFailedPlayer(mp);
                    // Returning true marks the error as handled, so MediaPlayer does not also call
                    // the completion listener.
                    return true;
                }
            });
        }
    }

    /** Releases a player that failed to load and shows no row as playing. */
    private void releaseFailedPlayer(MediaPlayer player) {
        // Clears the field as well as releasing the player, so the next tap takes the mediaPlayer
        // == null branch and builds a new player.
        player.release();
        mediaPlayer = null;
        currPosition = -1;
        readYulanWordAdapter.setPlayingPosition(currPosition);
        readYulanWordAdapter.setPlaying(false);
        readYulanWordAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen stops and frees the player; currPosition is kept, so a later tap on
        // the same row finds mediaPlayer null and starts a new player.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }
}
