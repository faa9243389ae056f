/*
 * Renders each reward question as a list row. The row shows its title, a status or answer count,
 * the number of participants and a start date, plus an icon shown only while the question is still
 * open. Status styling depends on the answered and award flags, and the start date is parsed into
 * a Calendar to compare years.
 */
package app.teacher.code.modules.subjectstudy.dailyreward;

import android.graphics.Color;
import android.text.TextUtils;

import app.teacher.code.datasource.entity.RewardQuestionEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.code.utils.DateUtils;
import com.elrira.yuwen.teacher.R;

import java.util.Calendar;

public class AllRewardAdapter  extends BaseQuickAdapter<RewardQuestionEntity, BaseViewHolder>{

    /**
     * Recreated on every setStartTimeText call, so they only hold values for the row being bound.
     */
    private Calendar startCalendar;
    private Calendar nowCalendar;
    public AllRewardAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, RewardQuestionEntity item) {
        helper.setText(R.id.tv_title,item.getTitle());
        if (item.getIsAnswered() == 1){
            helper.setText(R.id.tv_answer_count,"");
            helper.setTextColor(R.id.tv_answer_count, Color.parseColor("#999999"));
        }
        // Checked after the answered case, so a row that is both answered and awarded ends up with
        // the orange award colour.
        if (item.getIsAward() == 1){
            helper.setTextColor(R.id.tv_answer_count, Color.parseColor("#FF7B35"));
            helper.setText(R.id.tv_answer_count,"");
        }
        // The plain answer count appears only when neither flag equals 1.
        if (item.getIsAnswered() != 1 && item.getIsAward() != 1){
            helper.setText(R.id.tv_answer_count,""+item.getAnswerCount());
            helper.setTextColor(R.id.tv_answer_count, Color.parseColor("#333333"));
        }
        helper.setText(R.id.tv_join_count,""+item.getQuestionParticipants());

        setStartTimeText(helper,item.getStartTime());
        // Visibility is set in both branches, so a recycled row never keeps the icon state of its
        // previous item.
        if (item.getIsEnd() == 0){
            helper.setVisible(R.id.iv_icon,true);
        }else {
            helper.setVisible(R.id.iv_icon,false);
        }

    }
    private void setStartTimeText(BaseViewHolder helper, String startTimeInSysTime) {
        // An empty start time returns early and leaves tv_date as it was.
        if (TextUtils.isEmpty(startTimeInSysTime)) {
            return;
        }

        startCalendar = Calendar.getInstance();
        nowCalendar = Calendar.getInstance();
        // The text must match yyyy-MM-dd HH:mm:ss for parseTime to give the intended epoch
        // milliseconds.
        long time = DateUtils.parseTime(startTimeInSysTime, "yyyy-MM-dd HH:mm:ss");
        startCalendar.setTimeInMillis(time);

        int dataYear = startCalendar.get(Calendar.YEAR);
        int nowYear  = nowCalendar.get(Calendar.YEAR);

        // Compares only calendar years, taking the current year from the device clock.
        if(nowYear >= dataYear){
            String dateText = DateUtils.formatTime(startTimeInSysTime,"");
            helper.setText(R.id.tv_date, dateText);
        }else{
            String dateText = DateUtils.formatTime(startTimeInSysTime,"");
            helper.setText(R.id.tv_date, dateText);
        }
    }
}
