/*
 * Shows the items of one assigned task in a pull-to-refresh list, with an optional reward panel,
 * and opens the matching check screen when an item is tapped. initViewsAndEvents reads the task id
 * and display values from the launching intent, builds the list adapter with the end time, and
 * only then registers the click listener, so the adapter must exist before initListioner runs.
 * getTaskBaseId returns the id read from the intent, while notifyList and initReward are the
 * contract callbacks that fill the list and the reward panel. Each tap forwards shared arguments
 * plus type-specific ones to the next screen and records analytics events.
 */
package app.teacher.code.modules.checkwork;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.teacher.code.analytics.AnalyticsTracker;
import app.teacher.code.base.BaseTeacherActivity;
import app.teacher.code.datasource.entity.TaskDetailEntity;
import app.teacher.code.datasource.entity.TaskDetialReward;
import app.teacher.code.modules.arrangehw.yuwen.CheckYuwenNewActivity;
import app.teacher.code.modules.subjectstudy.statistics.ThemeEventTracker;
import app.teacher.code.view.ptr.PtrRecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.code.utils.DateUtils;
import com.elrira.yuwen.teacher.R;

import java.io.Serializable;
import java.util.List;

/**
 * 查看练习主界面
 */

public class CheckDetialNewActivity extends BaseTeacherActivity<TaskDetailContract.TaskDetailBasePresenter> implements TaskDetailContract.TaskDetailView {

    @BindView(R.id.check_detial_new_rv)
    PtrRecyclerView check_detial_new_rv;

    private String taskBaseId ;
    /**
     * This is the entrance label sent with the theme-analysis tracking events. It falls back to a
     * fixed label when the intent omits it.
     */
    private String themeCheckHomeworkEntrance;//专题分析检查作业入口

    private CheckDetialNewListAdapter checkDetialNewListAdapter;
    private String name;
    private String className;
    private String classId;
    private String type;
    private String chapterNames;
    private String startTime;
    private String endTime;

    @BindView(R.id.reword_ll)
    View reword_ll;
    @BindView(R.id.jiangli_title)
    TextView jiangli_title;
    @BindView(R.id.rewardDescription_tv)
    TextView rewardDescription_tv;

    @Override
    protected TaskDetailContract.TaskDetailBasePresenter createPresenter() {
        return new TaskDetailPresenter();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.check_detial_new_layout;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        Bundle extras = getIntent().getExtras();
        taskBaseId = extras.getString("taskBaseId");
        themeCheckHomeworkEntrance = getIntent().getStringExtra("themeCheckHomeworkEntrance");
        // The empty check covers both a missing extra and an empty one, so the tracking calls for
        // types "1" and "1024" always receive a label.
        if(TextUtils.isEmpty(themeCheckHomeworkEntrance)){
            themeCheckHomeworkEntrance = "布置作业后检查入口";
        }
        type = extras.getString("type");
        name = extras.getString("name");
        className = extras.getString("className");
        classId = extras.getString("classId");

        chapterNames = extras.getString("chapterNames");
        startTime = extras.getString("startTime");//开始时间
        endTime = extras.getString("endTime");//结束时间
        if(!TextUtils.isEmpty(name)){
            name = name.replace("","");
        }
        initToolBar(""+name);
        // The adapter gets the end time before it is attached, because convert compares that time
        // with the current time to decide whether to show the print badge.
        checkDetialNewListAdapter = new CheckDetialNewListAdapter(R.layout.check_detial_list_item);
        checkDetialNewListAdapter.setEndTime(endTime);
        check_detial_new_rv.setAdapter(checkDetialNewListAdapter);
        check_detial_new_rv.setEmptyPtrHandler();

        initListioner();
    }

    /**
     * Every tap builds a Bundle holding the task id, item type, chapter names and activity name.
     * The item's type code then picks the target screen and the extra keys it needs.
     */
    private void initListioner() {
        checkDetialNewListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The cast relies on the adapter holding only TaskDetailEntity items, which is how
                // notifyList fills it.
                TaskDetailEntity item = (TaskDetailEntity) adapter.getData().get(position);
                String typei = item.getType();
                Bundle args = new Bundle();
                args.putString("taskBaseId", taskBaseId);
                args.putString("type", typei);
                args.putString("chapterNames", chapterNames);
                args.putString("name", name);
                // A switch on a String throws NullPointerException if the type is null. Any
                // unlisted code, for example "4", shows the download-latest-version toast and
                // opens nothing.
                switch (typei) {
                    // The word type passes the same read keys as "2" and "16" and opens
                    // CheckLangduWordActivity. The read count is turned into a string for the
                    // Bundle.
                    case "256"://    单词
                        args.putString("taskTBookReadId", item.getId());
                        args.putString("chapterName", item.getChapterName());
                        args.putString("detailNos", item.getDetailNos());
                        args.putString("readtimes", item.getReadTimes() + "");
                        args.putString("mType", typei);

                        gotoActivity(CheckLangduWordActivity.class,args);

                        AnalyticsTracker.trackCheckJob("",""+item.getChapterName(),name,className,classId,startTime,endTime);//埋点-检查流程操作

                        break;
                    // Type "1" also passes the end time and the book name, and records the theme
                    // check with the current time formatted as year, month, day, hour and minute.
                    case "1"://主题
                        args.putString("exerciseId", item.getId());
                        args.putString("bookName", item.getBookName());
                        args.putString("endTime", endTime);
                        gotoActivity(CheckYuwenFragment.class,args);

                        AnalyticsTracker.trackCheckJob("",""+item.getBookName(),name,className,classId,startTime,endTime);//埋点-检查流程操作

                        //埋点-专题分析-检查作业
                        String checkTime = DateUtils.formatNow("yyyy年MM月dd日 HH:mm");
                        ThemeEventTracker.trackCheckAssignments(themeCheckHomeworkEntrance,checkTime,""+item.getBookName()+"");

                        break;
                    // Types "2" and "16" fill the same keys and open the same
                    // CheckLangduItemFragment. Only the mType value they carry differs.
                    case "2"://阅读
                        args.putString("taskTBookReadId", item.getId());
                        args.putString("chapterName", item.getChapterName());
                        args.putString("detailNos", item.getDetailNos());
                        args.putString("readtimes", item.getReadTimes() + "");
                        args.putString("mType", typei);

                        gotoActivity(CheckLangduItemFragment.class,args);

                        AnalyticsTracker.trackCheckJob("",""+item.getChapterName(),name,className,classId,startTime,endTime);//埋点-检查流程操作
                        break;
                    case "16"://整本
                        args.putString("taskTBookReadId", item.getId());
                        args.putString("chapterName", item.getChapterName());
                        args.putString("detailNos", item.getDetailNos());
                        args.putString("readtimes", item.getReadTimes() + "");
                        args.putString("mType", typei);

                        gotoActivity(CheckLangduItemFragment.class,args);

                        AnalyticsTracker.trackCheckJob("",""+item.getChapterName(),name,className,classId,startTime,endTime);//埋点-检查流程操作
                        break;
                    // The exercise type needs only the item id, stored as exerciseId, and the
                    // chapter name.
                    case "8"://    作业
                        args.putString("exerciseId", item.getId());
                        args.putString("chapterName", item.getChapterName());
                        gotoActivity(CheckExerciseActivity.class,args);

                        AnalyticsTracker.trackCheckJob("",""+item.getChapterName(),name,className,classId,startTime,endTime);//埋点-检查流程操作
                        break;
                    // This branch matches type "1" but also passes the full list of book names.
                    // That list is stored as a Serializable, so its runtime type must implement
                    // Serializable or the cast throws.
                    case "1024"://语文主题学习

                        args.putString("exerciseId", item.getId());
                        args.putString("bookName", item.getBookName());
                        args.putSerializable("bookNames", (Serializable) item.getBookNames());
                        args.putString("endTime", endTime);

                        gotoActivity(CheckYuwenNewActivity.class,args);

                        AnalyticsTracker.trackCheckJob("",""+item.getBookName(),name,className,classId,startTime,endTime);//埋点-检查流程操作

                        //埋点-专题分析-检查作业
                        String checkTime1 = DateUtils.formatNow("yyyy年MM月dd日 HH:mm");
                        ThemeEventTracker.trackCheckAssignments(themeCheckHomeworkEntrance,checkTime1,""+item.getBookName()+"");

                        break;
                    default:
                        showToast("请去下载最新版本!");
                        break;
                }
            }
        });
    }


    /**
     * The binding attaches this handler to the root view because the annotation names no id. The
     * switch has no cases, so such clicks change nothing.
     */
    @OnClick
    @Override
    public void onClick(View v) {
        switch (v.getId()){
        }
    }

    @Override
    public void showLoading() {
        showLoadingDialog();
    }

    @Override
    public void dissLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void toast(String message) {
        showToast(message);
    }

    @Override
    public void showNetError() {

    }

    @Override
    public void notifyList(List<TaskDetailEntity> checkPracticeDetialNews) {
        // The whole item list is handed to the recycler view in one call. The recycler view passes
        // it on to the adapter attached in initViewsAndEvents.
        check_detial_new_rv.setPageData(checkPracticeDetialNews,0);
    }
    @Override
    public String getTaskBaseId() {
        return taskBaseId;
    }

    /**
     * A null reward hides the whole panel. Otherwise the title joins the reward count and name,
     * and the description depends on whether rewards have been given out yet.
     */
    @Override
    public void initReward(TaskDetialReward reward) {
        if(reward!=null){
            reword_ll.setVisibility(View.VISIBLE);
            jiangli_title.setText(""+reward.getRewardCount()+""+reward.getRewardName()+"\"");
            // "1" means rewards were given out, so the winners' names are shown, or a "none" text
            // when the names are empty. Any other state shows the result time taken from the
            // reward's end time.
            if("1".equals(reward.getIsRewarded())){
                String rewardStudentNames = reward.getRewardStudentNames();
                if(TextUtils.isEmpty(rewardStudentNames)){
                    rewardDescription_tv.setText("获奖学生：无");
                }else{
                    rewardDescription_tv.setText(""+rewardStudentNames);
                }
            }else{
                rewardDescription_tv.setText("获奖结果将于"+reward.getEndTime()+"");
            }
        }else{
            reword_ll.setVisibility(View.GONE);
        }
    }
}
