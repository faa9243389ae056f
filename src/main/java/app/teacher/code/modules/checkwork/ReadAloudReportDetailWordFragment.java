/*
 * Shows one scored read-aloud item inside the report pager. The item is either a single character
 * with its pinyin, structure, radical, related words and stroke order, or one paragraph with its
 * marked-up content and its integrity and fluency grades. initViewsAndEvents reads whichever
 * entity the activity put in the arguments, toggles the word or text layout and maps the score
 * level to a badge image. It also wires taps that play the reference audio or the student's
 * recording. One AudioPlayer plays both; its state callbacks start or stop the icon animations,
 * and onPause and onDestroy stop and release it.
 */
package app.teacher.code.modules.checkwork;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.teacher.code.base.BaseTeacherFragment;
import app.teacher.code.datasource.entity.ReadAloudWordScoreResult;
import app.teacher.code.util.audio.AudioPlayer;
import app.teacher.code.util.audio.AudioStateListener;

import butterknife.BindView;

import com.common.code.utils.ImageLoader;
import com.elrira.library.base.BasePresenter;
import com.elrira.yuwen.teacher.R;

/**
 * 朗读报告详情页中单个生字/课文段落的页面
 */

public class ReadAloudReportDetailWordFragment extends BaseTeacherFragment {
    @BindView(R.id.level_iv)
    ImageView level_iv;
    @BindView(R.id.word_rl)
    View word_rl;
    @BindView(R.id.word_ll)
    View word_ll;
    @BindView(R.id.my_voice_ll)
    View my_voice_ll;
    @BindView(R.id.just_word_tv)
    TextView just_word_tv;
    @BindView(R.id.word_gif_iv)
    ImageView word_gif_iv;
    @BindView(R.id.play_iv)
    ImageView play_iv;
    @BindView(R.id.my_voice_iv)
    ImageView my_voice_iv;
    @BindView(R.id.pinyin_tv)
    TextView pinyin_tv;
    @BindView(R.id.struct_tv)
    TextView struct_tv;
    @BindView(R.id.radicals_tv)
    TextView radicals_tv;
    @BindView(R.id.words_tv)
    TextView words_tv;
    @BindView(R.id.strokeOrder_tv)
    TextView strokeOrder_tv;
    @BindView(R.id.text_ll)
    View text_ll;
    @BindView(R.id.text_no_tv)
    TextView text_no_tv;
    @BindView(R.id.content_tv)
    TextView content_tv;
    @BindView(R.id.result_tv)
    TextView result_tv;
    /**
     * Created in initPlayerManager only when arguments exist. The click listeners read it at tap
     * time, so it is already set by the time a tap can play anything.
     */
    private AudioPlayer playerManager;
    /**
     * Fetched from play_iv on the first start state of module 14 and reused for later stops.
     * play_iv's drawable must be an AnimationDrawable, or the cast fails.
     */
    private AnimationDrawable soundAnimationDrawable;
    /**
     * Same role for my_voice_iv and module 10.
     */
    private AnimationDrawable userAnimationDrawable;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.read_word_detail_layout;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            ReadAloudWordScoreResult.ReadAloudWordEntity wordEntity = (ReadAloudWordScoreResult.ReadAloudWordEntity) bundle.getSerializable("readAloudWordEntity");
            ReadAloudWordScoreResult.ReadAloudTextEntity textEntity = (ReadAloudWordScoreResult.ReadAloudTextEntity) bundle.getSerializable("readAloudTextEntity");
            // The word entity takes priority; the text branch runs only when no word entity was
            // passed.
            if (wordEntity != null) {
                word_ll.setVisibility(View.VISIBLE);
                text_ll.setVisibility(View.GONE);
                // Level picks one of four badges: 0 or below, 1, 2, and 3 or above. Every int
                // lands in one branch; for example, level 5 shows img_excellent.
                int level = wordEntity.getLevel();
                if (level <= 0) {
                    level_iv.setImageResource(R.drawable.img_not_qualified);
                } else if (level == 1) {
                    level_iv.setImageResource(R.drawable.img_qualified);
                } else if (level == 2) {
                    level_iv.setImageResource(R.drawable.img_all_right);
                } else if (level >= 3) {
                    level_iv.setImageResource(R.drawable.img_excellent);
                }
                pinyin_tv.setText(wordEntity.getPinyin());
                struct_tv.setText(wordEntity.getStruct());
                radicals_tv.setText(wordEntity.getRadicals() + "部首");
                words_tv.setText("组词:" + wordEntity.getWords());
                // The stroke line shows the count, then 画, then the order; for example, a count of
                // 8 gives "8画：" followed by the order text.
                strokeOrder_tv.setText(wordEntity.getStrokeNumber() + "画：" + wordEntity.getStrokeOrder());
                final String soundUrl = wordEntity.getSoundUrl();
                String picUrl = wordEntity.getPicUrl();
                // Without a picture, the plain character is shown as text over the word_kuang
                // frame. With a picture, the text is cleared and hidden so only the loaded image
                // shows.
                if (TextUtils.isEmpty(picUrl)) {
                    just_word_tv.setVisibility(View.VISIBLE);
                    just_word_tv.setText(wordEntity.getWord());
                    word_gif_iv.setImageResource(R.drawable.word_kuang);
                } else {
                    just_word_tv.setVisibility(View.GONE);
                    just_word_tv.setText("");
                    ImageLoader.load(mContext, picUrl, word_gif_iv);
                }
                final String userSoundUrl = wordEntity.getUserSoundUrl();
                // Without reference audio the speaker icon is hidden and word_rl gets no tap
                // listener, so tapping the word area does nothing.
                if (TextUtils.isEmpty(soundUrl)) {
                    play_iv.setVisibility(View.GONE);
                } else {
                    play_iv.setVisibility(View.VISIBLE);
                    word_rl.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Module 14 tags reference playback, so the state listener animates
                            // play_iv rather than my_voice_iv.
                            playerManager.play(soundUrl, 14);
                        }
                    });
                }
                if (TextUtils.isEmpty(userSoundUrl)) {
                    my_voice_ll.setVisibility(View.GONE);
                } else {
                    my_voice_ll.setVisibility(View.VISIBLE);
                    my_voice_ll.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Module 10 tags the student recording and drives the my_voice_iv
                            // animation.
                            playerManager.play(userSoundUrl, 10);
                        }
                    });
                }
            } else if (textEntity != null) {
                word_ll.setVisibility(View.GONE);
                text_ll.setVisibility(View.VISIBLE);
                text_no_tv.setText("第" + textEntity.getDetailNo() + "自然段");
                // The colour-tab string is parsed as HTML, so its markup is rendered as styled
                // paragraph text.
                content_tv.setText(Html.fromHtml(textEntity.getColorTab()));
                // Shows the grades as 完整度 plus the integrity value, a Chinese comma, then 流利度 plus
                // the fluency value.
                result_tv.setText("完整度"+ textEntity.getIntegrityGrade() + "，" + "流利度" + textEntity.getFluencyGrade());
                int level = textEntity.getLevel();
                if (level <= 0) {
                    level_iv.setImageResource(R.drawable.img_not_qualified);
                } else if (level == 1) {
                    level_iv.setImageResource(R.drawable.img_qualified);
                } else if (level == 2) {
                    level_iv.setImageResource(R.drawable.img_all_right);
                } else if (level >= 3) {
                    level_iv.setImageResource(R.drawable.img_excellent);
                }
                // Paragraphs get no reference-audio listener here, so only the student recording
                // can be played.
                final String userSoundUrl = textEntity.getUserSoundUrl();
                if (TextUtils.isEmpty(userSoundUrl)) {
                    my_voice_ll.setVisibility(View.GONE);
                } else {
                    my_voice_ll.setVisibility(View.VISIBLE);
                    my_voice_ll.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            playerManager.play(userSoundUrl, 10);
                        }
                    });
                }
            }
            // Runs for both entity kinds and also when the bundle holds neither; it is skipped
            // only when there are no arguments at all.
            initPlayerManager();
        }
    }

    @Override
    public void onClick(View view) {
    }

    private void initPlayerManager() {
        playerManager = new AudioPlayer();
        playerManager.init();
        playerManager.setListener(new AudioStateListener() {
            @Override
            public void onStateChanged(int state, int module) {
                // The module decides which icon animates; other module values fall through with no
                // effect.
                switch (module) {
                    case 14://标准读音的播放动画
                        // State 0 starts the animation and fetches the drawable on first use.
                        // States 1 and 2 stop it only if it was fetched, so a stop before any
                        // start does nothing.
                        if (state == 0) {
                            if (null == soundAnimationDrawable) {
                                soundAnimationDrawable = (AnimationDrawable) play_iv.getDrawable();
                            }
                            soundAnimationDrawable.start();
                        } else if (1 == state) {
                            if (null != soundAnimationDrawable) {
                                soundAnimationDrawable.stop();
                            }
                        } else if (2 == state) {
                            if (null != soundAnimationDrawable) {
                                soundAnimationDrawable.stop();
                            }
                        }
                        break;
                    case 10://学生录音的播放动画
                        if (state == 0) {
                            if (null == userAnimationDrawable) {
                                userAnimationDrawable = (AnimationDrawable) my_voice_iv.getDrawable();
                            }
                            userAnimationDrawable.start();
                        } else if (1 == state) {
                            if (null != userAnimationDrawable) {
                                userAnimationDrawable.stop();
                            }
                        } else if (2 == state) {
                            if (null != userAnimationDrawable) {
                                userAnimationDrawable.stop();
                            }
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops playback when the page pauses. The null check covers fragments with no arguments,
        // which never created a player.
        if (playerManager != null) {
            playerManager.stop();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Frees the player when the fragment is destroyed, with the same null check as in onPause.
        if (playerManager != null) {
            playerManager.release();
        }
    }

    /**
     * These base-class view callbacks do nothing here; the page shows no toasts or loading states.
     */
    @Override
    public void toast(String msg) {

    }

    @Override
    public void showDialogLoading() {

    }

    @Override
    public void dissDialogLoading() {

    }

    @Override
    public void showRightImageToast(String msg) {

    }

    @Override
    public void showWrongImageToast(String msg) {

    }

    @Override
    public void showNetError() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void dissLoading() {

    }
}
