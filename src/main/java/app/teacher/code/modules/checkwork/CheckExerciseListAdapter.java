/*
 * Fills one student row of the exercise report with the avatar, the name, and either rank, time
 * and score for submitted work or an "undone" label. Submission state is a string code: "1" and
 * "2" both count as submitted, "2" also shows an extra icon, and any other value, including null,
 * counts as not submitted. Each branch sets the visibility of every view it toggles, because a
 * recycled holder still carries the previous row's state.
 */
package app.teacher.code.modules.checkwork;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.teacher.code.datasource.entity.CheckExerciseListEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.code.utils.DateUtils;
import com.common.code.utils.ImageLoader;
import com.elrira.yuwen.teacher.R;

public class CheckExerciseListAdapter extends BaseQuickAdapter<CheckExerciseListEntity,BaseViewHolder> {


    public CheckExerciseListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void addData(CheckExerciseListEntity data) {
        super.addData(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CheckExerciseListEntity item) {
        // getAdapterPosition counts the header row, so the first data item is at position 1. The
        // rank therefore comes straight from list order: the third student is position 3, shows
        // "No.3" and gets the red badge.
        int position = helper.getAdapterPosition();

        TextView exercise_no = helper.getView(R.id.exercise_no);
        ImageView head_iv = helper.getView(R.id.head_iv);
        TextView exercise_name = helper.getView(R.id.exercise_name);
        TextView exercise_time = helper.getView(R.id.exercise_time);
        TextView exercise_score = helper.getView(R.id.exercise_score);
        TextView undone_tv = helper.getView(R.id.undone_tv);
        View buzuo_icon = helper.getView(R.id.buzuo_icon);

        ImageLoader.loadCircle(mContext, item.getStudentAvatar(), R.drawable.morentouxiang, head_iv);
        // Appending "" turns the name into a String, so a null name is shown as "null".
        exercise_name.setText(item.getStudentName()+"");
        if("2".equals(item.getSubmitted())){
            buzuo_icon.setVisibility(View.VISIBLE);
        }else {
            buzuo_icon.setVisibility(View.GONE);
        }
        if("1".equals(item.getSubmitted()) || "2".equals(item.getSubmitted())){//已提交
            exercise_no.setVisibility(View.VISIBLE);
            exercise_score.setVisibility(View.VISIBLE);
            undone_tv.setVisibility(View.GONE);
            exercise_time.setVisibility(View.VISIBLE);
            exercise_no.setText("No."+position);
            exercise_time.setText(DateUtils.formatDuration(item.getUseTime()+""));
            exercise_score.setText(item.getScore()+"分");

            // Positions 1 to 3, the first three data rows, get the red badge and orange score.
            // Later rows hide the number and grey the score. The badge background is set only in
            // the top branch, but the default branch hides exercise_no, so a recycled background
            // never shows.
            switch (position){
                case 1:
                case 2:
                case 3:
                    exercise_no.setVisibility(View.VISIBLE);
                    exercise_no.setBackgroundResource(R.drawable.shape_redff5e5e_20corner);
                    exercise_score.setTextColor(Color.parseColor("#FF7B35"));
                    break;
                default:
                    exercise_score.setTextColor(Color.parseColor("#a2a2a2"));
                    exercise_no.setVisibility(View.GONE);
                    break;
            }
        }else{
            // Rows that are not submitted hide rank, score and time. The score colour is left as
            // it was because the view is hidden.
            exercise_no.setVisibility(View.GONE);
            exercise_score.setVisibility(View.GONE);
            undone_tv.setVisibility(View.VISIBLE);
            exercise_time.setVisibility(View.GONE);
        }
    }


}
