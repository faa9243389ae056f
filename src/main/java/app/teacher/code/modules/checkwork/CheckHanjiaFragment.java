/*
 * Shows one class's progress on a task set: a segmented progress bar, an arc and percentage for
 * how many students have reached the current target, and a per-student list. It reads taskBaseId
 * from the fragment arguments and hands it out through getTaskBaseId. The data arrives through the
 * view callback initList, which fills the deadline text, progress widgets and adapter in that
 * order. Tapping a student passes this fragment's task count and progress as strings to
 * CheckHanjiaStudentActivity. The share button captures root_ll as a bitmap for a share dialog,
 * and closing the tip is stored in SharedPrefs so the tip stays hidden later.
 */
package app.teacher.code.modules.checkwork;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import app.teacher.code.TeacherUtils;
import app.teacher.code.base.BaseLazyFragment;
import app.teacher.code.datasource.entity.WinterTaskResult;
import app.teacher.code.view.ColorArcProgressBar;
import app.teacher.code.view.MyRecycleView;
import app.teacher.code.view.dialog.ClassCheckHanjiaShareDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.code.utils.DateUtils;
import com.common.code.utils.DensityUtils;
import com.common.code.utils.ListUtils;
import com.elrira.library.utils.SharedPrefs;
import com.elrira.yuwen.teacher.R;

import java.util.List;

public class CheckHanjiaFragment extends BaseLazyFragment<WinterTaskContract.WinterTaskBasePresenter> implements WinterTaskContract.WinterTaskView {

    @BindView(R.id.mrecyclerview)
    MyRecycleView mrecyclerview;
    private CheckHanjiaListAdapter checkHanjiaListAdapter;
    private String taskBaseId;
    /**
     * Total task count and class-wide progress target taken from the last initList call; both stay
     * 0 until data arrives and are forwarded as strings when a student row is tapped.
     */
    private int taskCount;
    private int taskProgress;
    @BindView(R.id.colorArcProgressBar)
    ColorArcProgressBar colorArcProgressBar;
    @BindView(R.id.share_button)
    View share_button;
    @BindView(R.id.empty_view)
    View empty_view;
    @BindView(R.id.root_ll)
    View root_ll;
    @BindView(R.id.out_question_tips)
    View out_question_tips;
    @BindView(R.id.progress_seekBar)
    SeekBar progress_seekBar;
    @BindView(R.id.progress_duan_ll)
    LinearLayout progress_duan_ll;
    @BindView(R.id.taskcount_tv)
    TextView taskcount_tv;
    @BindView(R.id.taskprogress_tv)
    TextView taskprogress_tv;
    @BindView(R.id.last_time_tv)
    TextView last_time_tv;
    @BindView(R.id.hanjia_tv1)
    TextView hanjia_tv1;
    @BindView(R.id.progress_tv)
    TextView progress_tv;
    @BindView(R.id.student_finish_count)
    TextView student_finish_count;
    /**
     * Screenshot of root_ll taken on the first share click; it and the dialog built from it are
     * reused on every later click, so the image reflects the screen as it was at that first click.
     */
    private Bitmap bitmap;
    private ClassCheckHanjiaShareDialog classCheckHanjiaShareDialog;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.check_hanjia_fragment;
    }

    /**
     * Left empty, so becoming visible for the first time does no extra work in this class.
     */
    @Override
    protected void onFirstUserVisible() {
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected WinterTaskContract.WinterTaskBasePresenter createPresenter() {
        return new WinterTaskPresenter();
    }

    @Override
    protected void initViewsAndEvents() {
        // Without arguments taskBaseId stays null, and getTaskBaseId returns that null.
        Bundle arguments = getArguments();
        if (arguments != null) {
            taskBaseId = arguments.getString("taskBaseId");
        }
        mrecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        checkHanjiaListAdapter = new CheckHanjiaListAdapter(R.layout.check_hanjia_item);
        mrecyclerview.setAdapter(checkHanjiaListAdapter);
        // The tip is only made visible here while the stored flag is false; the close_tip click
        // sets the flag, so a closed tip stays closed across launches.
        if(SharedPrefs.getBoolean("HanJia_ReadPlan_Tip_IsClose",false) == false){
            out_question_tips.setVisibility(View.VISIBLE);
        }
        initListener();

    }

    private void initListener() {

        // the seek bar only displays progress, so touches are swallowed
        progress_seekBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        checkHanjiaListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's data list, so studentNo, sent as position + 1, is
                // the student's place in the list order, e.g. the third row sends "3".
                WinterTaskResult.WinterTaskEntity item = (WinterTaskResult.WinterTaskEntity) adapter.getData().get(position);
                Bundle bundle = new Bundle();
                bundle.putString("taskBaseId", taskBaseId);
                bundle.putString("studentId", item.getStudentId());
                bundle.putString("taskCount", taskCount + "");
                bundle.putString("taskProgress", taskProgress + "");
                bundle.putString("studentName", item.getStudentName() + "");
                bundle.putString("studentNo", (position + 1) + "");

                gotoActivity(CheckHanjiaStudentActivity.class, bundle);
            }
        });



    }


    @OnClick({R.id.share_button,R.id.close_tip})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.share_button:
                // Both the capture and the dialog are built lazily and only once, because each is
                // kept in a field after the first click.
                if (bitmap == null) {
                    bitmap = TeacherUtils.captureView(root_ll);
                }
                if (classCheckHanjiaShareDialog == null) {
                    classCheckHanjiaShareDialog = new ClassCheckHanjiaShareDialog(mContext, bitmap);
                }
                classCheckHanjiaShareDialog.show();

                break;
            case R.id.close_tip:
                // The flag is written after hiding so the check in initViewsAndEvents skips the
                // tip on later views.
                out_question_tips.setVisibility(View.GONE);
                SharedPrefs.putBoolean("HanJia_ReadPlan_Tip_IsClose",true);
                break;
            default:
                break;
        }
    }



    @Override
    public String getTaskBaseId() {
        return taskBaseId;
    }

    @Override
    public void initList(WinterTaskResult.WinterTaskData winterTaskData) {
        // A null payload leaves everything on screen as it was.
        if(winterTaskData ==null)return;
        // formatDate compares the end time with the current time; an empty result is treated as
        // the task period being over, so hanjia_tv1 is hidden and a fixed message replaces the
        // remaining time.
        String time = DateUtils.formatDate(winterTaskData.getEndTime(), DateUtils.getNow());
        if(TextUtils.isEmpty(time)){
           hanjia_tv1.setVisibility(View.GONE);
           last_time_tv.setText("假期任务已结束");
        }else{
            last_time_tv.setText(time);
        }
        List<WinterTaskResult.WinterTaskEntity> list = winterTaskData.getList();
        // With no students the method stops here: empty_view stays visible, no broadcast is sent,
        // and the progress bar, arc and adapter keep their earlier state.
        if(ListUtils.isEmpty(list))return;
        // Sent with action CheckHanjiaWebVIewFragment.BROADCAST_HANJIA only once a non-empty
        // student list is present.
        Intent intentHanjia = new Intent(CheckHanjiaWebVIewFragment.BROADCAST_HANJIA);
        mContext.sendBroadcast(intentHanjia);
        empty_view.setVisibility(View.GONE);
        taskCount = winterTaskData.getTaskCount();
        taskProgress = winterTaskData.getTaskProgress();
        progress_seekBar.setMax(taskCount);
        progress_seekBar.setProgress(taskProgress);
        taskprogress_tv.setText(taskProgress + "");
        taskcount_tv.setText("/" + taskCount);
        // Builds taskCount + 1 ticks of 2 dp with weight-1 spacers between them, so the bar splits
        // into taskCount equal segments. Example with taskCount 3 and taskProgress 1: tick 0 gets
        // the first color, tick 1 is fully transparent, ticks 2 and 3 get the grey one, giving
        // four ticks and three spacers.
        for (int i = 0; i <= taskCount; i++) {
            if (i != 0) {
                View spacer = new View(mContext);
                LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
                spacer.setLayoutParams(layoutParam);
                progress_duan_ll.addView(spacer);
            }
            View button = new View(mContext);
            LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(DensityUtils.dip2px(mContext, 2), LinearLayout.LayoutParams.MATCH_PARENT);
            button.setLayoutParams(layoutParam);
            if (i < taskProgress) {
                button.setBackgroundColor(Color.parseColor("#FCDEC3"));
            } else if (i == taskProgress) {
                button.setBackgroundColor(Color.parseColor("#00000000"));
            } else {
                button.setBackgroundColor(Color.parseColor("#EAEAEA"));
            }
            progress_duan_ll.addView(button);
        }
        // Count and progress reach the adapter before setNewData so the rows bound from the new
        // list use these values to size their bars.
        checkHanjiaListAdapter.setTaskCount(taskCount);
        checkHanjiaListAdapter.setTaskProgress(taskProgress);
        checkHanjiaListAdapter.setNewData(list);

        // Counts students whose finish count is at least taskProgress; e.g. with taskProgress 2
        // and finish counts 1, 2, 3 the count is 2.
        int count = 0;
        for (int i = 0; i < list.size(); i++) {
            WinterTaskResult.WinterTaskEntity winterTaskEntity = list.get(i);
            if(winterTaskEntity.getFinishCount()>=taskProgress){
                count++;
            }
        }
        student_finish_count.setText("已完成前"+taskProgress+"份练习的学生数("+count+"/"+list.size()+")");
        // Integer percentage, truncated: 2 of 3 students gives 2*100/3 = 66. list.size() is at
        // least 1 here because empty lists returned earlier.
        progress_tv.setText(count*100/list.size()+"");
        // The arc's maximum is the number of students, so its fill matches count/list.size().
        colorArcProgressBar.setMaxValues(list.size());
        colorArcProgressBar.setCurrentValues(count,0);
    }
}
