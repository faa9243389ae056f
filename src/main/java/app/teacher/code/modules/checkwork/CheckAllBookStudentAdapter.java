/*
 * Fills one student row of the student-scores list with the avatar, the name, the submission count
 * and the average score per submission in whole points. Rows at adapter positions 1 to 3 get a
 * rank badge and an orange score, and all other rows hide the badge and show a grey score. The
 * position comes from the holder, so it counts the header row that CheckAllBookStudentFragment
 * adds.
 */
package app.teacher.code.modules.checkwork;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.teacher.code.datasource.entity.CheckBookStudentListEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.code.utils.ImageLoader;
import com.elrira.yuwen.teacher.R;

public class CheckAllBookStudentAdapter extends BaseQuickAdapter<CheckBookStudentListEntity, BaseViewHolder> {
    public CheckAllBookStudentAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void addData(CheckBookStudentListEntity data) {
        super.addData(data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CheckBookStudentListEntity item) {
        // The adapter position includes the header, so the first student is position 1, and that
        // is the number shown as "No.1".
        int position = helper.getAdapterPosition();
        TextView exercise_num = helper.getView(R.id.exercise_no);
        ImageView head_iv = helper.getView(R.id.head_iv);
        TextView exercise_name = helper.getView(R.id.exercise_name);
        TextView exercise_time = helper.getView(R.id.exercise_time);
        TextView exercise_score = helper.getView(R.id.exercise_score);
        TextView undone_tv = helper.getView(R.id.undone_tv);
        TextView count_tv = helper.getView(R.id.count_tv);

        ImageLoader.loadCircle(mContext,item.getStudentAvatar(), R.drawable.morentouxiang,head_iv);
        exercise_name.setText(item.getStudentName()+"");
        // Visibility is reset on every bind because a recycled row may still carry the state of
        // its previous item; exercise_time is then hidden again a few lines below.
        count_tv.setVisibility(View.VISIBLE);
        exercise_num.setVisibility(View.VISIBLE);
        exercise_score.setVisibility(View.VISIBLE);
        undone_tv.setVisibility(View.GONE);
        exercise_time.setVisibility(View.VISIBLE);
        count_tv.setText(item.getSubmitTimes()+"");
        exercise_num.setText("No."+position);
        exercise_time.setVisibility(View.GONE);
        // A zero total or zero submissions prints 0 and avoids dividing by zero. Otherwise the
        // total is divided by the submission count and truncated: 170 over 2 submissions gives
        // 85分.
        if(item.getTotalScore()==0||item.getSubmitTimes()==0){
            exercise_score.setText(0+"分");
        }else {
            exercise_score.setText((int)(item.getTotalScore()/item.getSubmitTimes())+"分");
        }

        // the header occupies position 0, so the top three students are positions 1 to 3
        switch (position){
            // Positions 1 to 3 fall through to the same badge styling.
            case 1:
            case 2:
            case 3:
                exercise_num.setVisibility(View.VISIBLE);
                exercise_num.setBackgroundResource(R.drawable.shape_redff5e5e_20corner);
                exercise_score.setTextColor(Color.parseColor("#FF7B35"));
                break;

            // Every other position hides its rank number, so only the top three rows show a "No."
            // label.
            default:
                exercise_score.setTextColor(Color.parseColor("#a2a2a2"));
                exercise_num.setVisibility(View.GONE);
                break;
        }
    }
}
