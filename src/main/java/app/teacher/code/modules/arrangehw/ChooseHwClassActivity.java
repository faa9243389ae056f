/*
 * Lists the teacher's classes and opens ChooseHwContentActivity for the class that is tapped,
 * passing it as "classInfoBean". Both the toolbar's right text and create_class_tv start the
 * add-class path. The first press asks the presenter for the grade list, and the presenter answers
 * through addClassView, which builds and shows the dialog. Later presses reuse that dialog.
 * Picking in the dialog reloads the classes, and the presenter then calls either bindClassInfoData
 * or showEmptyView, which switch between the list and the empty layout.
 */
package app.teacher.code.modules.arrangehw;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.teacher.code.App;
import app.teacher.code.base.BaseTeacherActivity;
import app.teacher.code.datasource.entity.ClassInfoEntity;
import app.teacher.code.datasource.entity.EnumEntity;
import app.teacher.code.view.dialog.GradeAndClassDialog;
import app.teacher.code.view.ptr.PtrRecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elrira.library.utils.StatusBarUtils;
import com.elrira.yuwen.teacher.R;

import java.util.List;

/**
 * 选择班级
 */

public class ChooseHwClassActivity extends BaseTeacherActivity<ClassSelectContract.ClassSelectPresenter> implements ClassSelectContract.ClassSelectView {

    @BindView(R.id.mRecyclerView)
    PtrRecyclerView mRecyclerView;
    @BindView(R.id.school_name_tv)
    TextView schoolNameTv;
    @BindView(R.id.state_view)
    View state_view;
    @BindView(R.id.create_class_tv)
    View create_class_tv;
    @BindView(R.id.empty_class_fl)
    View empty_class_fl;

    private GradeAndClassDialog gradeAndClassDialog;

    @Override
    protected ClassSelectContract.ClassSelectPresenter createPresenter() {
        return new ClassSelectPresenterImpl();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.arrange_homework_fragment;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected boolean isApplyStatusBarTranslucency() {
        return true;
    }

    @Override
    protected boolean isApplyKitKatTranslucency() {
        return false;
    }

    @Override
    protected void initViewsAndEvents() {
        // Because status-bar translucency is on, a spacer as tall as the status bar keeps the
        // content from sitting under it.
        state_view.getLayoutParams().height = StatusBarUtils.getStatusBarHeight(this);
        schoolNameTv.setText(App.getInstance().getUserInfo().getSchoolName());
        initToolBar(getString(R.string.choose_receive_hw_class));
        ymlToolbar.setRightText("添加班级");
        ymlToolbar.getRightTv().setOnClickListener(this);
        // Makes the title bar background transparent.
        ymlToolbar.getTitleBgView().setBackgroundColor(Resources.getSystem().getColor(android.R.color.transparent));
        ChooseClassAdapter mHwAdapter = new ChooseClassAdapter(R.layout.item_classinfo);
        mRecyclerView.setAdapter(mHwAdapter);
        mRecyclerView.setEmptyPtrHandler();
        mRecyclerView.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on the child with id root open the next screen; other child ids fall
                // through the switch and do nothing.
                ClassInfoEntity item = (ClassInfoEntity) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.root:
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("classInfoBean", item);
                        gotoActivity(ChooseHwContentActivity.class, bundle);
                        break;
                }
            }
        });
    }

    @Override
    @OnClick(R.id.create_class_tv)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.create_class_tv:
            case R.id.tv_title_bar_right:
                // The dialog stays null until the first addClassView call, so until then each
                // press loads the grade list again.
                if (gradeAndClassDialog == null) {
                    mPresenter.loadGradeList();
                } else {
                    gradeAndClassDialog.show();
                }
                break;
        }
    }


    @Override
    public void showLoading() {
        showLoadingDialog("");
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
    public void addClassView(List<EnumEntity> list) {
        gradeAndClassDialog = new GradeAndClassDialog(this, list, new GradeAndClassDialog.OnClassSelectedListener() {
            @Override
            public void onClassSelected(int gradeId, String gradeName, String classId) {
                mPresenter.loadClassInfo();
            }
        });
        gradeAndClassDialog.show();
    }

    @Override
    public void bindClassInfoData(List<ClassInfoEntity> classInfoEntities) {
        // The list and the empty layout are toggled together, so exactly one of them is visible
        // after this method or showEmptyView runs.
        mRecyclerView.setVisibility(View.VISIBLE);
        empty_class_fl.setVisibility(View.GONE);
        mRecyclerView.setPageData(classInfoEntities, 0);
    }

    @Override
    public void showEmptyView() {
        mRecyclerView.setVisibility(View.GONE);
        empty_class_fl.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The dialog is dismissed and dropped only if it is still showing when the activity is
        // destroyed.
        if (gradeAndClassDialog != null && gradeAndClassDialog.isShowing()) {
            gradeAndClassDialog.dismiss();
            gradeAndClassDialog = null;
        }
    }
}
