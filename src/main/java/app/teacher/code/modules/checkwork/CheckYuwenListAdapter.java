/*
 * Draws one row per student in the report list: avatar, name, an icon when getSubmitted is "2",
 * and then either the rank badge, time spent and score for a submitted student or an undone label
 * for the rest. The first three ranks get a red badge and an orange score, and lower rows hide the
 * number and use a grey score. gettime turns a count of seconds in text into minutes and seconds.
 */
package app.teacher.code.modules.checkwork;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.teacher.code.TeacherUtils;
import app.teacher.code.datasource.entity.CheckYuwenListEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.code.utils.ImageLoader;
import com.elrira.yuwen.teacher.R;

public class CheckYuwenListAdapter extends BaseQuickAdapter<CheckYuwenListEntity, BaseViewHolder> {


    public CheckYuwenListAdapter(int layoutResId) {
        super(layoutResId);

    }

    @Override
    public void addData(CheckYuwenListEntity data) {
        super.addData(data);


    }

    @Override
    protected void convert(BaseViewHolder helper, CheckYuwenListEntity item) {
        // The screen adds a header view, which takes adapter position 0, so the first student row
        // is 1 and shows "No.1".
        int position = helper.getAdapterPosition();
        ImageView head_iv = (ImageView) helper.getView(R.id.head_iv);
        TextView exercise_no = (TextView) helper.getView(R.id.exercise_no);
        TextView exercise_name = (TextView) helper.getView(R.id.exercise_name);
        TextView exercise_time = (TextView) helper.getView(R.id.exercise_time);
        TextView exercise_score = (TextView) helper.getView(R.id.exercise_score);
        TextView undone_tv = (TextView) helper.getView(R.id.undone_tv);
        View buzuo_icon = helper.getView(R.id.buzuo_icon);
        // Falls back to the default avatar drawable when no student image is loaded.
        ImageLoader.loadCircle(mContext,item.getStudentAvatar(),R.drawable.morentouxiang,head_iv);
        exercise_name.setText(""+item.getStudentName());



        if ("2".equals(item.getSubmitted())){
            buzuo_icon.setVisibility(View.VISIBLE);
        }else {
            buzuo_icon.setVisibility(View.GONE);
        }

        // Submit time decides the row state; every view is set in both branches because recycled
        // rows keep the previous student's state.
        if (!TextUtils.isEmpty(item.getSubmitTime())){
            exercise_no.setVisibility(View.VISIBLE);
            exercise_score.setVisibility(View.VISIBLE);
            undone_tv.setVisibility(View.GONE);
            exercise_time.setVisibility(View.VISIBLE);
            exercise_no.setText("No."+position);
            exercise_time.setText(""+gettime(item.getUseTime()));
            exercise_score.setText(TeacherUtils.toRoundedString(item.getScore())+"分");
            // Positions 1 to 3 get the red badge and orange score; from 4 on the rank number is
            // hidden and the score turns grey.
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
        }else {
            exercise_no.setVisibility(View.GONE);
            exercise_score.setVisibility(View.GONE);
            undone_tv.setVisibility(View.VISIBLE);
            exercise_time.setVisibility(View.GONE);
        }


    }

    /**
     * "125" gives 2 and 5, shown as minutes plus seconds; "120" shows minutes only; "45" shows
     * seconds only; "0" falls to the last branch with both zero, and empty text gives zero
     * seconds.
     */
    public static String gettime(String times){
        String time = "";
        if (TextUtils.isEmpty(times)){
            time = "0秒";
        }else {
            // Text that is not an integer makes Integer.valueOf throw a NumberFormatException.
            int min = Integer.valueOf(times).intValue()/60;
            int sec = Integer.valueOf(times).intValue() % 60;
            if (sec == 0 && min != 0){
                time = String.valueOf(min)+"分钟";
            }else if (min == 0 && sec != 0) {
                time = String.valueOf(sec)+"秒";
            }else {
                time = String.valueOf(min)+"分钟"+String.valueOf(sec)+"秒";
            }
        }
        return time;
    }

}
