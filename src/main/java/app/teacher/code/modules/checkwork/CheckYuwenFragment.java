/*
 * Shows a teacher's report screen for one reading task: initViewsAndEvents reads the intent
 * extras, inflates a header, fills the header count from chapterNames, sets up two PtrRecyclerView
 * lists and wires the click handlers and the print bar. The presenter from createPresenter reads
 * taskBaseId through getTaskBaseId and pushes results back through the view callbacks, such as
 * notifyList, notifyMindList, setPepoCountAndAverageScore, setTaskId, showRankListBtn and
 * setMindmapVisiable. onClick switches between the student-list tab and the mind-map tab by
 * toggling visibility and selection on both sets of views. The taskId set by the presenter is
 * shared state, read later by mind-map item clicks and the email share dialog.
 */
package app.teacher.code.modules.checkwork;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.teacher.code.App;
import app.teacher.code.TeacherUtils;
import app.teacher.code.base.BaseTeacherActivity;
import app.teacher.code.datasource.entity.CheckYuwenListEntity;
import app.teacher.code.datasource.entity.CheckYuwenMindEntity;
import app.teacher.code.modules.banner.WebViewActivity;
import app.teacher.code.modules.listener.ValueCallback;
import app.teacher.code.modules.subjectstudy.datasource.SubjectStudyPrefKeys;
import app.teacher.code.modules.subjectstudy.dialog.DownloadAndPrintDialog;
import app.teacher.code.modules.subjectstudy.dialog.EmailShareDialog;
import com.common.code.utils.ShareUtils;
import app.teacher.code.modules.subjectstudy.statistics.ThemeEventTracker;
import app.teacher.code.view.ptr.PtrRecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.code.utils.DateUtils;
import com.common.code.utils.event.EventLogger;
import com.elrira.library.utils.SharedPrefs;
import com.elrira.yuwen.teacher.R;

import java.io.File;
import java.util.List;

public class CheckYuwenFragment extends BaseTeacherActivity<YuwenReportContract.YuwenReportPresenter> implements YuwenReportContract.YuwenReportView{

    /**
     * Filled from intent extras in initViewsAndEvents and then only read; exerciseId is the id put
     * into the report, statistics and rank URLs.
     */
    private String exerciseId;
    private String taskBaseId;
    private String type;
    private String chapterNames;
    private String name;
    private String bookName;
    @BindView(R.id.yuwen_work_tv)
    TextView yuwen_work_tv;
    @BindView(R.id.mind_map_work)
    TextView mind_map_work;
    @BindView(R.id.goto_work_list)
    TextView goto_work_list;
    @BindView(R.id.yuwen_selected)
    View yuwen_selected;
    @BindView(R.id.map_selected)
    View map_selected;
    @BindView(R.id.empty_rl)
    RelativeLayout empty_rl;
    @BindView(R.id.check_yuwen_rv)
    PtrRecyclerView check_yuwen_rv;
    @BindView(R.id.check_mind_rv)
    PtrRecyclerView check_mind_rv;
    @BindView(R.id.mind_map_work_ll)
    View mind_map_work_ll;
    @BindView(R.id.empty_image)
    ImageView emptyImage;
    @BindView(R.id.score_ll_mind)
    RelativeLayout score_ll_mind;
    TextView pepocount_score_tv;
    RelativeLayout score_ll;
    TextView yuwen_title;
    FrameLayout flTheTitle;
    private CheckYuwenListAdapter checkYuwenListAdapter;
    private CheckYuwenMindAdapter checkYuwenMindAdapter;
    private View headerView;
    /**
     * Null until the presenter calls setTaskId, so a mind-map item click or an email share before
     * then passes a null taskId.
     */
    private String taskId;
    private int position;
    /**
     * Deadline string compared with the current time both when the print bar is built and again on
     * each print click.
     */
    private String endTime;

    @BindView(R.id.question_top_list)
    TextView question_top_list;
    private RelativeLayout rl_support_print;
    TextView tv_print_des;

    @Override
    protected YuwenReportContract.YuwenReportPresenter createPresenter() {
        return new CheckYuwenPresenter();
    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.check_yuwen_fragment;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        taskBaseId = bundle.getString("taskBaseId");
        exerciseId = bundle.getString("exerciseId");
        type = bundle.getString("type");
        chapterNames = bundle.getString("chapterNames");
        name = bundle.getString("name");
        bookName = bundle.getString("bookName");
        position = bundle.getInt("position");
        endTime = bundle.getString("endTime");
        // Starts on the student-list tab, matching the state the yuwen_work_tv branch of onClick
        // sets.
        yuwen_work_tv.setSelected(true);
        mind_map_work.setSelected(false);


        initToolBar("《"+bookName+"》"+"语文主题学习报告");
        // Must run before the chapter parsing, initPrintBar() and initListener(), because
        // yuwen_title, rl_support_print and tv_print_des only exist once the header has been
        // inflated.
        initHeaderView();
        try {
            // groups are separated by ':', each group is "flag,title,title,..."
            String[] chapterArray = chapterNames.split(":");
            for (int i = 0; i < chapterArray.length; i++) {
                String group = chapterArray[i];
                String[] parts = group.split(",");
                StringBuilder sb = new StringBuilder();
                sb.append("阅读");
                for (int j = 1; j < parts.length; j++) {
                    sb.append("《").append(parts[j]).append("》");
                }
                sb.append("并测评");

                // If several groups carry flag "1", the last one wins; setPepoCountAndAverageScore
                // later overwrites this text with the average score.
                if ("1".equals(parts[0])){
                    yuwen_title.setText(""+(parts.length-1));
                }


            }
        }catch (Exception e){
            yuwen_title.setText("0");
        }
        // Each RecyclerView needs its own LayoutManager, since one instance cannot be attached to
        // two RecyclerViews at once.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        LinearLayoutManager mLinearLayoutManager2 = new LinearLayoutManager(mContext);
        mLinearLayoutManager2.setOrientation(LinearLayoutManager.VERTICAL);

        check_yuwen_rv.setLayoutManager(linearLayoutManager);
        check_mind_rv.setLayoutManager(mLinearLayoutManager2);

        checkYuwenListAdapter = new CheckYuwenListAdapter(R.layout.check_exercise_item);
        check_yuwen_rv.setAdapter(checkYuwenListAdapter);
        // Only the student list carries the header, so the count, the completion text and the
        // print bar scroll with that list.
        checkYuwenListAdapter.setHeaderView(headerView);

        checkYuwenMindAdapter = new CheckYuwenMindAdapter(R.layout.check_yuwen_mind_item);
        check_mind_rv.setAdapter(checkYuwenMindAdapter);

        check_yuwen_rv.setEmptyPtrHandler();
        check_mind_rv.setEmptyPtrHandler();

        check_yuwen_rv.setEmptyView("暂时没有同学完成任务");

        // Keeps the header visible while the empty text is shown, so the print bar stays reachable
        // when no student has finished.
        checkYuwenListAdapter.setHeaderAndEmpty(true);
        // Both calls read rl_support_print, so they must come after initHeaderView.
        initListener();

        initPrintBar();

    }

    /**
     * Shows or hides the print bar only when a user is logged in, the stored print flag is "1" and
     * endTime is present; otherwise the bar keeps its layout default visibility.
     */
    private void initPrintBar() {
        if (App.getInstance().getUserInfo() == null){
            return;
        }
        String canPrintState = SharedPrefs.getString(SubjectStudyPrefKeys.getCanPrintStateKey(), "");
        if (!"1".equals(canPrintState)){
            return;
        }

        if (!TextUtils.isEmpty(endTime)){
            if (DateUtils.isAfter(DateUtils.getCurrentTime(), endTime)) {
                rl_support_print.setVisibility(View.GONE);
            }else {
                rl_support_print.setVisibility(View.VISIBLE);
                // Formats the deadline as month, day, hour and minute for the prompt text.
                String timeEn = DateUtils.formatTime(endTime,"MM月dd日 HH:mm");
                String content = "作业截止前（"+timeEn+"）支持打印，点击打印";
                tv_print_des.setText(content);
            }
        }
    }

    private void initHeaderView() {
        headerView = View.inflate(mContext, R.layout.header_check_yuwen,null);
        pepocount_score_tv = headerView.findViewById(R.id.pepocount_score_tv);
        yuwen_title = headerView.findViewById(R.id.yuwen_title);
        score_ll = headerView.findViewById(R.id.score_ll);
        flTheTitle = headerView.findViewById(R.id.fl_the_title);
        rl_support_print = headerView.findViewById(R.id.rl_support_print);
        tv_print_des = headerView.findViewById(R.id.tv_print_des);

    }

    private void initListener() {

        checkYuwenMindAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // taskId is passed along so the next screen can scope the chapter to this task.
                CheckYuwenMindEntity entity = (CheckYuwenMindEntity) adapter.getData().get(position);
                String id = entity.getId();
                String childName = entity.getName();
                Bundle bundle = new Bundle();
                bundle.putString("chapterId",id);
                bundle.putString("taskId",taskId);
                bundle.putString("name",childName);
                Intent intent = new Intent(mContext, CheckYuwenMindListActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        checkYuwenListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CheckYuwenListEntity entity = (CheckYuwenListEntity) adapter.getData().get(position);
                // Rows without a submit time are students who have not finished, so tapping them
                // does nothing, matching the adapter's undone rows.
                if (!TextUtils.isEmpty(entity.getSubmitTime())){
                    Intent intent = new Intent(CheckYuwenFragment.this, WebViewActivity.class);
                    intent.putExtra("url", TeacherUtils.apiUrl("taskReport/cbookTaskStudent?id="+exerciseId+"&studentId="+entity.getStudentId()));
                    intent.putExtra("isShare", false);
                    startActivity(intent);
                }
            }
        });

        rl_support_print.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击打印,进行判断
                if (TextUtils.isEmpty(endTime)){
                    return;
                }
                // Checked again at click time, because the bar may have been shown before the
                // deadline and the screen left open past it.
                if (DateUtils.isAfter(DateUtils.getCurrentTime(), endTime)) {
                    showToast("作业已过期");
                    return;
                }
                DownloadAndPrintDialog downloadAndPrintDialog = new DownloadAndPrintDialog(mContext);
                downloadAndPrintDialog.setCallback(new ValueCallback() {
                    @Override
                    public void call(Object data) {

                        // The callback must deliver a non-null String; "email" opens the email
                        // dialog with taskId and any other value goes to the presenter's share.
                        String type = (String) data;
                        if (type.equals("email")) {

                            EmailShareDialog emailShareDialog = new EmailShareDialog(mContext, "", "T", taskId);
                            emailShareDialog.show();

                        } else {
                            mPresenter.share(type);
                        }
                    }

                });

                downloadAndPrintDialog.show();
            }
        });
    }


    @Override
    @OnClick({R.id.yuwen_work_tv,R.id.mind_map_work,R.id.goto_work_list,R.id.question_top_list})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.yuwen_work_tv:
                // Student tab: shows the header title, completion text, student list and
                // statistics link, and hides the mind-map score row and list.
                score_ll_mind.setVisibility(View.GONE);
                pepocount_score_tv.setVisibility(View.VISIBLE);
                flTheTitle.setVisibility(View.VISIBLE);
                check_yuwen_rv.setVisibility(View.VISIBLE);
                goto_work_list.setVisibility(View.VISIBLE);
                check_mind_rv.setVisibility(View.GONE);
                yuwen_work_tv.setSelected(true);
                mind_map_work.setSelected(false);
                map_selected.setVisibility(View.GONE);
                yuwen_selected.setVisibility(View.VISIBLE);

                break;
            case R.id.mind_map_work:
                // Mind-map tab: the reverse of the case above, and the statistics link is hidden
                // as well.
                score_ll_mind.setVisibility(View.VISIBLE);
                flTheTitle.setVisibility(View.GONE);
                check_yuwen_rv.setVisibility(View.GONE);
                goto_work_list.setVisibility(View.GONE);
                check_mind_rv.setVisibility(View.VISIBLE);
                pepocount_score_tv.setVisibility(View.GONE);
                yuwen_work_tv.setSelected(false);
                mind_map_work.setSelected(true);
                map_selected.setVisibility(View.VISIBLE);
                yuwen_selected.setVisibility(View.GONE);
                break;
            case R.id.goto_work_list:
                EventLogger.recordEvent("YT_View_Statistics");
                // Opens the class-wide statistics page for exerciseId in WebViewActivity with
                // sharing off.
                Intent intent = new Intent(this,WebViewActivity.class);

                intent.putExtra("url", TeacherUtils.apiUrl("taskReport/cbookTask?id="+exerciseId));
                intent.putExtra("isShare", false);
                ThemeEventTracker.trackHomeworkStatistics("阅读"+bookName+"的以下文章");
                startActivity(intent);
                break;
            case R.id.question_top_list:
                EventLogger.recordEvent("Homework_Check_RankPage_YT_BtnClick");
                Bundle bundle = new Bundle();
                // The rank page takes exerciseId as its taskId parameter; the extra "themeyuwen"
                // and the book name go along in the same bundle.
                bundle.putString("url", TeacherUtils.getWebHost()+"/share/showTaskHonor?taskId="+exerciseId);
                bundle.putString("themeyuwen", "theme");
                bundle.putString("bookName", bookName);
                ThemeEventTracker.trackHomeworkRankings("阅读"+bookName+"的以下文章");
                gotoActivity(WebViewActivity.class,bundle);
                break;
        }
    }

    @Override
    public void showLoading() {
        ((BaseTeacherActivity)mContext).showLoadingDialog("加载中");
    }

    @Override
    public void dissLoading() {
        ((BaseTeacherActivity)mContext).dismissLoadingDialog();
    }

    @Override
    public void toast(String msg) {

    }

    @Override
    public void showNetError() {

    }

    @Override
    public void notifyList(List<CheckYuwenListEntity> list) {


        check_yuwen_rv.setPageData(list,0);
    }

    @Override
    public void notifyMindList(List<CheckYuwenMindEntity> list) {
        check_mind_rv.setPageData(list,0);
    }

    @Override
    public void setMindmapVisiable(boolean visiable) {
        // With no mind map, this hides its container, clears the student tab's selection and
        // underline and makes that tab unclickable.
        if (!visiable){
            mind_map_work_ll.setVisibility(View.GONE);
            yuwen_selected.setVisibility(View.GONE);
            yuwen_work_tv.setSelected(false);
            yuwen_work_tv.setClickable(false);
        }else {
            mind_map_work_ll.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setPepoCountAndAverageScore(String pepoCount, String score) {
        // Replaces the chapter count set in initViewsAndEvents with the rounded average score.
        yuwen_title.setText(TeacherUtils.toRoundedString(score));
        pepocount_score_tv.setText(pepoCount+"人完成");
    }

    @Override
    public String getTaskBaseId() {
        return taskBaseId;
    }

    @Override
    public void setEmptyView() {
        empty_rl.setVisibility(View.VISIBLE);
    }

    @Override
    public void setTaskId(String taskId) {
        this.taskId = taskId;
        // The statistics link is revealed once a task id is known.
        goto_work_list.setVisibility(View.VISIBLE);
    }

    @Override
    public void showRankListBtn(boolean show) {
        if (show){
            question_top_list.setVisibility(View.VISIBLE);
        }else {
            question_top_list.setVisibility(View.GONE);
        }
    }

    /**
     * Holds the last file handed to a share call; each share replaces it.
     */
    private File file;

    @Override
    public void shareQQ(String path) {
        file = new File(path);
        // Passes the file to ShareUtils.shareFile with a fixed target package and activity name,
        // so sharing goes straight to that app.
        ShareUtils.shareFile(mContext, file, "com.tencent.mobileqq",
                "com.tencent.mobileqq.activity.JumpActivity");

    }

    @Override
    public void shareWechat(String path) {
        file = new File(path);
        ShareUtils.shareFile(mContext, file, "com.tencent.mm",
                "com.tencent.mm.ui.tools.ShareImgUI");
    }
}
