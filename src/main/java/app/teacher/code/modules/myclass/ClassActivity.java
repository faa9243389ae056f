/*
 * Class management screen. ClassListPresenter loads the class list, the pending join count, the
 * teacher-apply count, the join-permission state and a grade tip, and pushes each result back
 * through the View2 callbacks. The list has a header, inflated in code, that holds the permission
 * switch, the join-request row and the claim row. Creating a class goes through
 * presenter.loadGradeOptions, then addClassView, which builds the grade dialog; a created class
 * reloads the list and opens AddClassSucessActivity. Child screens are opened for a result with
 * request codes 1 to 3, and onActivityResult reloads the matching data.
 */
package app.teacher.code.modules.myclass;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewStub;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.teacher.code.analytics.AnalyticsTracker;
import app.teacher.code.base.BaseTeacherActivity;
import app.teacher.code.datasource.entity.ClassListEntity;
import app.teacher.code.datasource.entity.EnumEntity;
import app.teacher.code.view.dialog.GradeAndClassDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.code.utils.ListUtils;
import com.common.code.utils.event.EventLogger;
import com.elrira.yuwen.teacher.R;

import java.util.List;

public class ClassActivity extends BaseTeacherActivity<MyClassContract.Presenter> implements MyClassContract.View2 {

    /**
     * The header views below are found manually because the header is inflated separately from the
     * bound layout, so ButterKnife does not reach them.
     */
    private ClassListAdapter classListAdapter;
    /**
     * Stays null until the first addClassView call; after that, taps on add_class_title reuse it
     * without fetching grade options again.
     */
    private GradeAndClassDialog gradeAndClassDialog;
    private LinearLayout joinclass_ll;
    private TextView joinclass_count;
    /**
     * Stays null until emptyViewStub is first inflated; a ViewStub can be inflated only once,
     * which is why notifyList checks it.
     */
    private View no_class_ll;
    private TextView teacher_count;
    private CheckBox switchbutton;
    private View switch_view;
    private View joinclass_line;
    private LinearLayout class_claim_ll;

    @BindView(R.id.root)
    View root;
    @BindView(R.id.class_list_rv)
    RecyclerView class_list_rv;
    @BindView(R.id.add_class_title)
    View add_class_title;
    @BindView(R.id.emptyViewStub)
    ViewStub emptyViewStub;
    @BindView(R.id.vStatus)
    View vStatus;
    /**
     * Stays null if the activity starts without extras; getFrom then returns the text "null".
     */
    private String forwardPath;
    @BindView(R.id.change_grade_tip_ll)
    View change_grade_tip_ll;
    @BindView(R.id.class_tip_tv)
    TextView class_tip_tv;
    @BindView(R.id.change_grade_tip_close)
    View change_grade_tip_close;

    @Override
    protected MyClassContract.Presenter createPresenter() {
        return new ClassListPresenter(mContext);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.class_fragment_layout;
    }

    @Override
    protected View getLoadingTargetView() {
        return root;
    }

    @Override
    protected void initViewsAndEvents() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            forwardPath = bundle.getString("forwardPath");
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        class_list_rv.setLayoutManager(layoutManager);
        // The header is inflated without a parent and then added via addHeaderView, so it scrolls
        // with the list.
        View header = View.inflate(mContext, R.layout.class_manager_header, null);
        switchbutton = (CheckBox) header.findViewById(R.id.switchbutton);
        switch_view = header.findViewById(R.id.switch_view);
        joinclass_line = header.findViewById(R.id.joinclass_line);
        joinclass_ll = (LinearLayout) header.findViewById(R.id.joinclass_ll);
        // The header rows use this activity as their listener, so their clicks reach the
        // joinclass_ll and class_claim_ll cases in onClick.
        joinclass_ll.setOnClickListener(this);
        joinclass_count = (TextView) header.findViewById(R.id.joinclass_count);
        class_claim_ll = (LinearLayout) header.findViewById(R.id.class_claim_ll);
        class_claim_ll.setOnClickListener(this);
        teacher_count = (TextView) header.findViewById(R.id.teacher_count);
        classListAdapter = new ClassListAdapter(R.layout.class_list_item);
        classListAdapter.addHeaderView(header);
        class_list_rv.setAdapter(classListAdapter);
        IntentFilter intentFilter = new IntentFilter();
        initListener();
    }

    private void initListener() {
        switch_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventLogger.recordEvent("Class_Student_Apply_Switch");
                // The box is toggled locally first, and the presenter receives the inverse of the
                // new state: an unchecked box becomes checked and sends false. setChecked applies
                // the same inversion on the way back.
                switchbutton.setChecked(!switchbutton.isChecked());
                mPresenter.changeJoinPermission(switchbutton.isChecked() ? false : true);
            }
        });


        classListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ClassListEntity classListEntity = (ClassListEntity) adapter.getData().get(position);

                // Items whose apply state is "1" open the application-progress screen with the
                // applicant name, creation time and class name, instead of the student list.
                if ("1".equals(classListEntity.getApplyState())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("beApplyName", classListEntity.getBeApplyName());
                    bundle.putString("createdTime", classListEntity.getCreatedTime());
                    bundle.putString("className", classListEntity.getName());
                    gotoActivity(ClassApplyProgressActivity.class, bundle);

                } else {
                    EventLogger.recordEvent("Class_ClassList_item");
                    Bundle bundle = new Bundle();
                    bundle.putString("classId", classListEntity.getId());
                    bundle.putString("className", classListEntity.getName());
                    Intent intent = new Intent(mContext, ClassStudentListActivity.class);
                    intent.putExtras(bundle);
                    // Uses request code 1; onActivityResult reloads the list only when the student
                    // screen returns result code 1.
                    ClassActivity.this.startActivityForResult(intent, 1);
                }
            }
        });
        add_class_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first tap only requests grade options; the dialog is built and shown in
                // addClassView, which receives the grade list.
                if (gradeAndClassDialog == null) {
                    mPresenter.loadGradeOptions();

                } else {
                    gradeAndClassDialog.show();
                    AnalyticsTracker.trackChoiceTeacherClass(forwardPath);

                }

            }
        });
    }


    /**
     * Handles the ButterKnife-bound title and tip-close ids as well as the header rows registered
     * with setOnClickListener(this).
     */
    @OnClick({R.id.iv_title_bar_left, R.id.change_grade_tip_close})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_bar_left:
                popBackStack();
                break;
            case R.id.change_grade_tip_close:
                //关闭年级调整提示
                mPresenter.clearClassTip();
                break;
            case R.id.joinclass_ll:
                EventLogger.recordEvent("Class_Student_Apply_List");
                // Uses request code 2; the pending count is refreshed only when the result code is
                // 1.
                startActivityForResult(new Intent(mContext, ClassApplyListActivity.class), 2);
                break;
            case R.id.class_claim_ll:
                // Uses request code 3; the teacher-apply count is refreshed on any result, and the
                // class list only on result code 1.
                gotoActivityForResult(ClassTeacherApplyListActivity.class, 3);
                break;
            default:
        }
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
    public void toast(String msg) {
    }


    @Override
    public void showNetError() {

        // Retry calls onAttached so the presenter restarts its initial loading.
        toggleNetworkError(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.onAttached();
            }
        });
    }

    @Override
    public void notifyList(List<ClassListEntity> classes) {
        // Treats a null list and an empty list the same way.
        if (ListUtils.isEmpty(classes)) {
            //没有班级
            EventLogger.recordEvent("class_empty_preview");
            if (no_class_ll == null) {
                // The first empty result inflates the stub and wires its buttons once; later empty
                // results only make it visible again.
                no_class_ll = emptyViewStub.inflate();
                no_class_ll.findViewById(R.id.createClassTv).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Unlike add_class_title, this button always requests grade options, so
                        // each tap leads to a new dialog in addClassView.
                        mPresenter.loadGradeOptions();
                    }
                });
                // The skip button in the empty layout is hidden on this screen.
                no_class_ll.findViewById(R.id.skipTv).setVisibility(View.GONE);
            } else {
                no_class_ll.setVisibility(View.VISIBLE);
            }
            // The add title is hidden because the empty view offers its own create button.
            add_class_title.setVisibility(View.GONE);
            // Clears the list rows; the header stays because it belongs to the adapter, not to the
            // data.
            classListAdapter.setNewData(null);
            AnalyticsTracker.trackManagementClass(forwardPath, "无班级");


        } else {
            // The empty view, if it was inflated, is hidden whenever classes are listed.
            if (no_class_ll != null) {
                no_class_ll.setVisibility(View.GONE);
            }
            add_class_title.setVisibility(View.VISIBLE);
            classListAdapter.setNewData(classes);
            AnalyticsTracker.trackManagementClass(forwardPath, "有班级");


        }
    }

    @Override
    public void setPendingCount(String count) {
        // Only the exact string "0" hides the badge; any other value is shown, and concatenation
        // renders null as "null".
        if ("0".equals(count)) {
            joinclass_count.setVisibility(View.GONE);
        } else {
            joinclass_count.setVisibility(View.VISIBLE);
            joinclass_count.setText("" + count);
        }
    }

    @Override
    public void isAllowedJoinClass(boolean is) {
        // The join row and its divider line are shown or hidden together.
        if (is) {
            joinclass_ll.setVisibility(View.VISIBLE);
            joinclass_line.setVisibility(View.VISIBLE);
        } else {
            joinclass_ll.setVisibility(View.GONE);
            joinclass_line.setVisibility(View.GONE);
        }
    }

    @Override
    public void setChecked(boolean ischecked) {
        // Shows the inverse of the reported value, matching the inversion applied when the switch
        // is tapped.
        switchbutton.setChecked(!ischecked);
    }

    @Override
    public void addClassView(List<EnumEntity> data) {
        // Each call replaces the cached dialog with one built from the newly loaded grade list.
        gradeAndClassDialog = new GradeAndClassDialog(mContext, data, new GradeAndClassDialog.OnClassSelectedListener() {
            @Override
            public void onClassSelected(int code, String classId, String className) {
                // The list is reloaded for every selection code, but the success screen opens only
                // for TYPE_CREATED.
                mPresenter.loadClassList();
                if (code == GradeAndClassDialog.TYPE_CREATED) {
                    Bundle bundle = new Bundle();
                    bundle.putString("forwardPath", forwardPath);
                    // Concatenation turns a null name or id into the text "null", so the success
                    // screen always receives non-null strings.
                    bundle.putString("gradeClassName", "" + className);
                    bundle.putString("classId", "" + classId);
                    gotoActivity(AddClassSucessActivity.class, bundle);
                    // The empty view is hidden right away, without waiting for the reloaded list
                    // to arrive.
                    if (no_class_ll != null) {
                        no_class_ll.setVisibility(View.GONE);
                    }

                }
            }
        });
        gradeAndClassDialog.show();
        AnalyticsTracker.trackChoiceTeacherClass(forwardPath);

    }

    @Override
    public void setTeacherApplyCount(String count) {
        // Follows the same "0" rule as setPendingCount, but sets the text without concatenation.
        if ("0".equals(count)) {
            teacher_count.setVisibility(View.GONE);
        } else {
            teacher_count.setVisibility(View.VISIBLE);
            teacher_count.setText(count);
        }
    }

    @Override
    public String setDefinedSensorTitle() {
        return getString(R.string.classManager);
    }

    @Override
    public String getFrom() {
        return "" + forwardPath;
    }

    @Override
    public void setClassTip(String tip) {
        // A null or empty tip hides the whole banner.
        if (TextUtils.isEmpty(tip)) {
            change_grade_tip_ll.setVisibility(View.GONE);
        } else {
            change_grade_tip_ll.setVisibility(View.VISIBLE);
            class_tip_tv.setText("" + tip);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes 1, 2 and 3 correspond to the student list, the join-request list and the
        // teacher-claim list opened from this screen.
        if (requestCode == 1) {
            if (resultCode == 1) {
                mPresenter.loadClassList();
            }
        } else if (requestCode == 2) {
            if (resultCode == 1) {

                mPresenter.loadPendingCount();
            }
        } else if (requestCode == 3) {
            // Unlike the other codes, this count is refreshed whatever the result code.
            mPresenter.loadTeacherApplyCount();
            if (resultCode == 1) {
                mPresenter.loadClassList();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();


    }
}
