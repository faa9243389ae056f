/*
 * Shows one exercise's report: initViewsAndEvents reads exerciseId and chapterName from the
 * launching intent, builds a recycler list with an inflated header, and wires the click handlers.
 * The presenter then fills the screen through initHeader, notifyList and showRankList. Tapping a
 * row opens that student's report in a web view, and the two text buttons open the whole-exercise
 * report and the ranking page. exerciseId is shared by every URL built later and by getExerciseId,
 * which returns null until initViewsAndEvents has run.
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
import com.common.code.utils.event.EventLogger;
import com.elrira.yuwen.teacher.R;

import java.util.List;

public class CheckExerciseActivity extends BaseTeacherActivity<CheckExerciseContract.CheckExerciseBasePresenter> implements CheckExerciseContract.CheckExerciseView {

    @BindView(R.id.mRecyclerView)
    PtrRecyclerView mRecyclerView;
    private CheckExerciseListAdapter checkExerciseListAdapter;
    private String exerciseId;
    private String chapterName;
    private TextView exercise_title;
    private TextView exercise_content;
    @BindView(R.id.question_list)
    TextView question_list;
    @BindView(R.id.question_top_list)
    TextView question_top_list;

    @Override
    protected CheckExerciseContract.CheckExerciseBasePresenter createPresenter() {
        return new CheckExercisePresenter();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.check_exercise_layout;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        // Precondition: the launching intent must carry extras, or getExtras returns null and the
        // next line throws.
        Bundle bundle =getIntent().getExtras();
        exerciseId = bundle.getString("exerciseId");
        chapterName = bundle.getString("chapterName");
        // The chapter name goes inside book-title brackets, and a missing chapterName is shown as
        // the text "null".
        initToolBar("《"+chapterName+"》同步练习报告");
        View view = View.inflate(this,R.layout.check_exercise_header,null);
        exercise_title = view.findViewById(R.id.exercise_title);
        exercise_content = view.findViewById(R.id.exercise_content);
        checkExerciseListAdapter = new CheckExerciseListAdapter(R.layout.check_exercise_item);
        // setHeaderAndEmpty(true) keeps the header with its counts visible when the list is empty,
        // so the empty message appears beneath it.
        checkExerciseListAdapter.setHeaderView(view);
        mRecyclerView.setAdapter(checkExerciseListAdapter);
        checkExerciseListAdapter.setHeaderAndEmpty(true);
        mRecyclerView.setEmptyPtrHandler();
        mRecyclerView.setEmptyView("暂时没有同学完成任务");
        initListener();
    }

    private void initListener() {
        checkExerciseListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                EventLogger.recordEvent("Home_Arrange_CheckHW_SeeMerit");
                // BaseQuickAdapter passes a position that excludes the header, so it indexes
                // getData() directly.
                CheckExerciseListEntity checkExerciseListEntity = (CheckExerciseListEntity) adapter.getData().get(position);
                Intent intent = new Intent(mContext, WebViewActivity.class);
                // For example, exerciseId "e1" and studentId 7 give
                // apiUrl("taskReport/studentExercise?id=e1&studentId=7"). Both values are
                // concatenated without URL encoding.
                intent.putExtra("url", TeacherUtils.apiUrl("taskReport/studentExercise?id=" + exerciseId + "&studentId="+ checkExerciseListEntity.getStudentId()));
                intent.putExtra("isShare", false);
                startActivity(intent);
            }
        });

        question_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventLogger.recordEvent("Home_Arrange_CheckHW_SeeExample");
                Intent intent = new Intent(mContext, CheckWebVIewActivity.class);
                intent.putExtra("url", TeacherUtils.apiUrl("taskReport/exercise?id=" + exerciseId));
                intent.putExtra("isShare", false);
                intent.putExtra("exerciseId", exerciseId);
                startActivity(intent);
            }
        });
        // The ranking link is built from getWebHost rather than apiUrl, is opened through
        // gotoActivity with a Bundle, and sets no isShare extra.
        question_top_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventLogger.recordEvent("Homework_Check_RankPage_Sync_BtnClick");
                Bundle bundle = new Bundle();
                bundle.putString("url",TeacherUtils.getWebHost()+"/share/showTaskHonor?exerciseId=" + exerciseId);
                gotoActivity(WebViewActivity.class,bundle);
            }
        });
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * The loading, toast and network-error callbacks required by the view contract do nothing in
     * this activity.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void dissLoading() {

    }

    @Override
    public void toast(String text) {

    }

    @Override
    public void showNetError() {

    }

    @Override
    public void initHeader(int finishNum,int exerciseTitle) {
        exercise_title.setText(finishNum+"");
        exercise_content.setText(exerciseTitle+"人完成");
    }

    @Override
    public void notifyList(List<CheckExerciseListEntity> datas) {
        mRecyclerView.setPageData(datas,0);
    }

    @Override
    public String getExerciseId() {
        return exerciseId;
    }

    @Override
    public void showRankList(boolean show) {
        if(show){
            question_top_list.setVisibility(View.VISIBLE);
        }else {
            question_top_list.setVisibility(View.GONE);
        }
    }


}
