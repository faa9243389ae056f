/*
 * Binds one read-plan row for each list entry in a BaseQuickAdapter list. For each row, convert
 * fills in the class, book, cover and plan date range, and registers the delete icon as a child
 * click. It then switches on the plan status to set the badge text and background, and to decide
 * which of the content, check-time, day-count, progress and delete views show and what they say.
 * Rows are recycled, so the status branches set visibility on most of these views explicitly.
 */
package app.teacher.code.modules.readplan;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.teacher.code.datasource.entity.ReadPlanListResult;
import app.teacher.code.view.roundImage.RoundedImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.code.utils.DateUtils;
import com.common.code.utils.ImageLoader;
import com.elrira.yuwen.teacher.R;

public class ReadPlanAdapter extends BaseQuickAdapter<ReadPlanListResult.ReadPlanListEntity, BaseViewHolder> {

    /**
     * layoutResId is the row layout. It must contain every view id that convert looks up, because
     * each looked-up view is used directly.
     */
    public ReadPlanAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void addData(ReadPlanListResult.ReadPlanListEntity readPlanListEntity) {
        // Adds a single entry through the base class with no extra handling.
        super.addData(readPlanListEntity);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReadPlanListResult.ReadPlanListEntity item) {
        // convert runs each time a row is bound. Any view that a branch below does not touch keeps
        // whatever the recycled row last had.
        TextView className = helper.getView(R.id.class_name_tv);
        TextView readPlanType = helper.getView(R.id.read_plan_type);
        TextView bookName = helper.getView(R.id.book_name_tv);
        TextView content = helper.getView(R.id.content_tv);
        TextView plan_data_tv = helper.getView(R.id.plan_data_tv);
        TextView check_time_tv = helper.getView(R.id.check_time_tv);
        TextView days_tv = helper.getView(R.id.days_tv);
        TextView days_tv1 = helper.getView(R.id.days_tv1);
        TextView days_tv3 = helper.getView(R.id.days_tv3);
        TextView progress_tv = helper.getView(R.id.progress_tv);
        ImageView delete_iv = helper.getView(R.id.delete_iv);
        RoundedImageView imgView = helper.getView(R.id.img_iv);
        //根据计划状态对层次处理
        className.setText(item.getClassName());
        bookName.setText(item.getBookName());
        String startTime = item.getStartTime();
        String endTime = item.getEndTime();
        ImageLoader.load(mContext,item.getBookPicUrl(),imgView);
        // Both ends are reformatted from yyyy-MM-dd HH:mm:ss to M月dd日. If either formatted value
        // comes back empty, both raw strings are shown instead, so the two ends never mix formats.
        String startDate = DateUtils.formatDate(startTime, "yyyy-MM-dd HH:mm:ss", "M月dd日");
        String endDate = DateUtils.formatDate(endTime, "yyyy-MM-dd HH:mm:ss", "M月dd日");
        if(!TextUtils.isEmpty(startDate) && !TextUtils.isEmpty(endDate)){
            plan_data_tv.setText("计划日期:"+startDate+"-"+endDate);
        }else{
            plan_data_tv.setText("计划日期:"+startTime+"-"+endTime);
        }
        // Clicks on the delete icon go to the adapter's item-child click listener, which the owner
        // of this adapter sets, rather than to the row click.
        helper.addOnClickListener(R.id.delete_iv);
        // Only statuses 1, 2 and 3 are handled. Any other value leaves the badge, texts and
        // visibilities as the layout or an earlier binding left them.
        switch (item.getStatus()) {
            case "1":
                readPlanType.setText("进行中");
                readPlanType.setBackgroundResource(R.drawable.readplan_doing);
                content.setText("当前计划：应读完《"+item.getCurChapterName()+"》");
                String checkTime = item.getCheckTime();
                // The check time keeps hour and minute, unlike the plan dates. An empty formatted
                // value falls back to the raw checkTime.
                String check = DateUtils.formatDate(checkTime, "yyyy-MM-dd HH:mm:ss", "MM月dd日 HH:mm");
                if(!TextUtils.isEmpty(check)){
                    check_time_tv.setText("检查时间:"+check);
                }else{
                    check_time_tv.setText("检查时间:"+checkTime);
                }
                check_time_tv.setVisibility(View.VISIBLE);
                progress_tv.setVisibility(View.VISIBLE);
                content.setVisibility(View.VISIBLE);
                days_tv.setVisibility(View.VISIBLE);
                days_tv1.setVisibility(View.VISIBLE);
                days_tv3.setVisibility(View.VISIBLE);
                // Concatenating with an empty string passes a String, so setText never treats the
                // number as a resource id.
                days_tv.setText(""+item.getDaysRemaining());
                progress_tv.setText("进度正常 "+item.getFinishedStudentCount()+"/"+item.getStudentCount()+"人");
                progress_tv.setTextColor(Color.parseColor("#35B9FF"));
                progress_tv.setBackgroundResource(R.drawable.shape_blue_stroke_9corner);
                // When daysBetween from today to the start time is 3 or more, the delete icon is
                // hidden. Any smaller value, including zero or a negative one, shows it.
                int days = DateUtils.daysBetween(DateUtils.getToday(), item.getStartTime());
                if(days>=3){
                    delete_iv.setVisibility(View.GONE);
                }else{
                    delete_iv.setVisibility(View.VISIBLE);
                }
                break;
            case "2":
                readPlanType.setText("未开始");
                readPlanType.setBackgroundResource(R.drawable.readplan_notdo);
                content.setVisibility(View.GONE);
                delete_iv.setVisibility(View.VISIBLE);
                check_time_tv.setVisibility(View.VISIBLE);
                days_tv1.setVisibility(View.VISIBLE);
                days_tv3.setVisibility(View.GONE);
                days_tv.setVisibility(View.GONE);
                progress_tv.setVisibility(View.GONE);
                // For a plan not yet started, days_tv1 shows the total length, e.g. a duration of
                // 7 gives 共7天, while days_tv and days_tv3 are hidden.
                days_tv1.setText("共"+item.getPlanDuration()+"天");
                int countDown = item.getFuturePlanDaysCountDown();
                // The day part is dropped when the count is zero or below. For example, 0 days and
                // 5 hours shows 倒计时：5小时, while 2 days and 5 hours shows 倒计时：2天5小时.
                check_time_tv.setText("倒计时："+(countDown<=0?"":countDown+"天")+item.getFuturePlanHoursCountDown()+"小时");
                break;
            case "3":
                readPlanType.setText("已结束");
                readPlanType.setBackgroundResource(R.drawable.readplan_done);
                content.setText("应读完全部章节");
                check_time_tv.setVisibility(View.GONE);
                progress_tv.setVisibility(View.VISIBLE);
                // Ended plans never show the delete icon, whatever their start date.
                delete_iv.setVisibility(View.GONE);
                days_tv1.setVisibility(View.VISIBLE);
                days_tv3.setVisibility(View.GONE);
                days_tv.setVisibility(View.GONE);
                days_tv1.setText("共"+item.getPlanDuration()+"天");
                // Uses the same counts as the in-progress case, but with grey text and a grey
                // outline, e.g. 20 of 30 students gives 完成阅读 20/30人.
                progress_tv.setText("完成阅读 "+item.getFinishedStudentCount()+"/"+item.getStudentCount()+"人");
                progress_tv.setTextColor(Color.parseColor("#999999"));
                progress_tv.setBackgroundResource(R.drawable.shape_graydedede_9corner);
                break;
        }

    }
}
