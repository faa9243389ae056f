/*
 * Lists the questions of a task and lets the teacher report one as wrong. initViewsAndEvents reads
 * taskId and name from the Intent extras, titles the toolbar with name and attaches
 * CheckYuwenWorkListAdapter to a vertical RecyclerView. Tapping a row's wrong_qs child opens an
 * ErrorReasonDialog. Its done button passes the question id, the chosen reason and the typed text
 * to the presenter's submitCheck. The contract exposes the task id through getMyTaskId and returns
 * questions through notifyList.
 */
package app.teacher.code.modules.checkwork;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import app.teacher.code.base.BaseTeacherActivity;
import app.teacher.code.datasource.entity.CheckYuwenWorkListEntity;
import app.teacher.code.view.YMLToolbar;
import app.teacher.code.view.dialog.ErrorReasonDialog;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elrira.yuwen.teacher.R;

import java.util.List;

public class CheckYuwenWorkListActivity extends BaseTeacherActivity<CheckYuwenWorkContract.CheckYuwenWorkBasePresenter> implements CheckYuwenWorkContract.CheckYuwenWorkView {


    @BindView(R.id.toolbar)
    YMLToolbar toolbar;
    @BindView(R.id.check_worklist_rv)
    RecyclerView check_worklist_rv;
    private CheckYuwenWorkListAdapter checkYuwenWorkListAdapter;
    /**
     * Holds the dialog built most recently, and the done listener reads reason and input from it.
     * Opening another dialog replaces it.
     */
    private ErrorReasonDialog customerDialog;
    /**
     * Set only in initViewsAndEvents, so getMyTaskId returns null before that.
     */
    private String taskId ;

    @Override
    protected CheckYuwenWorkContract.CheckYuwenWorkBasePresenter createPresenter() {
        return new CheckYuwenWorkPresenter();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.check_yuwen_work_list_layout;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        // getExtras returns null when the Intent has no extras, so this screen must be started
        // with taskId and name.
        Bundle bundle = getIntent().getExtras();
        taskId = bundle.getString("taskId");
        String name = bundle.getString("name");


        initToolBar(name);
        LinearLayoutManager  layoutmanager=new LinearLayoutManager(this);
        layoutmanager.setOrientation(LinearLayoutManager.VERTICAL);
        check_worklist_rv.setLayoutManager(layoutmanager);

        checkYuwenWorkListAdapter=new CheckYuwenWorkListAdapter(R.layout.checkyuwen_work_item);
        check_worklist_rv.setAdapter(checkYuwenWorkListAdapter);

        initListener();
    }

    private void initListener(){
        // Only child views registered with holder.addOnClickListener reach this listener, and the
        // adapter registers only wrong_qs.
        checkYuwenWorkListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(final BaseQuickAdapter adapter, View view, final int position) {
                switch (view.getId()){
                    case R.id.wrong_qs:
                        ErrorReasonDialog.ErrorReasonDialogBuilder builder = new  ErrorReasonDialog.ErrorReasonDialogBuilder(CheckYuwenWorkListActivity.this);
                        builder.setDoneListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The entity is looked up when done is pressed, using the position
                                // captured at tap time, not when the dialog opens.
                                CheckYuwenWorkListEntity bean= (CheckYuwenWorkListEntity) adapter.getData().get(position);
                                // customerDialog is already assigned by build() before the dialog
                                // is shown, so it refers to this dialog when done is pressed.
                                String reason = customerDialog.getReason();
                                String content = customerDialog.getInputText();
                                mPresenter.submitCheck(bean.getQuestionId(),reason,content);
                                // The dialog closes right after submitCheck is called. Any outcome
                                // comes back through the view methods, such as toast.
                                customerDialog.dismiss();
                            }
                        });
                        customerDialog = builder.build();
                        customerDialog.show();
                        break;
                }
            }
        });
    }

    /**
     * Empty. This screen's view binding attaches no click handlers.
     */
    @Override
    public void onClick(View view) {
    }

    @Override
    public void showLoading() {
        showLoadingDialog("加载中");
    }

    @Override
    public void dissLoading() {
        dismissLoadingDialog();
    }


    @Override
    public void toast(String error) {
        // Unlike the mind-map list, this screen shows errors from the contract to the user.
        showToast(error);
    }

    @Override
    public void showNetError() {

    }

    @Override
    public void notifyList(List<CheckYuwenWorkListEntity> data) {
        // setNewData replaces the whole list instead of appending, so each delivery shows only the
        // latest questions.
        checkYuwenWorkListAdapter.setNewData(data);
    }

    @Override
    public String getMyTaskId() {
        return taskId;
    }
}
