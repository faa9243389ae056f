/*
 * Shows a reading report for one task whose id, taskTBookReadId, comes from the intent extras. A
 * single outer PtrRecyclerView lists the items still to improve, and the report (progress arc,
 * counts, two tab labels, an inner student list and a footer link) is inflated once and added as
 * that list's header view, so the header is always at position 0. The presenter reads the id
 * through getTaskTBookReadId and pushes data back through refreshHeader, refreshStudentList,
 * refreshFooterList and showToBeEmpty. initHeader must run before initListener, because the
 * listeners use the views and the student adapter that initHeader creates.
 */
package app.teacher.code.modules.checkwork;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.teacher.code.base.BaseTeacherActivity;
import app.teacher.code.datasource.entity.CheckLangduResult;
import app.teacher.code.modules.banner.WebViewActivity;
import app.teacher.code.view.ColorArcProgressBar;
import app.teacher.code.view.ptr.PtrRecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.code.utils.ListUtils;
import com.elrira.yuwen.teacher.R;

import java.util.List;

public class CheckLangduWordActivity extends BaseTeacherActivity<StudentListContract.Presenter> implements StudentListContract.View2 {
    PtrRecyclerView footer_recyclerview;

    TextView improve_tv, finish_tv, growthRate_tv;
    RecyclerView m_recyclerview;
    ColorArcProgressBar colorArcProgressBar;
    TextView progress_tv;
    TextView done_tv;
    private String taskTBookReadId;
    private CheckLangduWordStudentAdapter ceckLangduWordStudentAdapter;
    private CheckLangduImproveAdapter checkLangduImproveAdapter;
    private TextView improve_footer_tv;
    private View footer_all_ll;
    private View footer_line;
    private String webUrl;

    @Override
    protected StudentListContract.Presenter createPresenter() {
        return new StudentListPresenter();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.check_langdu_word_layout;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        // Without extras, taskTBookReadId stays null and getTaskTBookReadId hands null to the
        // presenter.
        Bundle arguments = getIntent().getExtras();
        if (arguments != null) {
            taskTBookReadId = arguments.getString("taskTBookReadId");
        }
        // The title stays blank until refreshHeader sets it from the chapter name.
        initToolBar("");
        // initHeader has to come first: initListener dereferences finish_tv, improve_tv,
        // footer_all_ll and the student adapter, which are all null until initHeader assigns them.
        initHeader();
        initFooter();
        initListener();
    }

    private void initListener() {
        finish_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selecting one tab restyles it blue with white text and greys out the other, so
                // exactly one label looks active.
                finish_tv.setBackgroundResource(R.drawable.shape_gradiant_blue_20corner);
                finish_tv.setTextColor(0xFFFFFFFF);
                improve_tv.setBackgroundResource(R.drawable.shape_f3f5f8_20corner);
                improve_tv.setTextColor(Color.parseColor("#A4A9B4"));
                // Position 0 is the header view that holds the report.
                footer_recyclerview.getRecyclerView().scrollToPosition(0);
            }
        });
        improve_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                improve_tv.setBackgroundResource(R.drawable.shape_gradiant_blue_20corner);
                improve_tv.setTextColor(0xFFFFFFFF);
                finish_tv.setBackgroundResource(R.drawable.shape_f3f5f8_20corner);
                finish_tv.setTextColor(Color.parseColor("#A4A9B4"));
                // Position 1 is the first row after the header, so this jumps past the whole
                // report to the start of the list of items to improve.
                footer_recyclerview.getRecyclerView().scrollToPosition(1);
            }
        });
        ceckLangduWordStudentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The row's entity is read straight from the inner adapter's data list at the
                // clicked position.
                CheckLangduResult.TaskStudentEntity entity = (CheckLangduResult.TaskStudentEntity) adapter.getData().get(position);
                // Only a student whose state is "1" opens the detail screen; any other state,
                // including null, shows a toast instead. Putting the constant first keeps a null
                // state from throwing.
                if ("1".equals(entity.getState())){
                    Bundle bundle = new Bundle();
                    bundle.putString("taskTBookReadId", taskTBookReadId);
                    bundle.putString("studentId", entity.getStudentId());
                    bundle.putString("studentName", entity.getStudentName());
                    gotoActivity(CheckLangduWordStudentActivity.class, bundle);
                }else {
                    showToast("该同学尚未完成任务");
                }
            }
        });
        footer_all_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // webUrl is null until refreshHeader has run, so a tap before the data arrives
                // does nothing.
                if(!TextUtils.isEmpty(webUrl)){
                    Bundle b = new Bundle();
                    b.putString("url", webUrl);
                    gotoActivity(WebViewActivity.class, b);
                }
            }
        });
    }

    private void initHeader() {
        footer_recyclerview = findViewById(R.id.footer_recyclerview);
        checkLangduImproveAdapter = new CheckLangduImproveAdapter(R.layout.check_langdu_improve_item);
        footer_recyclerview.setEmptyPtrHandler();
        footer_recyclerview.setAdapter(checkLangduImproveAdapter);
        // Lets the header stay visible when the empty view is shown, so the report remains on
        // screen after showToBeEmpty(true).
        checkLangduImproveAdapter.setHeaderAndEmpty(true);
        // Inflated without a parent; it only gets attached when addHeaderView adds it to the outer
        // adapter below.
        View header_view = View.inflate(this, R.layout.check_langdu_word_header, null);
        colorArcProgressBar = header_view.findViewById(R.id.colorArcProgressBar);
        progress_tv = header_view.findViewById(R.id.progress_tv);
        finish_tv = header_view.findViewById(R.id.finish_tv);
        growthRate_tv = header_view.findViewById(R.id.growthRate_tv);
        improve_tv = header_view.findViewById(R.id.improve_tv);
        done_tv = header_view.findViewById(R.id.done_tv);
        m_recyclerview = header_view.findViewById(R.id.m_recyclerview);
        footer_all_ll = header_view.findViewById(R.id.footer_all_ll);
        footer_line = header_view.findViewById(R.id.footer_line);
        improve_footer_tv = header_view.findViewById(R.id.improve_footer_tv);
        ceckLangduWordStudentAdapter = new CheckLangduWordStudentAdapter(R.layout.check_langdu_student_item);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false);
        m_recyclerview.setLayoutManager(layoutManager);
        m_recyclerview.setAdapter(ceckLangduWordStudentAdapter);
        // Added after the outer adapter is set, which places the whole report at adapter position
        // 0.
        checkLangduImproveAdapter.addHeaderView(header_view);
    }

    private void initFooter() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public String getTaskTBookReadId() {
        return taskTBookReadId;
    }

    @Override
    public void refreshStudentList(List<CheckLangduResult.TaskStudentEntity> list) {
        // With a null or empty list, the inner adapter gets an empty view carrying a message, and
        // setNewData(null) clears any earlier rows so that this view is shown.
        if(ListUtils.isEmpty(list)){
            View emptyView = View.inflate(this, R.layout.task_empty_view, null);
            TextView textView = emptyView.findViewById(R.id.tv_des);
            textView.setText("暂时没有同学完成任务");
            ceckLangduWordStudentAdapter.setEmptyView(emptyView);
            ceckLangduWordStudentAdapter.setNewData(null);
        }else {
            ceckLangduWordStudentAdapter.setNewData(list);
        }
    }

    @Override
    public void refreshFooterList(List<CheckLangduResult.ToBePromotedEntity> list) {
        // Goes through the PtrRecyclerView's own setData rather than the adapter, unlike the
        // student list.
        footer_recyclerview.setData(list);
    }

    @Override
    public void refreshHeader(CheckLangduResult.CheckLangduData checkWorkBean) {
        // Replaces the blank title from initViewsAndEvents with the chapter name in book-title
        // brackets.
        initToolBar("《"+checkWorkBean.getChapterName()+"》朗读报告");
        // The compliance rate drives both the arc and the text in its centre.
        colorArcProgressBar.setProgress(checkWorkBean.getComplianceRate(), 0);
        finish_tv.setText("完成情况" + checkWorkBean.getFinishCount() + "/" + checkWorkBean.getTotalCount());
        done_tv.setText("完成情况（共" + checkWorkBean.getFinishCount() + "人完成）");
        improve_tv.setText("待提升" + checkWorkBean.getToBePromotedCount());
        improve_footer_tv.setText("待提升(共" + checkWorkBean.getToBePromotedCount() + "道）");
        progress_tv.setText("" + checkWorkBean.getComplianceRate());
        webUrl = checkWorkBean.getFeUrl();
        String rate = checkWorkBean.getGrowthRate();
        // The growth label is hidden when the rate is null, empty or exactly the string "0". A
        // rate of "12" shows "12%", while "0.0" is not equal to "0" and still shows as "0.0%".
        if (!TextUtils.isEmpty(rate) && !"0".equals(rate)) {
            growthRate_tv.setVisibility(View.VISIBLE);
            growthRate_tv.setText(rate +"%");
        } else {
            growthRate_tv.setVisibility(View.GONE);
        }
    }

    @Override
    public void showToBeEmpty(boolean isToBeEmpty, String toBeEmptyStr) {
        // When true, the outer list gets an empty view with the caller's text and its data is
        // cleared. When false, the footer link, the improve tab and the divider line are hidden
        // instead.
        if(isToBeEmpty){
            View emptyView = View.inflate(this, R.layout.task_empty_view, null);
            TextView textView = emptyView.findViewById(R.id.tv_des);
            textView.setText(toBeEmptyStr);
            checkLangduImproveAdapter.setEmptyView(emptyView);
            checkLangduImproveAdapter.setNewData(null);
        }else {
            footer_all_ll.setVisibility(View.GONE);
            improve_tv.setVisibility(View.GONE);
            footer_line.setVisibility(View.GONE);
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
}
