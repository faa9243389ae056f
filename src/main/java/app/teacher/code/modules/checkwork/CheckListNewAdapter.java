/*
 * Binds homework-check history entries into list rows for a teacher's check list. Each row shows
 * the class, the date range, the done/sent counts and a status label picked by the adapter-wide
 * mType. Below that, each row gets one inflated sub-row per colon-separated task in the entry's
 * chapterNames string. In mode "3" a date header appears only when it differs from the previous
 * entry's date, so the order of getData() matters. A row tap builds a Bundle from the entry and
 * opens a detail activity chosen by the entry's type. Call the setters before binding, since
 * convert and getItemCount read these fields on every bind.
 */
package app.teacher.code.modules.checkwork;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.teacher.code.analytics.AnalyticsTracker;
import app.teacher.code.base.BaseTeacherActivity;
import app.teacher.code.datasource.entity.CheckGetHistoryResult;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.common.code.utils.DateUtils;
import com.common.code.utils.event.EventLogger;
import com.elrira.yuwen.teacher.R;

/**
 * Taps on delete_iv are not handled here: addOnClickListener routes them to the adapter's
 * child-click listener.
 */
public class CheckListNewAdapter extends BaseQuickAdapter<CheckGetHistoryResult.CheckGetHistoryEntity, BaseViewHolder> {
    // 为 true 时最多只显示两条
    private boolean isToCheck = false;
    /**
     * Picks the status branch in convert; the default "-1" matches no case, so the status text,
     * color and date header keep whatever the recycled row held.
     */
    private String mType = "-1";
    private BaseTeacherActivity mActivity;
    /**
     * Copied unchanged into every detail Bundle under the same key; null if the setter was never
     * called.
     */
    private String themeCheckHomeworkEntrance;

    public void setToCheck(boolean toCheck) {
        isToCheck = toCheck;
    }

    public void setmType(String type) {
        this.mType = type;
    }

    public void setThemeCheckHomeworkEntrance(String themeCheckHomeworkEntrance) {
        this.themeCheckHomeworkEntrance = themeCheckHomeworkEntrance;
    }

    public CheckListNewAdapter(int layout, BaseTeacherActivity activity) {
        super(layout);
        this.mActivity = activity;
    }

    @Override
    public int getItemCount() {
        // Only the count is capped while getData() keeps every entry, so five entries show rows 0
        // and 1 and two or fewer show all.
        if (isToCheck) {
            int itemCount = super.getItemCount();
            if (itemCount > 2) {
                return 2;
            }
            return itemCount;
        }

        return super.getItemCount();
    }

    @Override
    protected void convert(final BaseViewHolder helper, final CheckGetHistoryResult.CheckGetHistoryEntity item) {
        // Rows are recycled, so every visibility below is set again on each bind rather than
        // trusted from the last one.
        TextView done_num_tv = helper.getView(R.id.done_num);
        TextView send_num_tv = helper.getView(R.id.send_num);
        TextView class_tv = helper.getView(R.id.class_tv);
        TextView type_tv = helper.getView(R.id.type_tv);
        TextView data_tv = helper.getView(R.id.data_tv);
        TextView time_tv = helper.getView(R.id.time_tv);
        ImageView delete_iv = helper.getView(R.id.delete_iv);
        LinearLayout ll = helper.getView(R.id.work_item_ll);
        // Clears sub-rows left by the previously bound entry; without this, recycled rows would
        // pile up task lines.
        ll.removeAllViews();

        int sendNumber = item.getSendNum();
        // A zero or negative send count hides the pair; done 3 of sent 5 shows "3" and "/5". A
        // "64" task later forces both visible again with day counts.
        if (sendNumber <= 0) {
            done_num_tv.setVisibility(View.GONE);
            send_num_tv.setVisibility(View.GONE);
        } else {
            done_num_tv.setVisibility(View.VISIBLE);
            send_num_tv.setVisibility(View.VISIBLE);
            done_num_tv.setText(item.getDoneNum() + "");
            send_num_tv.setText("/" + sendNumber);
        }
        // Hidden by default; the status switch and the "128"/"512" check below decide its final
        // state.
        delete_iv.setVisibility(View.GONE);
        time_tv.setVisibility(View.GONE);
        final String taskBaseId = item.getId();
        final String name = item.getName();
        final String type = item.getType();
        final String chapterNames = item.getChapterNames();
        final String className = item.getClassName();
        final String classId = item.getClassId();

        final String startTime = item.getStartTime();
        final String endTime = item.getEndTime();

        // Appending "" turns a null class name into the text "null" instead of failing.
        class_tv.setText(className + "");
        data_tv.setText(DateUtils.formatRelativeTime(startTime, true) + " - " + DateUtils.formatRelativeTime(endTime, true));
        switch (mType) {
            case "0":
                type_tv.setText("待检查");
                type_tv.setTextColor(Color.parseColor("#F7636C"));
                delete_iv.setVisibility(View.GONE);
                break;
            case "1":
                type_tv.setText("进行中");
                type_tv.setTextColor(Color.parseColor("#00A660"));
                delete_iv.setVisibility(View.VISIBLE);
                break;
            case "2":
                // An empty result from daysUntil falls back to the plain not-started label;
                // otherwise the suffix is appended to the returned text.
                String startsIn = DateUtils.daysUntil(startTime, DateUtils.getToday());
                if (!TextUtils.isEmpty(startsIn)) {
                    startsIn += "后开始";
                    type_tv.setText(startsIn);
                } else {
                    type_tv.setText("未开始");
                }
                type_tv.setTextColor(Color.parseColor("#976DDB"));
                delete_iv.setVisibility(View.VISIBLE);
                break;
            case "3":
                type_tv.setText("已检查");
                type_tv.setTextColor(Color.parseColor("#999999"));
                delete_iv.setVisibility(View.GONE);
                // Same formatter with false, compared with the previous entry's start time to
                // group rows under one date header.
                String curDate = DateUtils.formatRelativeTime(startTime, false);
                String preTime = "";
                // At position 0 preTime stays empty, so the header shows unless curDate is empty
                // too; any exception from the lookup is swallowed and treated the same way.
                int position = helper.getAdapterPosition();
                try {
                    if (position > 0) {
                        preTime = DateUtils.formatRelativeTime(getData().get(position - 1).getStartTime(), false);
                    }
                } catch (Exception e) {
                }
                // Two consecutive entries with the same formatted date: only the first shows
                // time_tv.
                if (preTime.equals(curDate)) {
                    time_tv.setVisibility(View.GONE);
                } else {
                    time_tv.setVisibility(View.VISIBLE);
                    time_tv.setText(curDate);
                }
                break;
        }
        // Registered whether or not delete_iv is visible in this row.
        helper.addOnClickListener(R.id.delete_iv);

        if (!TextUtils.isEmpty(chapterNames)) {
            // As parsed here, tasks are separated by ":" and each task's fields by ","; field 0 is
            // the task code. For example, "8,A,B:16,C" gives two sub-rows: code "8" with 《A》《B》
            // and code "16" with 《C》.
            String[] works = chapterNames.split(":");
            for (String work : works) {
                String chaptersStr = "";
                StringBuilder sb = new StringBuilder();
                String[] item_works = work.split(",");

                // sb wraps every field from index 1 in 《》, while chaptersStr keeps only fields
                // from index 3 on, each followed by a comma, for the "64" title.
                for (int i = 1; i < item_works.length; i++) {
                    sb.append("《")
                            .append(item_works[i])
                            .append("》");
                    if (i >= 3) {
                        chaptersStr += item_works[i] + ",";
                    }
                }
                View view = View.inflate(mContext, R.layout.check_listnew_work_item, null);
                TextView task_type_tv = view.findViewById(R.id.task_type_tv);
                TextView task_title_tv = view.findViewById(R.id.task_title_tv);
                // Task codes are matched as strings; any unknown code hides the type label and
                // shows the upgrade text.
                switch (item_works[0]) {
                    case "8":
                        task_type_tv.setText("同步练习");
                        task_title_tv.setText("学习" + sb + "并完成练习");
                        break;
                    case "16":
                    case "2":
                    case "256":
                        task_type_tv.setText("朗读课文");
                        task_title_tv.setText("朗读课文" + sb);
                        break;
                    case "32":
                        StringBuilder chineseReadingSb = new StringBuilder();
                        try {
                            // Fields are read by position: 1 is the chapter count, 2 the question
                            // count, 3 the book and 4 a chapter title. A count of "1" drops the
                            // chapter-count phrase, and a task with too few fields throws and
                            // falls back to the generic text.
                            if ("1".equals(item_works[1] + "")) {
                                chineseReadingSb.append("阅读《" + item_works[3] + "》" + item_works[4] + "并完成" + item_works[2] + "道题目");
                            } else {
                                chineseReadingSb.append("阅读《" + item_works[3] + "》" + item_works[4] + "等" + item_works[1] + "章并完成" + item_works[2] + "道题目");
                            }
                        } catch (Exception e) {
                            chineseReadingSb.append("阅读并完成题目");
                        }
                        task_type_tv.setText("整本书阅读");
                        task_title_tv.setText(chineseReadingSb + "");
                        break;
                    case "1":
                        task_type_tv.setText("语文主题学习");
                        task_title_tv.setText("阅读" + sb + "并测评");
                        break;
                    case "4":
                        task_type_tv.setText("阅读经典名著");
                        task_title_tv.setText("阅读" + sb);
                        break;
                    case "64":
                        // Overrides the send-count hiding: the counters show day field 2 out of
                        // field 1. With several "64" tasks in one entry, the last one wins.
                        done_num_tv.setVisibility(View.VISIBLE);
                        send_num_tv.setVisibility(View.VISIBLE);

                        String txt = "";
                        // Drops the trailing comma, so "X,Y," becomes "X,Y".
                        if (!TextUtils.isEmpty(chaptersStr) && chaptersStr.length() > 0) {
                            txt = chaptersStr.substring(0, chaptersStr.length() - 1);
                        }
                        task_type_tv.setText("期末专项复习");
                        task_title_tv.setText("完成专项练习：" + txt + "");
                        done_num_tv.setText("第" + item_works[2] + "天");
                        send_num_tv.setText("/共" + item_works[1] + "天");
                        break;
                    case "128":
                    case "512":
                        task_type_tv.setText("假期练习");
                        task_title_tv.setText("完成" + item_works[1] + "份练习，含" + item_works[2] + "和" + item_works[3]);
                        // Hides delete when daysBetween(today, startTime) is 3 or more, overriding
                        // what the status switch set.
                        if (DateUtils.daysBetween(DateUtils.getToday(), startTime) >= 3) {
                            delete_iv.setVisibility(View.GONE);
                        }
                        break;
                    case "1024":
                        task_type_tv.setText("语文主题学习");
                        task_title_tv.setText("阅读" + sb + "并测评");
                        break;
                    default:
                        task_type_tv.setVisibility(View.GONE);
                        task_title_tv.setText("不支持的类型，请升级到最新版本");
                        break;
                }
                ll.addView(view);
            }
        }

        // The listener is replaced on every bind and captures this entry's values as finals.
        helper.convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mode "2" rows ignore taps entirely.
                if ("2".equals(mType)) {
                    //未开始的不给跳转
                    return;
                }
                // Request code 1 only in mode "0", where a toast also follows the launch.
                boolean hasAdd = ("0".equals(mType) ? true : false);
                Bundle bd = new Bundle();
                bd.putString("taskBaseId", taskBaseId);
                bd.putString("name", name);
                bd.putString("type", type);
                bd.putString("chapterNames", chapterNames);
                bd.putString("themeCheckHomeworkEntrance", themeCheckHomeworkEntrance);
                // Routing uses the entry's own type, not the task codes inside chapterNames.
                if ("4".equals(type)) {
                    EventLogger.recordEvent("Homework_AllBook_Check_ScoreList_Click_Before_V1_8_0");
                    mActivity.gotoActivityForResult(CheckBookActivity.class, bd, hasAdd ? 1 : 0);
                } else if ("32".equals(type)) {
                    // 整本书阅读
                    EventLogger.recordEvent("Homework_AllBook_Check_Click");
                    bd.putString("className", className);
                    mActivity.gotoActivityForResult(CheckBookDetialActivity.class, bd, hasAdd ? 1 : 0);
                    try {
                        // The book name is field 3 of the whole chapterNames split by ",",
                        // matching the first task's "32" layout. A failure here only prints the
                        // trace, because navigation has already started.
                        String bookName = chapterNames.split(",")[3];
                        AnalyticsTracker.trackCheckJob("阅读整本书", bookName, name + "", className + "", classId + "", startTime + "", endTime + "");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if ("64".equals(type)) {
                    // 期末专项复习
                    mActivity.gotoActivityForResult(CheckQiMoActivity.class, bd, hasAdd ? 1 : 0);
                    AnalyticsTracker.trackCheckJob("期末专项复习", name + "", name + "", className + "", classId + "", startTime + "", endTime + "");
                } else if ("128".equals(type)) {
                    // 假期练习
                    AnalyticsTracker.trackCheckJob("假期任务", name + "", name + "", className + "", classId + "", startTime + "", endTime + "");
                    mActivity.gotoActivityForResult(CheckHanjiaActivity.class, bd, hasAdd ? 1 : 0);
                } else if ("512".equals(type)) {
                    // 假期练习
                    AnalyticsTracker.trackCheckJob("假期任务", name + "", name + "", className + "", classId + "", startTime + "", endTime + "");
                    mActivity.gotoActivityForResult(CheckHanjiaActivity.class, bd, hasAdd ? 1 : 0);
                } else {
                    // Only this fallback route receives classId and the start and end times.
                    bd.putString("className", className);
                    bd.putString("classId", classId);
                    bd.putString("startTime", startTime);
                    bd.putString("endTime", endTime);
                    mActivity.gotoActivityForResult(CheckDetialNewActivity.class, bd, hasAdd ? 1 : 0);
                }
                if ("0".equals(mType)) {
                    mActivity.showToast("已检查");
                }
            }
        });
    }
}
