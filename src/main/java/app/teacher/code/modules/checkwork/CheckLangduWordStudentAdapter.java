/*
 * Shows one row per student with name, round avatar and level message. A student whose state is
 * "1" gets dark result text and the right-hand icon. A rank badge is shown only for such a student
 * at the first three adapter positions, each position with its own background. Every other student
 * gets grey text with both the badge and the icon hidden.
 */
package app.teacher.code.modules.checkwork;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.teacher.code.datasource.entity.CheckLangduResult;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.code.utils.ImageLoader;
import com.elrira.yuwen.teacher.R;

public class CheckLangduWordStudentAdapter extends BaseQuickAdapter<CheckLangduResult.TaskStudentEntity, BaseViewHolder> {

    public CheckLangduWordStudentAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void addData(CheckLangduResult.TaskStudentEntity data) {
        super.addData(data);
    }

    private int playingPosition = -2;
    private boolean isPlaying = false;

    public void setPlayingPosition(int playingPosition) {
        this.playingPosition = playingPosition;
    }

    public void setPlaying(boolean playing) {
        isPlaying = playing;
    }

    @Override
    protected void convert(BaseViewHolder helper, CheckLangduResult.TaskStudentEntity item) {
        // The rank shown is the row's adapter position plus one, so it follows list order, not any
        // score.
        int position = helper.getAdapterPosition();
        ImageView head_iv = helper.getView(R.id.head_iv);
        ImageView right_iv = helper.getView(R.id.right_iv);
        TextView name_tv = helper.getView(R.id.name_tv);
        TextView result_tv = helper.getView(R.id.result_tv);
        TextView exercise_no = helper.getView(R.id.exercise_no);
        name_tv.setText(item.getStudentName());
        // The default avatar drawable is shown when the picture cannot be loaded.
        ImageLoader.loadCircle(mContext,item.getPic(),R.drawable.morentouxiang,head_iv);
        result_tv.setText(item.getTaskLevelMsg());
        // Only state "1" counts as done; any other value, including null, takes the grey branch.
        if("1".equals(item.getState())){
            exercise_no.setVisibility(View.VISIBLE);
            right_iv.setVisibility(View.VISIBLE);
            result_tv.setTextColor(Color.parseColor("#333333"));
            exercise_no.setText("No."+(position+1));
            exercise_no.setVisibility(View.VISIBLE);
            // Position 0 shows "No.1" on the first background, positions 1 and 2 on the next two,
            // and position 3 or later hides the badge.
            switch (position){
                case 0:
                    exercise_no.setBackgroundResource(R.drawable.shape_redff5e5e_20corner);
                    break;
                case 1:
                    exercise_no.setBackgroundResource(R.drawable.shape_ff7b35_20corner);
                    break;
                case 2:
                    exercise_no.setBackgroundResource(R.drawable.shape_ffd45f_20corner);
                    break;
                default:
                    // The grey background is set even though the badge is hidden here.
                    exercise_no.setVisibility(View.GONE);
                    exercise_no.setBackgroundResource(R.drawable.shape_grayccc_corner20);
                    break;
            }
        }else{

            // Both views are hidden explicitly because recycled rows may still show them from a
            // done student.
            result_tv.setTextColor(Color.parseColor("#ACB1B9"));
            right_iv.setVisibility(View.GONE);
            exercise_no.setVisibility(View.GONE);
        }
    }
}
