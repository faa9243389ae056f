/*
 * Fills one student's report row per entity with the avatar, the name, and then either a rank, use
 * time and score, or an "undone" label. A submission state of "1" or "2" counts as answered, and
 * only "2" also shows the buzuo_icon view. The displayed rank is the holder's adapter position
 * itself, and only positions 1 to 3 keep the rank badge and the highlighted score colour.
 */
package app.teacher.code.modules.checkwork;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.teacher.code.datasource.entity.CheckBookAllReportEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.code.utils.DateUtils;
import com.common.code.utils.ImageLoader;
import com.elrira.yuwen.teacher.R;

public class CheckChapterReportAdapter extends BaseQuickAdapter<CheckBookAllReportEntity, BaseViewHolder> {


    public CheckChapterReportAdapter(int layoutResId) {
        super(layoutResId);

    }

    @Override
    public void addData(CheckBookAllReportEntity checkBookAllReportEntity) {
        super.addData(checkBookAllReportEntity);
    }

    @Override
    protected void convert(BaseViewHolder helper, CheckBookAllReportEntity item) {
        // The position is shown unchanged as the rank, so the row at position 1 shows "1".
        // Position 0 falls into the default branch below and hides its number.
        final int pos = helper.getAdapterPosition();
        TextView exercise_no=(TextView)helper.getView(R.id.exercise_no);
        ImageView head_iv = (ImageView)helper.getView(R.id.head_iv);
        TextView exercise_name=(TextView)helper.getView(R.id.exercise_name);
        TextView exercise_time=(TextView)helper.getView(R.id.exercise_time);
        TextView exercise_score =(TextView)helper.getView(R.id.exercise_score);
        TextView undone_tv =(TextView)helper.getView(R.id.undone_tv);
        View  buzuo_icon= helper.getView(R.id.buzuo_icon);
        //加载头像
        ImageLoader.loadCircle(mContext,item.getStudentAvatar(),R.drawable.morentouxiang,head_iv);
        exercise_name.setText(""+item.getStudentName());
        // Comparing against the constant is null-safe, so a null submission state hides the icon.
        if("2".equals(item.getSubmitted())){
            buzuo_icon.setVisibility(View.VISIBLE);
        }else{
            buzuo_icon.setVisibility(View.GONE);
        }

        // Both answered states share this branch. Null or any other value is treated as
        // unanswered.
        if("1".equals(item.getSubmitted())||"2".equals(item.getSubmitted())){//已作答
            exercise_no.setVisibility(View.VISIBLE);
            exercise_score.setVisibility(View.VISIBLE);
            undone_tv.setVisibility(View.GONE);
            exercise_time.setVisibility(View.VISIBLE);
            exercise_no.setText(""+pos);
            // The use time is turned into a string before DateUtils.formatUseTime formats it.
            exercise_time.setText(DateUtils.formatUseTime(""+item.getUseTime()));
            exercise_score.setText(item.getScore()+"");
            // Each branch sets the number's visibility and the score colour, because rows are
            // recycled. For example, position 5 hides the number and greys the score, even if the
            // row last showed position 2.
            switch (pos){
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
        }else{//未作答
            // The unanswered branch hides the rank, score and time and shows the undone label.
            // This overrides whatever a recycled answered row left behind.
            exercise_no.setVisibility(View.GONE);
            exercise_score.setVisibility(View.GONE);
            undone_tv.setVisibility(View.VISIBLE);
            exercise_time.setVisibility(View.GONE);
        }
    }

}
