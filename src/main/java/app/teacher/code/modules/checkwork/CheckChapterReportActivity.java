/*
 * Shows one chapter's results: a header with the average score and the number of finishers, then
 * one row per student. initViewsAndEvents reads taskId and chapterName from the extras, titles the
 * toolbar and adds the header. The presenter fetches results using getmTaskId and passes them to
 * notifyList, which fills the list and recomputes the header. Only students whose submitted value
 * is 1 or 2 count toward the header and open a web result page when tapped. question_list opens
 * the web page for the whole task.
 */
package app.teacher.code.modules.checkwork;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.teacher.code.TeacherUtils;
import app.teacher.code.base.BaseTeacherActivity;
import app.teacher.code.datasource.entity.CheckBookAllReportEntity;
import app.teacher.code.modules.banner.WebViewActivity;
import app.teacher.code.view.ptr.PtrRecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elrira.yuwen.teacher.R;

import java.util.List;

/**
 * 查看章节报告
 */
public class CheckChapterReportActivity extends BaseTeacherActivity<CheckBookReportContract.CheckBookReportBasePresenter> implements CheckBookReportContract.CheckBookReportView {


    @BindView(R.id.mRecyclerView)
    PtrRecyclerView mRecyclerView;
    private String taskId;
    private String chapterName;
    private CheckChapterReportAdapter checkBookAllReportAdapter;
    private TextView exercise_title;
    private TextView exercise_content;
    @BindView(R.id.question_list)
    TextView question_list;

    @Override
    protected CheckBookReportContract.CheckBookReportBasePresenter createPresenter() {
        return new CheckBookReportPresenter();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.check_book_all_report_layout;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        Bundle bundle = getIntent().getExtras();
        // The extras must hold taskId, which CheckBookDetialActivity sets to the chapter's id.
        taskId = bundle.getString("taskId");
        chapterName = bundle.getString("chapterName");
        //初始化toolbar
        initToolBar("章节：" + chapterName);
        //添加header
        View header = View.inflate(this, R.layout.check_exercise_header, null);
        exercise_title = (TextView) header.findViewById(R.id.exercise_title);
        exercise_content = (TextView) header.findViewById(R.id.exercise_content);
        checkBookAllReportAdapter = new CheckChapterReportAdapter(R.layout.check_exercise_item);
        checkBookAllReportAdapter.setHeaderView(header);
        mRecyclerView.setAdapter(checkBookAllReportAdapter);
        // Keeps the header visible next to the empty view when there are no rows.
        checkBookAllReportAdapter.setHeaderAndEmpty(true);
        mRecyclerView.setEmptyPtrHandler();
        mRecyclerView.setEmptyView("暂时没有同学完成任务");
        initListener();
    }

    private void initListener() {
        checkBookAllReportAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CheckBookAllReportEntity item = (CheckBookAllReportEntity) adapter.getData().get(position);
                // submitted is compared as text. Only 1 and 2 count as finished, the same rule
                // notifyList uses for the header.
                String s = "" + item.getSubmitted();
                if("1".equals(s)||"2".equals(s)) {
                    Bundle bundle = new Bundle();
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append("webapp/bookBase/studentResult?");
                    stringBuilder.append("taskId=").append(taskId);
                    stringBuilder.append("&studentId=").append(item.getStudentId());
                    // The relative path, with its taskId and studentId query, is passed through
                    // TeacherUtils.apiUrl before going to WebViewActivity.
                    bundle.putString("url", TeacherUtils.apiUrl(stringBuilder.toString()));
                    gotoActivity(WebViewActivity.class, bundle);
                }

            }
        });
        question_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                StringBuilder stringBuilder = new StringBuilder();
                // Uses the same path scheme as the student page but without studentId, covering
                // the task as a whole.
                stringBuilder.append("webapp/bookBase/taskResult?");
                stringBuilder.append("taskId=").append(taskId);
                bundle.putString("url", TeacherUtils.apiUrl(stringBuilder.toString()));
                gotoActivity(WebViewActivity.class, bundle);
            }
        });
    }

    @Override
    public void onClick(View view) {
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
    public void toast(String msg) {

    }

    @Override
    public void showNetError() {

    }

    @Override
    public String getmTaskId() {
        return taskId;
    }

    @Override
    public void notifyList(List<CheckBookAllReportEntity> datas) {
        // The list is filled before the header is recomputed from the same datas.
        mRecyclerView.setPageData(datas, 0);
        //结构头部
        int successCount = 0;
        int countScore = 0;
        // The running sum is cast to int after each addition, dropping any fraction. For example,
        // finished scores of 80.5 and 90 give 80, then 170, and the average is 170 / 2 = 85.
        for (CheckBookAllReportEntity data : datas) {
            String s = "" + data.getSubmitted();
            if ("1".equals(s) || "2".equals(s)) {
                successCount++;
                countScore = (int) (countScore + data.getScore());
            }
        }
        // With no finishers the title shows -- instead of dividing by zero.
        if (successCount <= 0) {
            exercise_title.setText("--");
            exercise_content.setText(0 + "人完成");
        } else {
            // A total of zero or below shows 0 directly; otherwise the average uses integer
            // division and drops any remainder.
            if (countScore <= 0) {
                exercise_title.setText(0 + "");
                exercise_content.setText((successCount) + "人完成");
            } else {
                exercise_title.setText((countScore / successCount) + "");
                exercise_content.setText((successCount) + "人完成");
            }
        }
    }

}
