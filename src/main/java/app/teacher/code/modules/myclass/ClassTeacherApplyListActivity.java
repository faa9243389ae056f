/*
 * Shows the applications from other teachers to take over this teacher's classes, and lets the
 * user refuse or agree to each one. The presenter loads the data and calls back into the View2
 * methods: showLoading and dissLoading switch the loading state on the list, notifyList hands the
 * rows to the PtrRecyclerView, and showNetError offers a retry. Taps on refuse and agree both go
 * to handleTeacherApply with the item id and a status code, but agree first needs a confirmation
 * dialog. After an agreement is confirmed, leaving by the toolbar icon or the back key sets result
 * code 1 for the caller.
 */
package app.teacher.code.modules.myclass;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import app.teacher.code.base.BaseTeacherActivity;
import app.teacher.code.datasource.entity.TeacherApplyListData;
import app.teacher.code.view.ptr.PtrRecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elrira.yuwen.teacher.R;

import java.util.List;

public class ClassTeacherApplyListActivity extends BaseTeacherActivity<TeacherApplyContract.Presenter> implements TeacherApplyContract.View2 {


    private ClassTeacherApplyListAdapter applyListAdapter;
    /**
     * Set to true just before an agreement request is sent and never cleared here, so one
     * confirmed agreement makes onFinish report result 1 for the rest of the screen's life.
     */
    private boolean isAgreeChangeClass = false;
    @BindView(R.id.apply_rv)
    PtrRecyclerView apply_rv;


    @Override
    protected TeacherApplyContract.Presenter createPresenter() {
        return new TeacherApplyPresenter();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.teacher_apply_list_layout;
    }

    @Override
    protected View getLoadingTargetView() {
        return apply_rv;
    }

    @Override
    protected void initViewsAndEvents() {
        initToolBar("处理审核");
        applyListAdapter = new ClassTeacherApplyListAdapter(R.layout.teacher_apply_item);
        apply_rv.setAdapter(applyListAdapter);
        apply_rv.setEmptyPtrHandler();
        initListener();
    }

    private void initListener() {
        // The toolbar back icon goes through onFinish, like the back key, so the result code is
        // set the same way on both exits.
        ymlToolbar.getLeftImage().setOnClickListener(v -> onFinish());
        apply_rv.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is read from the adapter's data at the tapped position; the adapter
                // registers both buttons as child click targets on every bind.
                TeacherApplyListData teacherApplyListData = (TeacherApplyListData) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.refused_tv:
                        // Refusal is sent at once with status "2", the value the adapter draws
                        // with the refuse icon.
                        mPresenter.handleTeacherApply("" + teacherApplyListData.getId(), "2");
                        break;
                    case R.id.agree_tv:
                        // Agreeing hands the class over, so the user must confirm first; the
                        // negative button only dismisses the dialog and sends nothing.
                        new AlertDialog.Builder(ClassTeacherApplyListActivity.this)
                                .setMessage("不能给该班级学生布置任务，您确定吗？").setTitle("您将失去该班级")
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        isAgreeChangeClass = true;
                                        // Status "1" is the value the adapter draws with the agree
                                        // icon.
                                        mPresenter.handleTeacherApply("" + teacherApplyListData.getId(), "1");
                                    }
                                })
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        dialogInterface.dismiss();
                                    }
                                }).show();

                        break;
                }

            }
        });
    }

    @Override
    public void onBackPressed() {
        onFinish();
    }

    /**
     * Without a confirmed agreement no result is set, so the caller gets the platform default when
     * the activity finishes.
     */
    private void onFinish() {
        if (isAgreeChangeClass) {
            setResult(1);
        }
        finish();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void showLoading() {
        toggleShowLoading();
    }

    @Override
    public void dissLoading() {
        toggleRestore();
    }

    @Override
    public void showNetError() {
        // The retry runs the presenter's onAttached again rather than any separate reload path.
        toggleNetworkError(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.onAttached();
            }
        });
    }

    @Override
    public void toast(String msg) {
    }

    @Override
    public void notifyList(List<TeacherApplyListData> datas) {
        apply_rv.setPageData(datas, 0);
    }
}
