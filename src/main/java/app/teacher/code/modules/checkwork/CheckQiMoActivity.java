/*
 * Shows one final-review task's results: a header with an amount and a completion count, a
 * pull-refresh student list, and two links to web reports. The ExerciseView methods below are the
 * callbacks for the presenter made in createPresenter. getTaskBaseId supplies the id, while
 * setExerciseId, initHeader, notifyList and showRankList take results. exerciseId stays null until
 * setExerciseId runs, so earlier taps build URLs containing "null". initViewsAndEvents must build
 * the header before initHeader writes into it.
 */
package app.teacher.code.modules.checkwork;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.teacher.code.TeacherUtils;
import app.teacher.code.base.BaseTeacherActivity;
import app.teacher.code.datasource.entity.CheckExerciseListEntity;
import app.teacher.code.modules.banner.WebViewActivity;
import app.teacher.code.view.ptr.PtrRecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elrira.yuwen.teacher.R;

import java.util.List;

public class CheckQiMoActivity extends BaseTeacherActivity<ExerciseContract.ExercisePresenter> implements ExerciseContract.ExerciseView {

    /**
     * Filled by CheckQiMoActivity_ViewBinding, so these fields must stay non-private.
     */
    @BindView(R.id.mRecyclerView)
    PtrRecyclerView mRecyclerView;
    @BindView(R.id.question_list)
    TextView question_list;
    @BindView(R.id.question_top_list)
    TextView question_top_list;
    private CheckExerciseListAdapter checkExerciseListAdapter;
    private TextView exercise_title;
    private TextView exercise_content;
    private String taskBaseId;
    private String chapterName;
    private String exerciseId;

    @Override
    protected ExerciseContract.ExercisePresenter createPresenter() {
        return new ExercisePresenterImpl();
    }

    @Override
    public void showLoading() {

    }


    @Override
    public void dissLoading() {

    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.check_qimo_layout;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        // Assumes the launching intent carried extras; taskBaseId comes from the Bundle built by
        // the list adapter.
        Bundle bd = getIntent().getExtras();
        taskBaseId = bd.getString("taskBaseId");
        chapterName = bd.getString("chapterName");

        initToolBar("期末专项复习");
        View headView = View.inflate(this, R.layout.check_exercise_header, null);
        exercise_title = headView.findViewById(R.id.exercise_title);
        exercise_content = headView.findViewById(R.id.exercise_content);
        checkExerciseListAdapter = new CheckExerciseListAdapter(R.layout.check_exercise_item);
        checkExerciseListAdapter.setHeaderView(headView);
        mRecyclerView.setAdapter(checkExerciseListAdapter);
        // Keeps the header visible while the empty view is shown.
        checkExerciseListAdapter.setHeaderAndEmpty(true);
        mRecyclerView.setEmptyPtrHandler();
        mRecyclerView.setEmptyView("暂时没有同学完成任务");

        initListener();

    }

    private void initListener() {
        checkExerciseListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CheckExerciseListEntity checkExerciseListEntity = (CheckExerciseListEntity) adapter.getData().get(position);
                Intent intent = new Intent(mContext, WebViewActivity.class);
                // Per-student report URL, built from the exerciseId captured at tap time and the
                // tapped entry's studentId.
                intent.putExtra("url", TeacherUtils.apiUrl("taskReport/endingStudentExercise?id=" + exerciseId + "&studentId=" + checkExerciseListEntity.getStudentId()));
                intent.putExtra("isShare", false);
                startActivity(intent);
            }
        });

        question_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, CheckWebVIewActivity.class);
                // Whole-task report, which also passes both ids to the web activity.
                intent.putExtra("url", TeacherUtils.apiUrl("taskReport/endingTaskExercise?id=" + exerciseId));
                intent.putExtra("isShare", false);
                intent.putExtra("taskBaseId", taskBaseId);
                intent.putExtra("exerciseId", exerciseId);
                startActivity(intent);
            }
        });

        question_top_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bd = new Bundle();
                // Builds this URL on the teacher host directly rather than through apiUrl.
                bd.putString("url", TeacherUtils.getTeacherHost() + "/share/showTaskHonorEnding?exerciseId=" + exerciseId);
                gotoActivity(WebViewActivity.class, bd);
            }
        });

    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public void initHeader(int spellAmount, int joinStudenNum) {
        // The amount is shown as a bare number; the participant count gets the completion suffix.
        exercise_title.setText(spellAmount + "");
        exercise_content.setText(joinStudenNum + "人完成");

    }

    @Override
    public void setExerciseId(String exerciseId) {
        this.exerciseId = exerciseId;
    }

    @Override
    public void notifyList(List<CheckExerciseListEntity> checkExerciseListEntities) {
        // Passes 0 as the page argument on every call.
        mRecyclerView.setPageData(checkExerciseListEntities, 0);
    }

    @Override
    public String getTaskBaseId() {
        return taskBaseId;
    }

    @Override
    public void showRankList(boolean show) {
        // The rank link is shown only when the presenter asks for it.
        if (show) {
            question_top_list.setVisibility(View.VISIBLE);
        } else {
            question_top_list.setVisibility(View.GONE);

        }
    }

    /**
     * Empty, so presenter messages and network errors are not shown on this screen.
     */
    @Override
    public void toast(String msg) {

    }

    @Override
    public void showNetError() {

    }
}
