/*
 * Renders each row of a score ranking list from MineTeacherScoreRankEntity items, giving the first
 * three rows a medal image and every later row a printed rank number, and also offers two static
 * helpers that turn numeric strings into display text. The base quick adapter calls convert once
 * per bound row with that row's view holder, so everything a row shows is set there.
 */
package app.teacher.code.modules.mine;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.teacher.code.datasource.entity.MineTeacherScoreRankEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.code.utils.ImageLoader;
import com.elrira.yuwen.teacher.R;

public class MineTeacherScoreRankAdapter extends BaseQuickAdapter<MineTeacherScoreRankEntity, BaseViewHolder> {

    public MineTeacherScoreRankAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Splits a whole number of seconds into minutes and seconds and drops a zero part when the
     * other is non-zero: "125" gives "2分钟5秒", "120" gives "2分钟", "45" gives "45秒", while "0" keeps
     * both parts as "0分钟0秒". Text that is not an integer makes Integer.valueOf throw.
     */
    public  static String gettime(String time){
        int minute = Integer.valueOf(time) / 60;
        int seconds = Integer.valueOf(time) % 60;
        if(seconds ==0&&minute != 0){
            return String.valueOf(minute)+"分钟";
        }else if(minute ==0&&seconds != 0){
            return String.valueOf(seconds)+"秒";
        }else{
            return String.valueOf(minute)+"分钟"+String.valueOf(seconds)+"秒";
        }
    }

    /**
     * Null or empty input gives "0"; otherwise the text is parsed as a float and rounded to the
     * nearest whole number with halves going up, so "3.5" becomes "4" and "2.4" becomes "2".
     */
    public static String FloatToString(String time){
        if(TextUtils.isEmpty(time)){
            return "0";
        }else{
            return ""+Math.round(Float.valueOf(time));
        }
    }

    @Override
    public void addData(MineTeacherScoreRankEntity newData) {
        super.addData(newData);
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    @Override
    protected void convert(BaseViewHolder helper, MineTeacherScoreRankEntity item) {
        int position=helper.getAdapterPosition();
        ImageView headIv = helper.getView(R.id.head_iv);
        ImageView flag_iv = helper.getView(R.id.flag_iv);

        TextView nameTv = helper.getView(R.id.name_tv);
        TextView timeTv = helper.getView(R.id.time_tv);
        TextView rankCount = helper.getView(R.id.rank_count);

        TextView scoreTv = helper.getView(R.id.score_tv);
        TextView weekCupTv = helper.getView(R.id.week_cup_tv);
        TextView monthCupTv = helper.getView(R.id.month_cup_tv);
        // Row views are recycled, so both rank views are reset here before the branch below
        // decides which one this row shows.
        flag_iv.setVisibility(View.VISIBLE);
        rankCount.setVisibility(View.GONE);
        // The adapter position is zero-based, so positions 0 to 2 take the three medal images and
        // position 3 is the first to print a number, "4".
        if(position ==0) {
            flag_iv.setImageResource(R.drawable.reading_task_report_paihangbang1);
            flag_iv.setVisibility(View.VISIBLE);
        }else if(position == 1){
            flag_iv.setImageResource(R.drawable.reading_task_report_paihangbang2);
            flag_iv.setVisibility(View.VISIBLE);
        }else if(position ==2){
            flag_iv.setImageResource(R.drawable.reading_task_report_paihangbang3);
            flag_iv.setVisibility(View.VISIBLE);
        }else{
            flag_iv.setVisibility(View.GONE);
            rankCount.setVisibility(View.VISIBLE);
            position += 1;//下面的排名要从1开始显示，所以前三甲的后面的展示要添加1
            rankCount.setText(""+position);
        }
        nameTv.setText(item.getName());
        weekCupTv.setText(item.getWeekMedal()+"");
        monthCupTv.setText(item.getMonthMedal()+"");
        // Concatenating with "" hands the loader a String, and morentouxiang is the placeholder
        // image for the circular avatar.
        ImageLoader.loadCircle(mContext, item.getAvatar()+"", R.drawable.morentouxiang, headIv);
        timeTv.setText(item.getSchoolName());
        scoreTv.setText(item.getScore()+"");
    }
}
