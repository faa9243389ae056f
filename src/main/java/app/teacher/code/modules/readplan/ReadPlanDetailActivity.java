/*
 * Shows one read plan in detail: a header with the book and the plan's status, and two ranked
 * student lists. initViewsAndEvents takes planId and the entry label from the intent extras and
 * sets up both lists empty. Once initData has the plan, it stores the class and book ids and asks
 * the presenter for both rankings, which fill the lists when they return. Taps open a share
 * dialog, a full rank-list screen or the book page. The fields filled by initData and the rank
 * callbacks are the state these click handlers read later.
 */
package app.teacher.code.modules.readplan;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.teacher.code.App;
import app.teacher.code.TeacherUtils;
import app.teacher.code.analytics.AnalyticsTracker;
import app.teacher.code.base.BaseTeacherActivity;
import app.teacher.code.datasource.entity.ReadPlanGameRankResult;
import app.teacher.code.datasource.entity.ReadPlanInfoResult;
import app.teacher.code.datasource.entity.ReadPlanRankResult;
import app.teacher.code.modules.arrangehw.BookDetailActivity2;
import app.teacher.code.view.MyRecycleView;
import app.teacher.code.view.dialog.ReadPlanToStudentDialog;
import app.teacher.code.view.roundImage.RoundedImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.common.code.utils.DateUtils;
import com.common.code.utils.ImageLoader;
import com.common.code.utils.ListUtils;
import com.elrira.yuwen.teacher.R;

import java.io.Serializable;
import java.util.List;

/**
 * Detail screen for one read plan. The presenter calls back with initData for the header, then
 * initRankList (reading progress) and initGameRankList (game ranking) for the two rank lists.
 */
public class ReadPlanDetailActivity extends BaseTeacherActivity<ReadPlanDetailContract.AbstractReadPlanDetailPresenter> implements ReadPlanDetailContract.ReadPlanDetailView {

    @BindView(R.id.to_push)
    TextView to_push;
    @BindView(R.id.goto_ranklist1)
    TextView goto_ranklist1;
    @BindView(R.id.goto_ranklist2)
    TextView goto_ranklist2;
    @BindView(R.id.readProcessRv)
    MyRecycleView readProcessRv;
    @BindView(R.id.goThroughAndThinkView)
    MyRecycleView goThroughAndThinkView;
    @BindView(R.id.img_iv)
    RoundedImageView img_iv;
    @BindView(R.id.book_name_tv)
    TextView book_name_tv;
    @BindView(R.id.author_tv)
    TextView author_tv;
    @BindView(R.id.read_plan_type)
    TextView read_plan_type;
    @BindView(R.id.progress_ll1)
    LinearLayout progress_ll1;
    @BindView(R.id.chapter_name_tv)
    TextView chapter_name_tv;
    @BindView(R.id.finish_count)
    TextView finish_count;
    @BindView(R.id.check_time_tv)
    TextView check_time_tv;
    @BindView(R.id.progress_ll2)
    LinearLayout progress_ll2;
    @BindView(R.id.start_time_tv)
    TextView start_time_tv;
    @BindView(R.id.has_time)
    TextView has_time;
    @BindView(R.id.progress_ranklist_ll1)
    LinearLayout progress_ranklist_ll1;
    @BindView(R.id.progress_ranklist_ll2)
    LinearLayout progress_ranklist_ll2;
    @BindView(R.id.rank_empty_tv1)
    TextView rank_empty_tv1;
    @BindView(R.id.rank_empty_tv2)
    TextView rank_empty_tv2;
    /**
     * Kept in a field after show, so the last built dialog stays referenced by the activity.
     */
    private ReadPlanToStudentDialog readPlanToStudentDialog;
    /**
     * Both adapters start empty and receive their rows only through setNewData in the rank
     * callbacks.
     */
    private ReadPlanDetailRankListAdapter1 readProcessAdapter1;
    private ReadPlanDetailRankListAdapter2 readProcessAdapter2;
    /**
     * Read once from the extras; also used in the share URL and returned by getPlanId.
     */
    private String planId;
    private String classId;
    private String bookId;
    private String bookName;
    private String picUrl;
    /**
     * chapterName and checkTimeFormate are assigned only for status 1, and the push button does
     * nothing while either is null.
     */
    private String chapterName;
    private String checkTime;
    private String checkTimeFormate;
    /**
     * Holds the last list each rank callback delivered, so the rank-list buttons can forward it.
     */
    private List<ReadPlanRankResult.ReadPlanRankEntity> mList1;
    private List<ReadPlanGameRankResult.ReadPlanGameRankEntity> mList2;
    /**
     * Set in initData and read by both rank callbacks to choose the empty-list text.
     */
    private String mStatus;
    /**
     * Analytics label for where the screen was opened from; it defaults to 消息 when missing or
     * empty.
     */
    private String forwardPath;
    private String author;

    @Override
    protected ReadPlanDetailContract.AbstractReadPlanDetailPresenter createPresenter() {
        // Each activity instance creates its own presenter.
        return new ReadPlanDetailPresenter();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.read_plan_detail_activity;
    }

    @Override
    protected View getLoadingTargetView() {
        // No view is given as the loading target; showLoading below uses a dialog instead.
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        Bundle extras = this.getIntent().getExtras();
        // Without extras, planId and forwardPath both stay null, and forwardPath then takes the
        // default.
        if(extras != null){
            planId = extras.getString("planId");
            forwardPath = extras.getString("forwardPath");
        }
        if(TextUtils.isEmpty(forwardPath)){
            forwardPath = "消息";
        }
        //阅读计划详情加载
        AnalyticsTracker.trackPlanDetailLoad(forwardPath);
        // Both lists use a vertical LinearLayoutManager, each with its own row layout.
        readProcessRv.setLayoutManager(new LinearLayoutManager(mContext));
        readProcessAdapter1 = new ReadPlanDetailRankListAdapter1(R.layout.readplan_rank_item);
        readProcessRv.setAdapter(readProcessAdapter1);
        goThroughAndThinkView.setLayoutManager(new LinearLayoutManager(mContext));
        readProcessAdapter2 = new ReadPlanDetailRankListAdapter2(R.layout.readplan_rank_item2);
        goThroughAndThinkView.setAdapter(readProcessAdapter2);
    }


    @Override
    @OnClick({R.id.goto_ranklist1, R.id.goto_ranklist2, R.id.to_push, R.id.img_iv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.to_push:
                AnalyticsTracker.trackPlanDetailNoticeClick();
                // The notice click is tracked even when no dialog follows, for example for a plan
                // that is not in progress or before initData has run.
                if (chapterName == null || checkTimeFormate == null) break;
                ReadPlanToStudentDialog.Builder builder = new ReadPlanToStudentDialog.Builder(this);
                // The builder slots are filled as they stand: author goes to setBookTitle, the
                // chapter to setTeacherName, and the formatted check time to setAuthor. The share
                // URL is the teacher host followed by /nwebapp/punchTheClockRead/ and planId.
                builder.setBookName(bookName)
                        .setBookTitle(author)
                        .setPicUrl(picUrl)
                        .setTeacherName(chapterName)
                        .setAuthor(checkTimeFormate)
                        .setHighlight(App.getInstance().getUserInfo().getName())
                        .setShareUrl(TeacherUtils.getTeacherHost()+"/nwebapp/punchTheClockRead/"+planId)
                        .setContent("请在"+checkTimeFormate+"前读完 《"+chapterName+"》并完成打卡");
                readPlanToStudentDialog = builder.build();
                readPlanToStudentDialog.show();
                break;
            case R.id.goto_ranklist1:
                Bundle bundle1 = new Bundle();
                // Both buttons use the same mList key, and mType, type1 or type2, tells
                // ReadPlanRankListActivity which kind of list it receives.
                bundle1.putString("mType", "type1");
                // The cast requires the runtime list to be Serializable, otherwise it throws
                // ClassCastException. Before initRankList runs, mList1 is null and null is stored.
                bundle1.putSerializable("mList", (Serializable) mList1);
                gotoActivity(ReadPlanRankListActivity.class, bundle1);
                break;
            case R.id.goto_ranklist2:
                Bundle bundle2 = new Bundle();
                bundle2.putString("mType", "type2");
                // Same rule as above for mList2 and initGameRankList.
                bundle2.putSerializable("mList", (Serializable) mList2);
                gotoActivity(ReadPlanRankListActivity.class, bundle2);
                break;
            case R.id.img_iv:
                AnalyticsTracker.trackPlanDetailBookcoverClick();
                //跳转到书籍页面
                Bundle bookBundle = new Bundle();
                // bookId is null until initData has received a plan, and null is then passed on.
                bookBundle.putString("bookId", bookId);
                gotoActivity(BookDetailActivity2.class, bookBundle);
                break;
        }
    }

    @Override
    public void initData(ReadPlanInfoResult.ReadPlanInfoData data) {
        ReadPlanInfoResult.ReadPlanInfoEntity readPlan = data.getReadPlan();
        // If the plan is null, nothing is updated, neither rank list is requested, and the lists
        // stay empty.
        if (readPlan != null) {
            classId = readPlan.getClassId();
            bookId = readPlan.getBookId();
            bookName = readPlan.getBookName();
            author = readPlan.getBookAuthor();
            picUrl = readPlan.getBookPicUrl();
            //加载界面数据
            initToolBar(""+bookName);
            // Both requests need classId and bookId, so they can only start once the plan has
            // arrived. Their results land in initRankList and initGameRankList. Those methods read
            // mStatus, which is assigned below, so they see this plan's status only if they run
            // after this method returns.
            mPresenter.loadRankList(planId, classId);
            mPresenter.loadGameRankList(bookId, classId);
            mStatus = readPlan.getStatus();
            ImageLoader.load(mContext,picUrl,img_iv);
            // Concatenation shows a null value as the text null rather than failing.
            book_name_tv.setText(""+bookName);
            author_tv.setText(""+author);
            // A switch on a null String throws NullPointerException, so the plan must carry a
            // status. Values other than 1, 2 and 3 leave both progress sections as the layout set
            // them.
            switch (mStatus) {
                case "1":
                    progress_ll1.setVisibility(View.VISIBLE);
                    progress_ll2.setVisibility(View.GONE);
                    read_plan_type.setText("进行中");
                    read_plan_type.setBackgroundResource(R.drawable.readplan_doing);
                    chapterName = readPlan.getCurChapterName();
                    chapter_name_tv.setText("应读到《"+chapterName+"》");
                    finish_count.setText("完成人数："+readPlan.getFinishedStudentCount()+"／"+readPlan.getStudentCount()+"人");
                    checkTime = readPlan.getCheckTime();
                    // The formatted time is kept for the share dialog. On screen, an empty result
                    // falls back to the raw checkTime.
                    checkTimeFormate = DateUtils.formatDate(checkTime, "yyyy-MM-dd HH:mm:ss", "MM月dd日 HH:mm");
                    if(!TextUtils.isEmpty(checkTimeFormate)){
                        check_time_tv.setText("检查时间:"+checkTimeFormate);
                    }else{
                        check_time_tv.setText("检查时间:"+checkTime);
                    }
                    break;
                case "2":
                    progress_ll1.setVisibility(View.GONE);
                    progress_ll2.setVisibility(View.VISIBLE);
                    read_plan_type.setText("未开始");
                    read_plan_type.setBackgroundResource(R.drawable.readplan_notdo);
                    String startTime = readPlan.getStartTime();
                    // For a value shaped yyyy-MM-dd HH:mm:ss, characters 5 to 15 give MM-dd HH:mm,
                    // dropping the year and seconds. The length check keeps substring from
                    // throwing on shorter input, which is shown raw instead.
                    if(!TextUtils.isEmpty(startTime) && startTime.length()>=16){
                        start_time_tv.setText("开始时间："+startTime.substring(5,16));
                    }else {
                        start_time_tv.setText("开始时间："+startTime);
                    }
                    // Unlike the list row, the day part is always shown, so 0 days and 5 hours
                    // reads 倒计时：0天5小时.
                    has_time.setText("倒计时："+readPlan.getFuturePlanDaysCountDown()+"天"+readPlan.getFuturePlanHoursCountDown()+"小时");
                    break;
                case "3":
                    progress_ll1.setVisibility(View.GONE);
                    progress_ll2.setVisibility(View.VISIBLE);
                    read_plan_type.setText("已结束");
                    read_plan_type.setBackgroundResource(R.drawable.readplan_done);
                    // The not-started views are reused here, carrying the fixed goal text and the
                    // finished count.
                    start_time_tv.setText("应读完全部章节");
                    has_time.setText("完成阅读："+readPlan.getFinishedStudentCount()+"／"+readPlan.getStudentCount()+"人");
                    break;
            }

        }
    }

    @Override
    public void initRankList(List<ReadPlanRankResult.ReadPlanRankEntity> mList1) {
        // The list is stored even when empty, so goto_ranklist1 forwards exactly what arrived.
        this.mList1 = mList1;
        if(ListUtils.isEmpty(mList1)){
            rank_empty_tv1.setVisibility(View.VISIBLE);
            progress_ranklist_ll1.setVisibility(View.GONE);
            // If mStatus is still null here, the check also passes and the text is set. Only
            // status 2 keeps the layout's own empty text.
            if(!"2".equals(mStatus)){//已开始要显示
                rank_empty_tv1.setText("班级暂无学生");
            }
        }else{
            rank_empty_tv1.setVisibility(View.GONE);
            progress_ranklist_ll1.setVisibility(View.VISIBLE);
            readProcessAdapter1.setNewData(mList1);
            // With 1 to 4 rows the full-list link is hidden, and no code here sets it back to
            // VISIBLE.
            if(mList1.size()<5){
                goto_ranklist1.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void initGameRankList(List<ReadPlanGameRankResult.ReadPlanGameRankEntity> mList2) {
        // Stored for goto_ranklist2 in the same way as mList1.
        this.mList2 = mList2;
        if(ListUtils.isEmpty(mList2)){
            rank_empty_tv2.setVisibility(View.VISIBLE);
            progress_ranklist_ll2.setVisibility(View.GONE);
            // The same status rule as the reading-progress list decides the empty text.
            if(!"2".equals(mStatus)){//已开始要显示
                rank_empty_tv2.setText("班级暂无学生");
            }
        }else{
            rank_empty_tv2.setVisibility(View.GONE);
            progress_ranklist_ll2.setVisibility(View.VISIBLE);
            readProcessAdapter2.setNewData(mList2);
            // Same rule as initRankList: fewer than 5 entries hides the link for good.
            if(mList2.size()<5){
                goto_ranklist2.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showLoading() {
        // Both loading calls go straight to the base activity's dialog helpers.
        showLoadingDialog();
    }

    @Override
    public void dissLoading() {
        dismissLoadingDialog();
    }

    @Override
    public String getPlanId() {
        // Returns the id from the intent extras, which is null when none were passed.
        return planId;
    }

    /**
     * classId and bookId stay null until initData receives a non-null plan.
     */
    public String getClassId() {
        return classId;
    }

    public String getBookId() {
        return bookId;
    }

    public void hidePushButton(){
    }
}
