/*
 * Shows one student's results for a task set: a header with the class progress text and the
 * student's average score, followed by a list of the student's tasks. All inputs arrive as string
 * extras from the class list screen. After the views are set up it requests the student's task
 * list from TeacherApi on an IO thread and fills the header and list on the main thread. Tapping a
 * task opens CheckHanjiaStudentDetailActivity with the task's number and the ids received here.
 */
package app.teacher.code.modules.checkwork;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.teacher.code.base.BaseObserver;
import app.teacher.code.base.BaseTeacherActivity;
import app.teacher.code.datasource.api.TeacherApi;
import app.teacher.code.datasource.entity.WinterTaskStudentResult;
import app.teacher.code.view.ptr.PtrRecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elrira.library.base.BasePresenter;
import com.elrira.library.network.ServiceFactory;
import com.elrira.yuwen.teacher.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class CheckHanjiaStudentActivity extends BaseTeacherActivity {
    @BindView(R.id.mRecyclerView)
    PtrRecyclerView mRecyclerView;
    private CheckHanjiaStudentAdapter checkHanjiaStudentAdapter;
    private TextView exercise_title;
    private String taskBaseId;
    private String studentId;
    /**
     * Kept as the strings received in the extras; they are only shown in the header text, never
     * parsed.
     */
    private String taskCount;
    private String taskProgress;
    private String studentNo;

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.check_hanjia_student_layout;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        // Without extras every id stays null and the toolbar title is not set; the request below
        // is still made with those nulls.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            taskBaseId = bundle.getString("taskBaseId");
            studentId = bundle.getString("studentId");
            taskCount = bundle.getString("taskCount");
            taskProgress = bundle.getString("taskProgress");
            studentNo = bundle.getString("studentNo");
            initToolBar(bundle.getString("studentName") + "练习成绩");
        }
        // exercise_title is kept in a field so onSuccess can write the average score into the
        // header after the request returns.
        View headerView = View.inflate(this, R.layout.check_exercise_header, null);
        exercise_title = (TextView) headerView.findViewById(R.id.exercise_title);
        TextView title_type = (TextView) headerView.findViewById(R.id.title_type);
        TextView exercise_content = (TextView) headerView.findViewById(R.id.exercise_content);
        TextView title2_tv = (TextView) headerView.findViewById(R.id.title2_tv);
        // Shows progress over count as sent by the class list, e.g. "2/5" for taskProgress 2 and
        // taskCount 5.
        title2_tv.setText("假期练习（"+taskProgress+"/"+taskCount+"）");
        title_type.setText("总体平均分");
        exercise_content.setText("完成情况");
        checkHanjiaStudentAdapter = new CheckHanjiaStudentAdapter(R.layout.hanjia_student_item);
        // The header must be attached before the adapter is set on the list so it renders above
        // the rows.
        checkHanjiaStudentAdapter.setHeaderView(headerView);
        mRecyclerView.setAdapter(checkHanjiaStudentAdapter);
        mRecyclerView.setEmptyPtrHandler();
        // The adapter already exists here, so initListener, which needs it, can run after the
        // request is started.
        winterTaskGetProgress(taskBaseId, studentId);
        initListener();
    }

    private void initListener() {

        checkHanjiaStudentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                WinterTaskStudentResult.WinterTaskStudentEntity winterTaskStudentEntity = (WinterTaskStudentResult.WinterTaskStudentEntity) adapter.getData().get(position);
                Bundle b = new Bundle();
                b.putString("taskBaseId", taskBaseId);
                b.putString("studentId", studentId);
                b.putString("studentNo", studentNo);
                // taskNo comes from the tapped row's getNo, while studentNo is the number passed
                // in from the class list.
                b.putString("taskNo", winterTaskStudentEntity.getNo() + "");
                gotoActivity(CheckHanjiaStudentDetailActivity.class, b);

            }
        });
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Subscribes at once; the result is observed on the main thread because onSuccess touches
     * views.
     */
    public void winterTaskGetProgress(String taskBaseId, String studentId) {
        ServiceFactory.createWebService(TeacherApi.class)
                .getWinterStudentTaskList(taskBaseId, studentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WinterTaskStudentResult>(null) {
                    @Override
                    public void onSuccess(WinterTaskStudentResult winterTaskResult) {
                        WinterTaskStudentResult.WinterTaskStudentData resultData = winterTaskResult.getData();
                        // With no data in the response the header score and list stay unchanged.
                        if (resultData != null) {
                            String avgScore = resultData.getAvgScore();
                            List<WinterTaskStudentResult.WinterTaskStudentEntity> list = resultData.getList();
                            exercise_title.setText(avgScore);
                            mRecyclerView.setData(list);
                        }

                    }
                });
    }
}
