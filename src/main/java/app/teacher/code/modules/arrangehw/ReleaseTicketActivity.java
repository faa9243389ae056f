/*
 * Grants a number of book tickets to a class chosen from the list that bindData supplies. Tapping
 * release checks that a class is chosen and the number is positive, then calls bindClass. The
 * presenter reads the choices back through getClassId and getNums. success shows a toast and
 * closes the screen, and failed shows the given message.
 */
package app.teacher.code.modules.arrangehw;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.teacher.code.base.BaseTeacherActivity;
import app.teacher.code.datasource.entity.ClassListEntity;
import app.teacher.code.modules.mine.ClassBindContract;
import app.teacher.code.modules.mine.ClassBindPresenterImpl;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrira.yuwen.teacher.R;

import java.util.List;

/**
 * 发放书券: grants a number of the teacher's book tickets ("ticket_count" extra) to one class
 * that has students.
 */
public class ReleaseTicketActivity extends BaseTeacherActivity<ClassBindContract.ClassBindPresenter> implements ClassBindContract.ClassBindView {

    /**
     * These views and the click handler are wired by ReleaseTicketActivity_ViewBinding.
     */
    @BindView(R.id.tv_ticket_count)
    TextView tv_ticket_count;
    @BindView(R.id.tv_choose_class)
    TextView tv_choose_class;
    @BindView(R.id.et_ticket_num)
    EditText et_ticket_num;

    /**
     * classNames and classes are parallel lists: dialog item i maps to classes.get(i).
     */
    private List<String> classNames;
    private List<ClassListEntity> classes;
    /**
     * Null until a class is picked in the dialog, and release is refused while it is empty.
     */
    private String classId;

    @Override
    protected ClassBindContract.ClassBindPresenter createPresenter() {
        return new ClassBindPresenterImpl();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_release_ticket;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        initToolBar("发放书券");
        // The ticket count is shown exactly as the "ticket_count" string extra gives it.
        tv_ticket_count.setText(getIntent().getStringExtra("ticket_count"));
    }

    @Override
    @OnClick({R.id.tv_choose_class, R.id.tv_release})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_choose_class:
                // Before bindData has supplied names, tapping to choose a class does nothing.
                if (classNames != null && !classNames.isEmpty()) {
                    new AlertDialog.Builder(this).setItems(classNames.toArray(new String[0]), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            classId = classes.get(which).getId();
                            tv_choose_class.setText(classNames.get(which));
                        }
                    }).show();
                }
                break;
            case R.id.tv_release:
                if (TextUtils.isEmpty(classId)) {
                    showToast("请选择班级");
                } else if (TextUtils.isEmpty(getNums()) || Integer.parseInt(getNums()) <= 0) {
                    showToast("请输入发放数量");
                } else {
                    mPresenter.bindClass();
                }
                break;
        }
    }

    @Override
    public String getClassId() {
        return classId;
    }

    @Override
    public String getNums() {
        return et_ticket_num.getText().toString().trim();
    }

    @Override
    public void bindData(List<String> classNames, List<ClassListEntity> listEntities) {
        this.classNames = classNames;
        this.classes = listEntities;
    }

    @Override
    public void success() {
        showToast("发放成功");
        finish();
    }

    @Override
    public void failed(String msg) {
        showToast(msg);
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
    public void showNetError() {
    }
}
