/*
 * Renders each word row with its details, either a picture or a plain character frame, and a sound
 * icon whose frame animation runs only on the row the activity marks as playing. The activity sets
 * playingPosition and isPlaying and then refreshes the list, because the setters redraw nothing
 * themselves. Taps on word_rl reach the activity's child-click listener.
 */
package app.teacher.code.modules.arrangehw;

import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.teacher.code.datasource.entity.ReadWordResult;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.code.utils.ImageLoader;
import com.elrira.yuwen.teacher.R;

public class ReadYulanWordAdapter extends BaseQuickAdapter<ReadWordResult.ReadWordEntity, BaseViewHolder> {

    public ReadYulanWordAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Starts at -2, which matches no adapter position, not even RecyclerView.NO_POSITION (-1).
     */
    private int playingPosition = -2;
    private boolean isPlaying = false;

    public void setPlayingPosition(int playingPosition) {
        this.playingPosition = playingPosition;
    }

    public void setPlaying(boolean playing) {
        isPlaying = playing;
    }

    @Override
    protected void convert(BaseViewHolder helper, ReadWordResult.ReadWordEntity item) {
        // The holder's adapter position is compared with playingPosition, which the activity sets
        // from the child-click position.
        int position = helper.getAdapterPosition();

        ImageView word_gif_iv = (ImageView) helper.getView(R.id.word_gif_iv);
        ImageView play_iv = (ImageView) helper.getView(R.id.play_iv);

        TextView pinyin_tv = (TextView) helper.getView(R.id.pinyin_tv);
        TextView struct_tv = (TextView) helper.getView(R.id.struct_tv);
        TextView radicals_tv = (TextView) helper.getView(R.id.radicals_tv);
        TextView strokeOrder_tv = (TextView) helper.getView(R.id.strokeOrder_tv);
        TextView words_tv = (TextView) helper.getView(R.id.words_tv);
        TextView no_tv = (TextView) helper.getView(R.id.no_tv);
        TextView just_word_tv = (TextView) helper.getView(R.id.just_word_tv);

        // No is shown one higher, so a No of 0 reads "1".
        no_tv.setText((item.getNo() + 1) + "");
        pinyin_tv.setText(item.getPinyin());
        struct_tv.setText(item.getStruct());
        radicals_tv.setText(item.getRadicals());
        String words = item.getWords();
        if (!TextUtils.isEmpty(words)) {
            words_tv.setText("组词：" + words);
        } else {
            // Cleared explicitly because row views are recycled and would otherwise keep another
            // word's text.
            words_tv.setText("");
        }
        strokeOrder_tv.setText(item.getStrokeNumber() + "画：" + item.getStrokeOrder());

        String picUrl = item.getPicUrl();
        if (TextUtils.isEmpty(picUrl)) {
            //没有图片时使用默认单字框
            just_word_tv.setVisibility(View.VISIBLE);
            just_word_tv.setText(item.getWord());
            word_gif_iv.setImageResource(R.drawable.word_kuang);
        } else {
            just_word_tv.setVisibility(View.GONE);
            just_word_tv.setText("");
            ImageLoader.load(mContext, picUrl, word_gif_iv);
        }
        String soundUrl = item.getSoundUrl();
        if (!TextUtils.isEmpty(soundUrl)) {
            play_iv.setVisibility(View.VISIBLE);
            // Assumes play_iv's drawable is an AnimationDrawable, or the cast fails. Example:
            // playingPosition 2 with isPlaying true animates row 2 and stops the animation on
            // every other row.
            AnimationDrawable drawable = (AnimationDrawable) play_iv.getDrawable();
            if (position == playingPosition && isPlaying) {
                drawable.start();
            } else {
                drawable.stop();
            }
        } else {
            play_iv.setVisibility(View.GONE);
        }

        // Registers word_rl so its taps go to the adapter's OnItemChildClickListener, where the
        // activity handles playback.
        helper.addOnClickListener(R.id.word_rl);
    }
}
