/*
 * Shows a teacher the results of one themed reading assignment in two switchable tabs: a
 * per-student exercise list and a mind-map list. initViewsAndEvents reads the assignment from the
 * launching intent's extras and builds the toolbar title. It then inflates the list header and
 * sets up both lists, their click listeners and the print bar, in that order. The presenter fills
 * the lists and the header through the view callbacks further down. setTaskId supplies the task id
 * that mind-map item clicks and email sharing later read. Tapping the print bar opens a dialog
 * whose choice leads either to an email dialog or to mPresenter.share.
 */
package app.teacher.code.modules.arrangehw.yuwen;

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
import app.teacher.code.modules.checkwork.CheckYuwenListAdapter;
import app.teacher.code.modules.checkwork.CheckYuwenMindAdapter;
import app.teacher.code.modules.checkwork.CheckYuwenMindListActivity;
import app.teacher.code.modules.checkwork.CheckYuwenPresenter;
import app.teacher.code.modules.checkwork.YuwenReportContract;
import app.teacher.code.modules.listener.ValueCallback;
import com.common.code.utils.ShareUtils;
import app.teacher.code.modules.subjectstudy.datasource.SubjectStudyPrefKeys;
import app.teacher.code.modules.subjectstudy.dialog.DownloadAndPrintDialog;
import app.teacher.code.modules.subjectstudy.dialog.EmailShareDialog;
import app.teacher.code.modules.subjectstudy.statistics.ThemeEventTracker;
import app.teacher.code.view.ptr.PtrRecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.code.utils.DateUtils;
import com.common.code.utils.ListUtils;
import com.common.code.utils.event.EventLogger;
import com.elrira.library.utils.SharedPrefs;
import com.elrira.yuwen.teacher.R;

import java.io.File;
import java.util.List;

public class CheckYuwenNewActivity extends BaseTeacherActivity<YuwenReportContract.YuwenReportPresenter> implements YuwenReportContract.YuwenReportView {
    @BindView(R.id.check_mind_rv)
    PtrRecyclerView check_mind_rv;
    @BindView(R.id.check_yuwen_rv)
    PtrRecyclerView check_yuwen_rv;
    @BindView(R.id.mind_map_work)
    TextView mind_map_work;
    @BindView(R.id.question_top_list)
    TextView question_top_list;
    @BindView(R.id.yuwen_work_tv)
    TextView yuwen_work_tv;
    @BindView(R.id.yuwen_selected)
    View yuwen_selected;
    @BindView(R.id.map_selected)
    View map_selected;
    @BindView(R.id.goto_work_list)
    TextView goto_work_list;
    @BindView(R.id.empty_image)
    ImageView emptyImage;
    @BindView(R.id.empty_rl)
    RelativeLayout empty_rl;
    @BindView(R.id.score_ll_mind)
    RelativeLayout score_ll_mind;
    @BindView(R.id.mind_map_work_ll)
    View mind_map_work_ll;
    private List<String> bookNames;
    private String taskBaseId;
    /**
     * Keys every report web page opened from here: the per-student report, the ranking and the
     * statistics.
     */
    private String exerciseId;
    private String type;
    private String chapterNames;
    private String name;
    private String bookName;
    private int position;
    private CheckYuwenListAdapter checkYuwenListAdapter;
    private CheckYuwenMindAdapter checkYuwenMindAdapter;
    private File file;
    /**
     * Stays null until the presenter calls setTaskId. Mind-map item clicks and the email dialog
     * pass along whatever it holds at tap time.
     */
    private String taskId;

    /**
     * Both initPrintBar and the print tap require this to be non-empty. With no deadline extra,
     * the print bar is never shown or hidden here and tapping it does nothing.
     */
    private String endTime;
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
        // Requires the launching intent to carry extras, because the first getString below is
        // called on this bundle directly.
        Bundle bundle = getIntent().getExtras();
        taskBaseId = bundle.getString("taskBaseId");
        exerciseId = bundle.getString("exerciseId");
        type = bundle.getString("type");
        chapterNames = bundle.getString("chapterNames");
        name = bundle.getString("name");
        bookName = bundle.getString("bookName");
        // This is an unchecked cast, so the extra must hold a serializable List of String or be
        // absent.
        bookNames = (List<String>) bundle.getSerializable("bookNames");
        position = bundle.getInt("position");
        endTime = bundle.getString("endTime");

        yuwen_work_tv.setSelected(true);
        mind_map_work.setSelected(false);

        // For example, bookNames ["A","B"] gives 《A》《B》 followed by the report suffix. An empty or
        // null list falls back to the single bookName, which appears as "null" inside the brackets
        // if that extra is missing.
        StringBuilder bookNameBuilder = new StringBuilder();
        if (!ListUtils.isEmpty(bookNames)) {
            for (String s : bookNames) {
                bookNameBuilder.append("《" + s + "》");
            }
            initToolBar(bookNameBuilder.toString() + "语文主题学习报告");

        } else {
            initToolBar("《" + bookName + "》语文主题学习报告");
        }


        // Must run before the chapter parsing, initPrintBar and the adapter setup. yuwen_title,
        // rl_support_print, tv_print_des and headerView are all created here.
        initHeaderView();

        // chapterNames is a colon-separated list of segments, each a type followed by chapter
        // names, separated by commas. Only segments of type "1" set yuwen_title, to their chapter
        // count, and a later such segment overwrites an earlier one. For example, "1,A,B:2,C"
        // splits into ["1","A","B"] and ["2","C"], so the title becomes "2". A null chapterNames
        // throws on split and the catch sets "0".
        try {
            String[] splits = chapterNames.split(":");
            for (String content : splits) {
                String[] strings = content.split(",");
                StringBuilder builder = new StringBuilder();
                builder.append("阅读");

                for (int i = 1; i < strings.length; i++) {
                    builder.append("《" + strings[i] + "》");
                }
                builder.append("并测评");
                if ("1".equals(strings[0])) {
                    yuwen_title.setText(strings.length - 1 + "");
                }
            }
        } catch (Exception e) {
            yuwen_title.setText("0");
        }

        LinearLayoutManager layoutManager1 = new LinearLayoutManager(mContext);
        layoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(mContext);
        layoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        check_yuwen_rv.setLayoutManager(layoutManager1);
        check_mind_rv.setLayoutManager(layoutManager2);
        checkYuwenListAdapter = new CheckYuwenListAdapter(R.layout.check_exercise_item);
        check_yuwen_rv.setAdapter(checkYuwenListAdapter);
        // The header sits on the exercise list only, so the score, count and print bar disappear
        // with that list when the mind-map tab hides it.
        checkYuwenListAdapter.setHeaderView(headerView);
        checkYuwenMindAdapter = new CheckYuwenMindAdapter(R.layout.check_yuwen_mind_item);
        check_mind_rv.setAdapter(checkYuwenMindAdapter);
        check_yuwen_rv.setEmptyPtrHandler();
        check_mind_rv.setEmptyPtrHandler();
        check_yuwen_rv.setEmptyView("暂时没有同学完成任务");
        // Keeps the header shown above the empty view when no student has finished yet.
        checkYuwenListAdapter.setHeaderAndEmpty(true);
        // Runs after the adapters and the header exist, because the listeners are registered on
        // those objects.
        initListener();
        initPrintBar();
    }

    /**
     * Acts only when user info exists, the stored can-print flag is "1" and endTime is set. If any
     * check fails, the bar keeps the visibility from its layout. Past the deadline the bar is
     * hidden; otherwise it shows the deadline formatted as month, day and time.
     */
    private void initPrintBar() {
        if (null != App.getInstance().getUserInfo() && "1".equals(SharedPrefs.getString(SubjectStudyPrefKeys.getCanPrintStateKey(), "")) && !TextUtils.isEmpty(endTime)) {
            boolean after = DateUtils.isAfter(DateUtils.now(), endTime);
            if (after) {
                rl_support_print.setVisibility(View.GONE);
            } else {
                rl_support_print.setVisibility(View.VISIBLE);
                String substring = "作业截止前" + "（" + DateUtils.formatDate(endTime, "MM月dd日 HH:mm") + "）" + "支持打印，点击打印";
                tv_print_des.setText(substring);
            }

        }
    }

    TextView yuwen_title;
    TextView pepocount_score_tv;
    RelativeLayout score_ll;
    private View headerView;
    FrameLayout flTheTitle;

    private void initHeaderView() {
        headerView = View.inflate(mContext, R.layout.header_check_yuwen, null);
        pepocount_score_tv = (TextView) headerView.findViewById(R.id.pepocount_score_tv);
        yuwen_title = (TextView) headerView.findViewById(R.id.yuwen_title);
        score_ll = (RelativeLayout) headerView.findViewById(R.id.score_ll);
        flTheTitle = (FrameLayout) headerView.findViewById(R.id.fl_the_title);
        rl_support_print = headerView.findViewById(R.id.rl_support_print);
        tv_print_des = headerView.findViewById(R.id.tv_print_des);
    }

    private void initListener() {

        checkYuwenMindAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position parameter here is the adapter's data index and shadows the
                // activity's position field.
                CheckYuwenMindEntity item = (CheckYuwenMindEntity) adapter.getData().get(position);
                String chapterId = item.getId();
                String name = item.getName();
                Bundle bundle = new Bundle();
                bundle.putString("chapterId", chapterId);
                bundle.putString("taskId", taskId);
                bundle.putString("name", name);
                Intent intent = new Intent(mContext, CheckYuwenMindListActivity.class);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        checkYuwenListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(final BaseQuickAdapter adapter, View view, int position) {
                CheckYuwenListEntity item = (CheckYuwenListEntity) adapter.getData().get(position);
                // Rows with an empty or null submit time ignore the tap.
                if (!TextUtils.isEmpty(item.getSubmitTime())) {
                    Intent intent = new Intent(CheckYuwenNewActivity.this, WebViewActivity.class);
                    // For example, with exerciseId "e1" and student "s1" the path is
                    // taskReport/studentExerciseTheme?id=e1&studentId=s1, which
                    // TeacherUtils.apiUrl turns into the full address.
                    intent.putExtra("url", TeacherUtils.apiUrl("taskReport/studentExerciseTheme?id="
                            + exerciseId + "&studentId="
                            + item.getStudentId()));
                    intent.putExtra("isShare", false);
                    startActivity(intent);
                }

            }
        });
        rl_support_print.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The deadline is checked again at tap time because the page can stay open past
                // endTime after initPrintBar ran.
                if (!TextUtils.isEmpty(endTime)) {
                    boolean after = DateUtils.isAfter(DateUtils.now(), endTime);
                    if (after) {
                        showToast("作业已过期");
                    } else {
                        DownloadAndPrintDialog downloadAndPrintDialog = new DownloadAndPrintDialog(mContext);
                        downloadAndPrintDialog.setCallback(new ValueCallback() {
                            @Override
                            public void call(Object data) {
                                // The dialog's value is cast to String. "email" opens the email
                                // dialog with the current taskId, and any other value goes to the
                                // presenter's share unchanged.
                                String shareTo = (String) data;
                                if (shareTo.equals("email")) {
                                    EmailShareDialog emailShareDialog = new EmailShareDialog(mContext, "", "T", taskId);
                                    emailShareDialog.show();
                                } else {
                                    mPresenter.share(shareTo);
                                }
                            }
                        });
                        downloadAndPrintDialog.show();
                    }

                }
            }
        });
    }

    /**
     * The two tab cases mirror each other. Each shows its own list, selection marker and header
     * parts and hides the other tab's. A change to one case needs the opposite change in the
     * other, or both lists can end up visible or hidden together.
     */
    @Override
    @OnClick({R.id.yuwen_work_tv, R.id.mind_map_work, R.id.question_top_list, R.id.goto_work_list})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.mind_map_work:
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
            case R.id.yuwen_work_tv:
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
            case R.id.question_top_list:
                EventLogger.recordEvent("Homework_Check_RankPage_YT_BtnClick");
                Bundle bundle = new Bundle();
                // The ranking page is keyed by exerciseId and built on the web host directly,
                // unlike the report links that go through apiUrl.
                bundle.putString("url", TeacherUtils.getWebHost() + "/share/showTaskHonor?taskId=" + exerciseId);
                bundle.putString("themeyuwen", "theme");
                bundle.putString("bookName", bookName);
                ThemeEventTracker.trackHomeworkRankings("阅读" + bookName + "的以下文章");
                gotoActivity(WebViewActivity.class, bundle);
                break;
            case R.id.goto_work_list:
                EventLogger.recordEvent("YT_View_Statistics");

                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("url", TeacherUtils.apiUrl("taskReport/studentThemeStatistics?id=" + exerciseId));
                intent.putExtra("isShare", false);

                ThemeEventTracker.trackHomeworkStatistics("阅读" + bookName + "的以下文章");

                startActivity(intent);
                break;
        }

    }

    /**
     * Casts mContext, so this works only while mContext is a BaseTeacherActivity; the same holds
     * for dissLoading.
     */
    @Override
    public void showLoading() {
        ((BaseTeacherActivity) mContext).showLoadingDialog("加载中");
    }

    @Override
    public void dissLoading() {
        ((BaseTeacherActivity) mContext).dismissLoadingDialog();
    }

    @Override
    public void toast(String msg) {

    }

    @Override
    public void showNetError() {

    }

    @Override
    public void notifyList(List<CheckYuwenListEntity> data) {
        check_yuwen_rv.setPageData(data, 0);
    }

    @Override
    public void notifyMindList(List<CheckYuwenMindEntity> data) {
        check_mind_rv.setPageData(data, 0);
    }

    /**
     * Hiding the mind map also clears the exercise tab's selected state and marker and stops that
     * tab from taking taps. The visible branch restores only mind_map_work_ll, not those
     * exercise-tab changes.
     */
    @Override
    public void setMindmapVisiable(boolean visiable) {
        if (!visiable) {
            mind_map_work_ll.setVisibility(View.GONE);
            yuwen_selected.setVisibility(View.GONE);
            yuwen_work_tv.setSelected(false);
            yuwen_work_tv.setClickable(false);
        } else {
            mind_map_work_ll.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Replaces the chapter count that initViewsAndEvents put in yuwen_title with the rounded
     * average score, so after this call the header title holds the score.
     */
    @Override
    public void setPepoCountAndAverageScore(String peopleCount, String averageScore) {
        yuwen_title.setText(TeacherUtils.toRoundedString(averageScore));
        pepocount_score_tv.setText(peopleCount + "人完成");
    }

    @Override
    public String getTaskBaseId() {
        return taskBaseId;
    }

    @Override
    public void setEmptyView() {
        empty_rl.setVisibility(View.VISIBLE);
    }

    /**
     * Besides storing the id, this shows the statistics button, so that button appears once the
     * presenter has a task id.
     */
    @Override
    public void setTaskId(String taskId) {
        this.taskId = taskId;
        goto_work_list.setVisibility(View.VISIBLE);
    }

    @Override
    public void showRankListBtn(boolean isVisiable) {
        if (isVisiable) {
            question_top_list.setVisibility(View.VISIBLE);
        } else {
            question_top_list.setVisibility(View.GONE);
        }

    }

    /**
     * Keeps the File in the field and hands it to ShareUtils with a fixed app package and activity
     * name, so the share goes straight to that one app. shareWechat does the same with its own
     * target.
     */
    @Override
    public void shareQQ(String path) {
        file = new File(path);
        ShareUtils.shareFileToApp(mContext, file, "com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity");
    }

    @Override
    public void shareWechat(String path) {
        file = new File(path);
        ShareUtils.shareFileToApp(mContext, file, "com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
    }
}
