/*
 * Runs the reading-evaluation screen, with a current-period tab listing classes and a history tab
 * showing records per class. initViewsAndEvents builds every adapter, header and footer first, and
 * the presenter then pushes data back through the view callbacks. active fills the class list,
 * bindHistoryClass and bindHistoryList fill the history tab, and bindClassInfoData opens the
 * dialog for adding a class. headerAdapter.choose_index is shared state between the two history
 * callbacks, and forwardPath, read once at start, feeds analytics and the success screen.
 * Scrolling the root view fades the title bar in.
 */
package app.teacher.code.modules.evaluate;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.teacher.code.TeacherUtils;
import app.teacher.code.analytics.AnalyticsTracker;
import app.teacher.code.base.BaseTeacherActivity;
import app.teacher.code.datasource.entity.ClassInfoEntity;
import app.teacher.code.datasource.entity.EnumEntity;
import app.teacher.code.datasource.entity.EvaluationHistoryListResults;
import app.teacher.code.datasource.entity.EvaluationToastResult;
import app.teacher.code.datasource.entity.ReadtEvaluationEntityResults;
import app.teacher.code.modules.banner.WebViewActivity;
import app.teacher.code.modules.subjectstudy.view.ScrollViewScrollChange;
import app.teacher.code.view.dialog.AssessmentDescDialog;
import app.teacher.code.view.dialog.CommonTipsDialog;
import app.teacher.code.view.dialog.GradeAndClassDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.code.utils.DensityUtils;
import com.common.code.utils.ListUtils;
import com.elrira.library.utils.SharedPrefs;
import com.elrira.yuwen.teacher.R;

import java.net.URLDecoder;
import java.util.List;

/**
 * Uses the presenter from createPresenter as mPresenter, so every load call here goes through
 * ReadEvaluatePresenterImpl.
 */
public class ReadEvaluateActivity extends BaseTeacherActivity<ReadEvaluateContract.ReadEvaluatePresenter>
        implements ReadEvaluateContract.ReadEvaluateView {

    @BindView(R.id.vStatus)
    View vStatus;
    @BindView(R.id.root)
    ScrollViewScrollChange root;
    @BindView(R.id.empty_view)
    View empty_view;
    @BindView(R.id.recyclerView)
    RecyclerView rv_1;
    @BindView(R.id.recyclerView2)
    RecyclerView rv_2;
    @BindView(R.id.tv_tab_1)
    TextView tv_tab_1;
    @BindView(R.id.tv_tab_2)
    TextView tv_tab_2;
    @BindView(R.id.tv_tab_single)
    TextView tv_tab_single;
    @BindView(R.id.ll_tab_empty)
    View ll_tab_empty;

    @BindView(R.id.title_bar)
    View title_bar;
    @BindView(R.id.tv_title)
    View tv_title;
    @BindView(R.id.tv_desc)
    View tv_desc;
    @BindView(R.id.message_content)
    TextView message_content;

    // 本期测评
    View header1;
    /**
     * ll_example and tv_time live inside header1, so they exist only after initViewsAndEvents has
     * inflated it.
     */
    View ll_example;
    TextView tv_time;
    // 本学年测评
    View header2;
    private View history_ll;
    /**
     * Three-column grid of the year's classes; the item at headerAdapter.choose_index is the one
     * whose history is shown.
     */
    RecyclerView rv_header;
    RecyclerView history_footer_rv; // 历史测评

    int show100_height; // 多少高度时alpha为255

    private ClassAdapter classAdapter;
    private HeaderClassAdapter headerAdapter;
    private ReadEvaluationHistoryAdapter historyAdapter;
    // 历史测评
    private ReadEvaluationHistoryAdapter historyFooterAdapter;
    /**
     * curr_empty_view, history_ll and history_footer_rv all belong to the footer of
     * historyAdapter, not to the activity layout itself.
     */
    private View curr_empty_view;

    private GradeAndClassDialog gradeAndClassDialog;
    /**
     * Names where the screen was opened from; it is never null after initViewsAndEvents and is
     * passed to analytics and to gotoSuccess.
     */
    private String forwardPath;

    @Override
    protected ReadEvaluateContract.ReadEvaluatePresenter createPresenter() {
        return new ReadEvaluatePresenterImpl(mContext);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.read_evaluate_activity;
    }

    @Override
    protected View getLoadingTargetView() {
        // The loading indicator covers the scrolling root, so the title bar stays usable while
        // data loads.
        return root;
    }

    @Override
    protected void initViewsAndEvents() {
        vStatus.setVisibility(View.GONE);
        Bundle extras = getIntent().getExtras();
        if (null != extras) {
            // The extra arrives URL-encoded; it is decoded below only when present.
            forwardPath = extras.getString("forwardPath");
        }
        if (TextUtils.isEmpty(forwardPath)) {
            // A fixed label replaces a missing or empty source so analytics never receives an
            // empty value.
            forwardPath = "其他来源";
        } else {
            try {
                // If decoding throws, the exception is caught and forwardPath keeps its raw
                // encoded value.
                forwardPath = URLDecoder.decode(forwardPath, "utf-8");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        classAdapter = new ClassAdapter();
        header1 = getLayoutInflater().inflate(R.layout.header_evaluate_current, null);
        tv_time = (TextView) header1.findViewById(R.id.tv_time);
        ll_example = header1.findViewById(R.id.ll_example);
        // The example link and the add-class footer use the activity's own onClick through
        // setOnClickListener(this), because they are inflated by hand and not bound by the
        // annotation.
        ll_example.setOnClickListener(this);
        // 添加班级footer

        View footerView = getLayoutInflater().inflate(R.layout.item_footer_add_evaluate_class, null);
        footerView.setOnClickListener(this);
        classAdapter.addHeaderView(header1);
        classAdapter.addFooterView(footerView);
        rv_1.setAdapter(classAdapter);
        rv_1.setLayoutManager(new LinearLayoutManager(mContext));

        classAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                final ReadtEvaluationEntityResults.classInfo classInfo = (ReadtEvaluationEntityResults.classInfo) adapter.getData().get(position);
                // Both the report link and the right button lead to the same report or no-report
                // path. Nothing happens unless the class has evaluation opened (isOpenEval).
                switch (view.getId()) {
                    // 查看测评报告
                    case R.id.ll_check_report:
                    case R.id.ll_right: {
                        if (classInfo.isOpenEval()) { // 有权限
                            // A done count of zero means no report exists yet. Analytics then
                            // records whether the class has students at all, and a tips dialog's
                            // button sends the teacher to the notice page instead.
                            if (classInfo.getDoneNum() == 0) {  // 暂无测评报告
                                if (classInfo.getStudentCount() > 0) {
                                    AnalyticsTracker.trackEvaluationPresentation("有学生没报告");
                                } else {
                                    AnalyticsTracker.trackEvaluationPresentation("没学生没报告");
                                }
                                AnalyticsTracker.trackEvaluationPresentation("");
                                new CommonTipsDialog.CommonTipsDialogBuilder(mContext)
                                        .withTitle("暂无报告")
                                        .withIconRes(R.drawable.notice_img)
                                        .withCenterContent(true)
                                        .withContent("该班级还没有学生完成测评\n建议老师通知学生尽快完成")
                                        .withButtonText("通知学生测评")
                                        .withClickListener(new CommonTipsDialog.CommonTipsClickListener() {
                                            @Override
                                            public void onButtonClick(Dialog dialog) {
                                                dialog.dismiss();
                                                gotoNotice("" + classInfo.getClassId());
                                            }
                                        }).create().show();
                            } else {
                                AnalyticsTracker.trackEvaluationPresentation("有报告");
                                // The IDs are turned into strings by concatenation, so a numeric
                                // zero becomes "0" in the report URL.
                                gotoReport("" + classInfo.getClassId(), classInfo.getActivityId() + "");
                            }
                        }

                    }
                    break;
                    case R.id.ll_left: { //通知测评
                        if (classInfo.isOpenEval()) { // 有权限
                            gotoNotice("" + classInfo.getClassId());
                        }
                    }
                    break;
                }
            }
        });


        header2 = getLayoutInflater().inflate(R.layout.header_evaluate_class, null);
        rv_header = (RecyclerView) header2.findViewById(R.id.rv_header);
        // 本学年 班级测评
        rv_header.setLayoutManager(new GridLayoutManager(mContext, 3));
        headerAdapter = new HeaderClassAdapter();
        rv_header.setAdapter(headerAdapter);

        // 本学年 班级测评历史记录
        historyAdapter = new ReadEvaluationHistoryAdapter();
        // header2 holds the class grid, so the history list scrolls together with the class
        // selector above it.
        historyAdapter.addHeaderView(header2);
        // 数据为空时仍显示header和footer
        historyAdapter.setHeaderFooterEmpty(true, true);

        // 历史测评
        View historyFooter = View.inflate(this, R.layout.ceping_history_footer, null);
        curr_empty_view = historyFooter.findViewById(R.id.curr_empty_view);

        history_ll = historyFooter.findViewById(R.id.history_ll);
        history_footer_rv = (RecyclerView) historyFooter.findViewById(R.id.history_footer_rv);
        // The footer carries a nested RecyclerView for older records and the empty view for the
        // current year, so both stay below the current-year items.
        historyAdapter.addFooterView(historyFooter);
        historyFooterAdapter = new ReadEvaluationHistoryAdapter();
        history_footer_rv.setLayoutManager(new LinearLayoutManager(mContext));
        history_footer_rv.setAdapter(historyFooterAdapter);
        //历史测评点击之后查看报告
        historyFooterAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Each history list reads from its own adapter's data, so a tap in the footer list
                // never indexes into historyAdapter.
                EvaluationHistoryListResults.EvaluationHistoryEntity evaluationHistoryEntity = historyFooterAdapter.getData().get(position);
                gotoReport(evaluationHistoryEntity.getClassId() + "", evaluationHistoryEntity.getActivityId() + "");
            }
        });

        rv_2.setLayoutManager(new LinearLayoutManager(mContext));
        rv_2.setAdapter(historyAdapter);

        historyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                EvaluationHistoryListResults.EvaluationHistoryEntity evaluationHistoryEntity = historyAdapter.getData().get(position);
                gotoReport(evaluationHistoryEntity.getClassId() + "", evaluationHistoryEntity.getActivityId() + "");
            }
        });


        // The fade distance is 170dp turned into pixels; at density 2 that is 340px.
        show100_height = DensityUtils.dpToPx(this, 170f);

        // The title bar starts fully transparent before any scroll event arrives.
        showTitleByAlpha(0);
        root.setScrollViewListener(new ScrollViewScrollChange.OnScrollChangeListener() {
            @Override
            public void onScrollChanged(ScrollViewScrollChange scrollView, int x, int y, int oldx, int oldy) {
                // Integer math gives a 0 to 255 alpha. With 340px as the limit, y = 170 gives
                // 170*255/340 = 127, and y = 400 gives 300, which is clamped to 255.
                int alpha = y * 255 / show100_height;
                if (alpha > 255)
                    alpha = 255;
                showTitleByAlpha(alpha);
            }
        });

        // When the screen is opened from the dialog source ("弹窗"), the intro dialog is skipped.
        // Otherwise it is shown only while the stored "ceping_first" flag is still true, and the
        // flag is then cleared so later visits skip it.
        if (!"弹窗".equals(forwardPath)) {
            if (SharedPrefs.getBoolean("ceping_first", true)) {
                openCepingDialog();
                SharedPrefs.putBoolean("ceping_first", false);
            }
        }
    }

    /**
     * 更改title bar 背景 和 文字 颜色
     *
     * @param alpha 0-255
     */
    private void showTitleByAlpha(int alpha) {
        // Backgrounds take an integer alpha from 0 to 255, while View.setAlpha takes a float from
        // 0 to 1, hence the division by 255f for the title text.
        title_bar.getBackground().setAlpha(alpha);
        tv_desc.getBackground().setAlpha(alpha);
        tv_title.setAlpha(alpha / 255f);
    }

    @Override
    @OnClick({R.id.iv_title_bar_left, R.id.tv_tab_1, R.id.tv_tab_2, R.id.tv_desc})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_bar_left: {
                // Matches the back arrow, one of the ids bound through @OnClick.
                popBackStack();
            }
            break;
            // Reached only through the listener set on ll_example in initViewsAndEvents, since
            // this id is not in the annotation list.
            case R.id.ll_example: {// 测评范例
                Bundle bundle = new Bundle();
                bundle.putString("url", TeacherUtils.resourceUrl("nwebapp/evaluaTeaSubject"));
                gotoActivity(WebViewActivity.class, bundle);
            }
            break;
            case R.id.tv_desc: {
                openCepingDialog();
            }
            break;
            // Reached through the add-class footer's listener. It only asks the presenter for
            // class info; the dialog opens later in bindClassInfoData.
            case R.id.footer: {
                AnalyticsTracker.trackEvaluationAddClass("");
                mPresenter.loadClassInfo();
            }
            break;
            case R.id.tv_tab_1: {
                showCurrentTab();
            }
            break;
            case R.id.tv_tab_2: {
                showHistoryTab();
            }
            break;
        }
    }

    /**
     * Created lazily on first use and reused afterwards, so the first-visit display and tv_desc
     * taps show the same dialog instance.
     */
    AssessmentDescDialog cePingDescDialog;

    private void openCepingDialog() {
        if (null == cePingDescDialog)
            cePingDescDialog = new AssessmentDescDialog(this);
        cePingDescDialog.show();
    }

    @Override
    public String setDefinedSensorTitle() {
        return getString(R.string.read_evalute_title);
    }

    @Override
    public void active(ReadtEvaluationEntityResults.Stub data) {
        // Assumes initViewsAndEvents has already inflated header1; tv_time is null before that.
        tv_time.setText(data.getDateInfo());
        List<ReadtEvaluationEntityResults.classInfo> classVoList = data.getClassVoList();
        if (!ListUtils.isEmpty(classVoList)) {
            // Analytics records whether any class exists, together with the entry source. The list
            // is made visible only when there are classes to show.
            AnalyticsTracker.trackReadEvaluation("有班级", forwardPath);
            rv_1.setVisibility(View.VISIBLE);
            classAdapter.setNewData(classVoList);
        } else {
            AnalyticsTracker.trackReadEvaluation("无班级", forwardPath);
        }
    }

    /**
     * 绑定年班级列表
     */
    @Override
    public void bindHistoryClass(List<ClassInfoEntity> data) {
        // Resets the selection to index 0 first, so it falls back to the first class when no item
        // is flagged as chosen. The loop then picks the first flagged item only.
        headerAdapter.choose_index = 0; //默认第一项
        headerAdapter.setNewData(data);

        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isChoose()) {
                headerAdapter.choose_index = i;
                break;
            }
        }
        headerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap on the class already selected does nothing. choose_index is not changed
                // here; bindHistoryList moves it with the index passed along.
                if (position != headerAdapter.choose_index) {
                    List<ClassInfoEntity> data = headerAdapter.getData();
                    mPresenter.loadHistoryList(data.get(position).getId(), true, position);
                }
            }
        });
    }

    /**
     * 任意点击班级之后 重新绑定历史测评记录
     *
     * @param index 点击的index
     */
    @Override
    public void bindHistoryList(EvaluationHistoryListResults.EvaluationHistoryData data, int index) {
        // The selection moves even when data is null. index must be a valid position in the class
        // list, or get throws.
        List<ClassInfoEntity> classes = headerAdapter.getData();
        //change the item which selected to normal status.
        classes.get(headerAdapter.choose_index).setChoose(false);
        classes.get(index).setChoose(true);
        headerAdapter.choose_index = index;
        headerAdapter.notifyDataSetChanged();

        if (data != null) {
            List<EvaluationHistoryListResults.EvaluationHistoryEntity> currentYear = data.getCurrentYear();
            List<EvaluationHistoryListResults.EvaluationHistoryEntity> history = data.getHistory();

            // The current year fills the main history list; when it is empty, the list is cleared
            // and the footer's empty view is shown instead.
            if (!ListUtils.isEmpty(currentYear)) {
                historyAdapter.setNewData(currentYear);
                curr_empty_view.setVisibility(View.GONE);
            } else {
                historyAdapter.setNewData(null);
                curr_empty_view.setVisibility(View.VISIBLE);
            }

            // Older records go to the nested footer list, and the footer's title row (history_ll)
            // is hidden whenever there are none.
            if (!ListUtils.isEmpty(history)) {
                history_footer_rv.setVisibility(View.VISIBLE);
                history_ll.setVisibility(View.VISIBLE);
                historyFooterAdapter.setNewData(history);
            } else {
                history_footer_rv.setVisibility(View.GONE);
                history_ll.setVisibility(View.GONE);
                curr_empty_view.setVisibility(View.GONE);
                if (ListUtils.isEmpty(currentYear))
                    historyAdapter.setNewData(currentYear);
            }

        }

    }


    /**
     * 创建新班级  加入测评
     */
    @Override
    public void bindClassInfoData(List<EnumEntity> data) {
        // A new dialog is built on each call with the latest grade and class options, replacing
        // any earlier reference.
        gradeAndClassDialog = new GradeAndClassDialog(this, data, new GradeAndClassDialog.OnClassSelectedListener() {
            @Override
            public void onClassSelected(int type, String classId, String className) {
                // Only a successful create reloads the evaluation data, and the success screen
                // opens only when a class name came back.
                if (GradeAndClassDialog.TYPE_CREATED == type) { //创建成功
                    mPresenter.loadEvaluateData();
                    if (!TextUtils.isEmpty(className)) {
                        gotoSuccess(className, classId, "创建成功", "测评班级创建成功");
                    }
                }
            }
        });
        gradeAndClassDialog.show();
    }

    /**
     * 显示左侧Tab
     */
    @Override
    public void showCurrentTab() {
        // Runs only when the current list is hidden, so repeated calls do not restyle the tabs.
        // The active tab gets dark text and a clear background, the other tab gray text and a card
        // shape.
        if (rv_1.getVisibility() != View.VISIBLE) {
            tv_tab_1.setTextColor(getResources().getColor(R.color.textColor333));
            tv_tab_2.setTextColor(getResources().getColor(R.color.textColor999));
            tv_tab_1.setBackgroundColor(Color.TRANSPARENT);
            tv_tab_2.setBackgroundResource(R.drawable.card_r);
            rv_1.setVisibility(View.VISIBLE);
            rv_2.setVisibility(View.GONE);
        }
    }

    /**
     * 显示右侧Tab
     */
    public void showHistoryTab() {
        // Mirrors showCurrentTab, with the left tab receiving the card shape. The check on rv_2
        // makes repeated taps a no-op.
        if (rv_2.getVisibility() != View.VISIBLE) {
            tv_tab_2.setTextColor(getResources().getColor(R.color.textColor333));
            tv_tab_1.setTextColor(getResources().getColor(R.color.textColor999));
            tv_tab_2.setBackgroundColor(Color.TRANSPARENT);
            tv_tab_1.setBackgroundResource(R.drawable.card_l);
            rv_2.setVisibility(View.VISIBLE);
            rv_1.setVisibility(View.GONE);
        }
    }

    /**
     * 显示单个Tab
     */
    @Override
    public void showTabSingle(int isClassValidate) {
        // Runs only once, the first time the single tab appears. A value of 1 shows the
        // current-period list; any other value shows the history list.
        if (tv_tab_single.getVisibility() != View.VISIBLE) {
            tv_tab_single.setVisibility(View.VISIBLE);
            tv_tab_1.setVisibility(View.GONE);
            tv_tab_2.setVisibility(View.GONE);
            if (isClassValidate == 1) {
                tv_tab_single.setText("本期测评");
                rv_1.setVisibility(View.VISIBLE);
                rv_2.setVisibility(View.GONE);
            } else {
                tv_tab_single.setText("历史测评");
                rv_1.setVisibility(View.GONE);
                rv_2.setVisibility(View.VISIBLE);
            }
        }
    }

    public void gotoReport(String classId, String activityId) {
        Bundle bundle = new Bundle();
        // The IDs are appended as raw query parameters to the report page path before resourceUrl
        // resolves it.
        bundle.putString("url", TeacherUtils.resourceUrl("nwebapp/teacherEvaluationReport?classId="
                + classId + "&activityId=" + activityId));
        gotoActivity(WebViewActivity.class, bundle);
    }

    public void gotoNotice(String classId) {
        Bundle bundle = new Bundle();
        bundle.putString("url", TeacherUtils.resourceUrl("nwebapp/evaluaTeaShare/app/1"));
        gotoActivity(WebViewActivity.class, bundle);
    }

    public void showSuccessDialog() {
        new CommonTipsDialog.CommonTipsDialogBuilder(mContext)
                .withTitle("预约成功")
                .withContent("恭喜您预约成功，测评开放后，将短信提醒您通知学生完成测评～")
                .withButtonText("好的").withClickListener(new CommonTipsDialog.CommonTipsClickListener() {
            @Override
            public void onButtonClick(Dialog dialog) {
                dialog.dismiss();
            }
        }).create().show();
    }

    @Override
    public void showEmptyView() {
        // Both the page-level empty view and the tab-area placeholder are shown together.
        empty_view.setVisibility(View.VISIBLE);
        ll_tab_empty.setVisibility(View.VISIBLE);
    }

    @Override
    public int defaultThemeId() {
        return R.drawable.shape_primary_color;
    }

    @Override
    public void initMessage(EvaluationToastResult.EvaluationToastData toast) {

        // A null toast, or one with empty text, hides the message line altogether.
        if (null != toast) {
            String toastContent = toast.getToast();
            final String url = toast.getUrl();
            if (!TextUtils.isEmpty(toastContent)) {
                // Places the message 115dp below the top with 15dp side margins and a fixed 25dp
                // height, replacing any layout parameters from the XML.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(mContext, 25f));
                layoutParams.topMargin = DensityUtils.dpToPx(mContext, 115f);
                layoutParams.leftMargin = DensityUtils.dpToPx(mContext, 15f);
                layoutParams.rightMargin = DensityUtils.dpToPx(mContext, 15f);
                message_content.setLayoutParams(layoutParams);

                message_content.setText("" + toastContent);
                // A TextView only scrolls a marquee while it is selected, so this starts scrolling
                // when the layout uses marquee ellipsizing.
                message_content.setSelected(true);
                message_content.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The url is captured when the toast arrives, and a tap with an empty url
                        // does nothing.
                        if (!TextUtils.isEmpty(url)) {
                            Bundle bundle = new Bundle();
                            bundle.putString("url", url);
                            gotoActivity(WebViewActivity.class, bundle);
                        }
                    }
                });
            } else {
                message_content.setVisibility(View.GONE);
            }
        } else {
            message_content.setVisibility(View.GONE);
        }
    }

    private void gotoSuccess(String className, String classId, String title, String forwardPath_2) {
        Bundle bundle = new Bundle();
        bundle.putString("className", className);
        bundle.putString("title", title);
        bundle.putString("classId", classId);
        // A banner entry source is passed on unchanged. For any other source, the caller's label
        // forwardPath_2 is sent instead.
        if ("测评运营banner".equals(forwardPath))
            bundle.putString("forwardPath", forwardPath);
        else
            bundle.putString("forwardPath", forwardPath_2);
        gotoActivity(CreateClassSuccessActivity.class, bundle);
    }
}
