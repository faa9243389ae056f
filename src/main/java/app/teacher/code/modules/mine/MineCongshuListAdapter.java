/*
 * Fills each row of the activity list with its name, a date range and a status label. Start and
 * teacher end times arrive as "yyyy-MM-dd HH:mm:ss" strings and are reformatted to year-month-day
 * dates in Chinese. If either conversion throws, both raw strings are shown joined by "-". State
 * "1" shows 未开始 in gray, "2" shows 正在进行 in blue, and any other value, null included, shows 已结束 in
 * gray.
 */
package app.teacher.code.modules.mine;

import android.graphics.Color;
import android.widget.TextView;

import app.teacher.code.datasource.entity.MineCongshuListEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.code.utils.DateUtils;
import com.elrira.yuwen.teacher.R;

public class MineCongshuListAdapter extends BaseQuickAdapter<MineCongshuListEntity,BaseViewHolder> {

    public MineCongshuListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void addData(MineCongshuListEntity data) {
        super.addData(data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MineCongshuListEntity item) {
        TextView name = (TextView) holder.getView(R.id.name_tv);
        TextView time = (TextView) holder.getView(R.id.time_tv);
        TextView status = (TextView) holder.getView(R.id.status_tv);
        name.setText(item.getName());
        // One catch covers both conversions, so a bad end time also discards an otherwise valid
        // start time.
        try {
            String startTime = DateUtils.formatDate(Long.valueOf(DateUtils.parseTime(item.getStartTime(), "yyyy-MM-dd HH:mm:ss")), "yyyy年MM月dd日");
            String endTime = DateUtils.formatDate(Long.valueOf(DateUtils.parseTime(item.getTeacherEndTime(), "yyyy-MM-dd HH:mm:ss")), "yyyy年MM月dd日");
            time.setText( startTime + " - " + endTime);
        }catch (Exception e){
            time.setText(item.getStartTime() + "-" + item.getTeacherEndTime());
        }
        String state = item.getState();
        //1未开始  2进行中  其余已结束
        if("1".equals(state)){
            status.setText("未开始");
            status.setTextColor(Color.parseColor("#999999"));
        }else if("2".equals(state)){
            status.setText("正在进行");
            status.setTextColor(Color.parseColor("#3BB0ED"));
        }else{
            status.setText("已结束");
            status.setTextColor(Color.parseColor("#999999"));
        }
    }
}
