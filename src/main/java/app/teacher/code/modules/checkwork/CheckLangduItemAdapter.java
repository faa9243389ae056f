/*
 * Binds one student row of a reading task: name, round avatar, and a status-dependent part.
 * Submitted values "1" and "2" count as done and show the score, a rank badge and the play button.
 * "2" additionally shows the buzuo icon. Other values show the undone label. Taps on the play
 * button go to the owner's child-click listener. The owner then sets playingPosition and isPlaying
 * and redraws so the button shows pause or play.
 */
package app.teacher.code.modules.checkwork;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.teacher.code.datasource.entity.CheckLangduItemListEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.code.utils.ImageLoader;
import com.elrira.yuwen.teacher.R;

public class CheckLangduItemAdapter extends BaseQuickAdapter<CheckLangduItemListEntity, BaseViewHolder> {

    public CheckLangduItemAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void addData(CheckLangduItemListEntity entity) {
        super.addData(entity);
    }

    /**
     * Data index of the row whose audio is active. It is compared against the adapter position
     * minus one in convert.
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
    protected void convert(BaseViewHolder helper, CheckLangduItemListEntity item) {
        // The adapter position counts the header view, so the first student row is position 1.
        // "No." + position is therefore a 1-based rank.
        int position = helper.getAdapterPosition();
        ImageView head_iv = helper.getView(R.id.head_iv);
        ImageView iv = helper.getView(R.id.play_voice);
        TextView name_tv = helper.getView(R.id.name_tv);
        TextView time_tv = helper.getView(R.id.time_tv);

        TextView undone_tv = helper.getView(R.id.undone_tv);
        TextView exercise_no = helper.getView(R.id.exercise_no);
        View buzuo_icon = helper.getView(R.id.buzuo_icon);
        name_tv.setText(item.getStudentName());
        ImageLoader.loadCircle(mContext, item.getStudentAvatar(), R.drawable.morentouxiang, head_iv);
        // Without this registration, taps on the play button would not reach the owner's
        // child-click listener.
        helper.addOnClickListener(R.id.play_voice);

        if ("2".equals(item.getSubmitted())) {
            buzuo_icon.setVisibility(View.VISIBLE);
        } else {
            buzuo_icon.setVisibility(View.GONE);
        }
        if ("1".equals(item.getSubmitted()) || "2".equals(item.getSubmitted())) {
            exercise_no.setVisibility(View.VISIBLE);
            iv.setVisibility(View.VISIBLE);
            undone_tv.setVisibility(View.GONE);
            time_tv.setVisibility(View.VISIBLE);
            exercise_no.setText("No." + position);
            // Only ranks 1 to 3 keep the badge. For example, the row at position 4 gets the text
            // "No.4" but the badge is hidden.
            switch (position) {
                case 1:
                case 2:
                case 3:
                    exercise_no.setVisibility(View.VISIBLE);
                    exercise_no.setBackgroundResource(R.drawable.shape_redff5e5e_20corner);
                    break;
                default:
                    exercise_no.setVisibility(View.GONE);
                    break;
            }
            time_tv.setText(item.getMaxScore() + "分");
            // The owner stores a data index, so the header offset is subtracted. For example,
            // playingPosition 0 with the first student at position 1 gives 1 - 1 = 0, which
            // matches, and the pause icon is shown while isPlaying is true.
            if (playingPosition == position - 1 && isPlaying) {
                iv.setImageResource(R.drawable.jianchazuoye_banjizuoye_speak_suspended);
            } else {
                iv.setImageResource(R.drawable.jianchazuoye_banjizuoye_speak_play);
            }
        } else {
            time_tv.setVisibility(View.GONE);
            exercise_no.setVisibility(View.GONE);
            iv.setVisibility(View.GONE);
            undone_tv.setVisibility(View.VISIBLE);
        }
    }
}
