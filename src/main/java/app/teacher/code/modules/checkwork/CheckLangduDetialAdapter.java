/*
 * Binds the paragraph rows of a reading result. Each row shows paragraph number, score, duration,
 * completeness and fluency grades, and the item's coloured text. One row's animation runs while
 * audio plays. Callers set playingPosition and isPlaying, and receive taps on play_voice_rl
 * through the base adapter's child click listener.
 */
package app.teacher.code.modules.checkwork;

import android.graphics.drawable.AnimationDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.teacher.code.datasource.entity.StudentReadDetailList;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.code.utils.DateUtils;
import com.elrira.yuwen.teacher.R;

public class CheckLangduDetialAdapter extends BaseQuickAdapter<StudentReadDetailList, BaseViewHolder> {
    public CheckLangduDetialAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void addData(StudentReadDetailList item) {
        super.addData(item);
    }
    /**
     * -2 matches no adapter position, not even the -1 a holder reports while unplaced, so no row
     * animates until a position is set.
     */
    private int playingPosition = -2;

    public void setPlayingPosition(int playingPosition) {
        this.playingPosition = playingPosition;
    }
    private boolean isPlaying = false;
    /**
     * These setters only store values. A row's animation changes the next time that row is bound.
     */
    public void setPlaying(boolean playing) {
        isPlaying = playing;
    }
    @Override
    protected void convert(BaseViewHolder helper, StudentReadDetailList item) {
        int adapterPosition = helper.getAdapterPosition();
        LinearLayout langdu_detial_tv = helper.getView(R.id.langdu_detial_tv);
        TextView paragraph_count = helper.getView(R.id.paragraph_count);
        TextView voice_text = helper.getView(R.id.voice_text);
        TextView voice_time_tv = helper.getView(R.id.voice_time_tv);
        TextView score_tv = helper.getView(R.id.score_tv);
        TextView grade_tv = helper.getView(R.id.grade_tv);
        ImageView record_anim_image = helper.getView(R.id.record_anim_image);
        RelativeLayout play_voice_rl = helper.getView(R.id.play_voice_rl);
        score_tv.setText(""+item.getScore());
        // Only the first row shows the langdu_detial_tv block.
        if(adapterPosition == 0){
            langdu_detial_tv.setVisibility(View.VISIBLE);
        }else {
            langdu_detial_tv.setVisibility(View.GONE);
        }
        paragraph_count.setText("第"+item.getNo()+"自然段");
        voice_time_tv.setText(""+DateUtils.formatDuration(item.getUseTime()));
        helper.addOnClickListener(R.id.play_voice_rl);
        grade_tv.setText("完整度"+item.getIntegrityGrade()+"，流利度"+item.getFluencyGrade());
        // getColorTab holds HTML rendered through Html.fromHtml. Empty or null clears the text, so
        // a reused row keeps no old text.
        if(!TextUtils.isEmpty(item.getColorTab())){
            voice_text.setText(Html.fromHtml(item.getColorTab()));
        }else {
            voice_text.setText("");
        }
        // The image's drawable must be an AnimationDrawable or this cast fails. stop runs on every
        // other row, so a reused view does not keep animating.
        AnimationDrawable drawable = (AnimationDrawable)record_anim_image.getDrawable();
        if(adapterPosition == playingPosition && isPlaying){
            drawable.start();
        }else {
            drawable.stop();
        }
    }
}
