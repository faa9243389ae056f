/*
 * Shows one student's results for one numbered copy of a task. It reads the task, student and copy
 * ids from the launching intent and builds a header showing the student number. It then requests
 * the detail list and fills the avatar and the rows when the response arrives. Tapping a completed
 * row opens either a web report or the reading detail screen, depending on the row's type. The
 * student name kept from the response is passed on to the reading screen.
 */
package app.teacher.code.modules.checkwork;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.teacher.code.TeacherUtils;
import app.teacher.code.base.BaseObserver;
import app.teacher.code.base.BaseTeacherActivity;
import app.teacher.code.datasource.api.TeacherApi;
import app.teacher.code.datasource.entity.WinterTaskStudentDetialResult;
import app.teacher.code.modules.banner.WebViewActivity;
import app.teacher.code.view.ptr.PtrRecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.code.utils.ImageLoader;
import com.elrira.library.base.BasePresenter;
import com.elrira.library.network.ServiceFactory;
import com.elrira.yuwen.teacher.R;

public class CheckHanjiaStudentDetailActivity extends BaseTeacherActivity {

    @BindView(R.id.mRecyclerView)
    PtrRecyclerView mRecyclerView;
    /**
     * These four ids come from intent extras. taskBaseId, studentId and taskNo go into the detail
     * request, and studentId is also passed on when a row is opened.
     */
    private String taskNo;
    private String taskBaseId;
    private String studentId;
    private String studentNo;
    private CheckHanjiaStudentDetailAdapter checkHanjiaStudentDetailAdapter;
    private ImageView head_iv;
    private TextView exercise_no;
    /**
     * Set from the response in onSuccess and null until then.
     */
    private String studentName;
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.check_hanjia_student_detail_layout;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        Bundle extras = getIntent().getExtras();
        // Without extras every id stays null, the toolbar title is not set, and the header reads
        // No.null. The request is still sent, with null values.
        if (extras != null) {
            taskBaseId = extras.getString("taskBaseId");
            studentId = extras.getString("studentId");
            taskNo = extras.getString("taskNo");
            studentNo = extras.getString("studentNo");
            initToolBar("第"+taskNo+"份练习成绩");
        }
        // The header is inflated without a parent and handed to the adapter, which shows it above
        // the rows.
        View view = View.inflate(this, R.layout.hanjia_student_detial_header, null);
        head_iv = (ImageView) view.findViewById(R.id.head_iv);
        exercise_no = (TextView) view.findViewById(R.id.exercise_no);
        exercise_no.setText("No."+studentNo);
        checkHanjiaStudentDetailAdapter = new CheckHanjiaStudentDetailAdapter(R.layout.hanjia_student_detial_item);
        checkHanjiaStudentDetailAdapter.setHeaderView(view);
        mRecyclerView.setAdapter(checkHanjiaStudentDetailAdapter);
        mRecyclerView.setEmptyPtrHandler();
        // The request is sent before the click listener is set. Rows only appear when the response
        // is delivered later on the main thread, so no tap can come first.
        winterTaskGetStudentTaskDetail(taskBaseId,studentId,taskNo);
        initListener();
    }

    private void initListener() {
        checkHanjiaStudentDetailAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                WinterTaskStudentDetialResult.WinterTaskStudentDetialEntity  winterTaskStudentDetialEntity = (WinterTaskStudentDetialResult.WinterTaskStudentDetialEntity)adapter.getData().get(position);
                String state = winterTaskStudentDetialEntity.getState();
                // Only completed rows (state "1") react. Type "8" opens the exercise report in a
                // web screen with sharing off, and type "16" opens the reading detail screen.
                // Other types do nothing.
                if ("1".equals(state)){
                    if("8".equals(winterTaskStudentDetialEntity.getType())) {// 练习报告页
                        Intent intent = new Intent(mContext, WebViewActivity.class);
                        // Example: taskId 12 gives taskReport/studentExercise?id=12&studentId=
                        // followed by this screen's studentId, which is then passed through
                        // TeacherUtils.apiUrl.
                        intent.putExtra("url", TeacherUtils.apiUrl("taskReport/studentExercise?id=" + winterTaskStudentDetialEntity.getTaskId() + "&studentId=" + studentId));
                        intent.putExtra("isShare", false);
                        startActivity(intent);
                    } else if ("16".equals(winterTaskStudentDetialEntity.getType())) {// 朗读类型
                        Bundle bundle = new Bundle();
                        bundle.putString("studentName", studentName);
                        bundle.putString("userId", studentId);
                        bundle.putString("taskTBookReadId", winterTaskStudentDetialEntity.getTaskId());
                        bundle.putString("chapterName", winterTaskStudentDetialEntity.getChapterName());
                        gotoActivity(CheckLangduDetialsActivity.class, bundle);
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
    }
    public void winterTaskGetStudentTaskDetail(String taskBaseId,String studentId,String winterTaskNo){
        // The call runs on the io scheduler and its result is delivered on the main thread, so
        // onSuccess can touch views directly.
        ServiceFactory.createWebService(TeacherApi.class)
                .getWinterStudentTaskDetail(taskBaseId,studentId,winterTaskNo).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WinterTaskStudentDetialResult>(null) {
                    @Override
                    public void onSuccess(WinterTaskStudentDetialResult baseResult) {
                        WinterTaskStudentDetialResult.WinterTaskStudentDetialData data = baseResult.getData();
                        // A response without data leaves the avatar and the list unchanged.
                        if(data != null){
                            studentName = data.getStudentName();
                            ImageLoader.loadCircle(CheckHanjiaStudentDetailActivity.this,data.getStudentAvatar(),R.drawable.morentouxiang,head_iv);
                            mRecyclerView.setData(data.getList());
                        }
                    }
                });
    }
}
