/*
 * Shows the teacher's class list with a header holding the student-join switch, the pending
 * join-request count and the teacher-claim count, plus an empty state with a create button when
 * there are no classes. Data comes from a ClassPresenter. The fragment calls the presenter's load
 * methods on user actions, broadcasts and activity results, and the presenter pushes results back
 * through ClassView callbacks such as notifyList, setPendingCount and addClassView. The header
 * views are inflated in initViewsAndEvents and must exist before any of those callbacks run. A
 * broadcast receiver registered there and removed in onDestroy lets other screens ask for a
 * refresh.
 */
package app.teacher.code.modules.myclass;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.teacher.code.base.BaseTeacherFragment;
import app.teacher.code.modules.arrangehw.ChooseHwClassActivity;
import app.teacher.code.modules.data.entity.ClassListEntity;
import app.teacher.code.modules.data.entity.EnumEntity;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.code.utils.ListUtils;
import com.elrira.library.utils.StatusBarUtils;
import com.common.code.utils.event.EventLogger;
import com.elrira.yuwen.teacher.R;

import java.util.List;

public class ClassFragment extends BaseTeacherFragment<ClassContract.ClassPresenter> implements ClassContract.ClassView {

    /**
     * Action string other screens send to trigger messageReceiverClass; an extra named refresh
     * chooses what gets reloaded.
     */
    public static String BROADCAST_ACTION = "ClassFragment";

    @BindView(R.id.no_class_ll)
    LinearLayout no_class_ll;
    @BindView(R.id.add_class)
    TextView add_class;
    @BindView(R.id.class_list_rv)
    RecyclerView class_list_rv;
    @BindView(R.id.vStatus)
    View vStatus;
    @BindView(R.id.add_class_title)
    View add_class_title;
    @BindView(R.id.root)
    View root;

    private LinearLayout joinclass_ll, class_claim_ll;
    private TextView teacher_count;
    private TextView joinclass_count;
    private CheckBox switchbutton;
    private ClassListAdapter classListAdapter;
    private View switch_view;
    private app.teacher.code.view.dialog.GradeAndClassDialog gradeAndClassDialog;
    private View joinclass_line;

    /**
     * Reloads the class list when the refresh extra is exactly "class". Any other value, or no
     * extra at all, refreshes only the apply information.
     */
    private BroadcastReceiver messageReceiverClass = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String type = intent.getStringExtra("refresh");
            if ("class".equals(type)) {
                mPresenter.loadClassList();
            }else{
                mPresenter.refreshApplyInfo();
            }
        }
    };

    @Override
    protected ClassContract.ClassPresenter createPresenter() {
        return new ClassPresenterImpl();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.class_fragment_layout;
    }

    @Override
    protected View getLoadingTargetView() {
        // The loading, network-error and restore toggles act on the whole root view.
        return root;
    }

    @Override
    protected void initViewsAndEvents() {
        // Sizes the placeholder to the status bar height so the content starts below the status
        // bar.
        vStatus.getLayoutParams().height = StatusBarUtils.getStatusBarHeight(getActivity());
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        class_list_rv.setLayoutManager(manager);
        // The header is inflated without a parent and added to the adapter, so it scrolls with the
        // list. Its views are looked up by hand because the binder only covers the fragment's own
        // layout.
        View header_view = View.inflate(mContext, R.layout.class_manager_header, null);
        switchbutton = (CheckBox) header_view.findViewById(R.id.switchbutton);
        switch_view = header_view.findViewById(R.id.switch_view);
        joinclass_line=header_view.findViewById(R.id.joinclass_line);
        joinclass_ll = (LinearLayout) header_view.findViewById(R.id.joinclass_ll);
        // Both header rows use the fragment itself as their listener, so their taps land in
        // onClick alongside add_class.
        joinclass_ll.setOnClickListener(this);
        joinclass_count = (TextView) header_view.findViewById(R.id.joinclass_count);
        class_claim_ll = (LinearLayout) header_view.findViewById(R.id.class_claim_ll);
        class_claim_ll.setOnClickListener(this);
        teacher_count = (TextView) header_view.findViewById(R.id.teacher_count);
        classListAdapter = new ClassListAdapter(R.layout.class_list_item);
        classListAdapter.addHeaderView(header_view);
        class_list_rv.setAdapter(classListAdapter);
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction(BROADCAST_ACTION);
        // Registered on mContext and removed in onDestroy; the two calls pair up, so onDestroy's
        // unregister assumes this line has run.
        mContext.registerReceiver(messageReceiverClass, myIntentFilter);

        initListener();
    }

    private void initListener() {
        switch_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventLogger.onEvent("Class_Student_Apply_Switch");
                // The box is flipped first, and then the presenter gets the opposite of its new
                // state. Checked therefore means joining is not allowed, which matches setChecked,
                // since it also stores the inverse. Example: going from unchecked to checked sends
                // false.
                switchbutton.setChecked(!switchbutton.isChecked());
                mPresenter.setAllowJoinClass(!switchbutton.isChecked());
            }
        });

        classListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ClassListEntity listEntity = (ClassListEntity) adapter.getData().get(position);
                // An applyState of "1" opens the progress screen for a class still awaiting
                // approval. Every other class opens the student list with request code 1, which
                // onActivityResult handles.
                if ("1".equals(listEntity.getApplyState())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("beApplyName", listEntity.getBeApplyName());
                    bundle.putString("createdTime", listEntity.getCreatedTime());
                    bundle.putString("className", listEntity.getName());
                    gotoActivity(ClassApplyProgressActivity.class, bundle);
                } else {
                    EventLogger.onEvent("Class_ClassList_item");
                    Bundle bundle = new Bundle();
                    bundle.putString("classId", listEntity.getId());
                    bundle.putString("className", listEntity.getName());
                    Intent intent = new Intent(mContext, ClassStudentListActivity.class);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 1);
                }
            }
        });

        add_class_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is built only after the presenter returns grades through
                // addClassView; later taps reuse it without reloading grades.
                if (gradeAndClassDialog == null) {
                    mPresenter.loadGrades();
                } else {
                    gradeAndClassDialog.show();
                }
            }
        });
    }

    @OnClick(R.id.add_class)
    @Override
    public void onClick(View v) {
        // add_class reaches this method through the binder, and the two header rows through
        // setOnClickListener(this).
        switch (v.getId()) {
            case R.id.add_class:
                EventLogger.onEvent("class_empty_create_class");
                if (gradeAndClassDialog == null) {
                    mPresenter.loadGrades();
                } else {
                    gradeAndClassDialog.show();
                }
                break;
            case R.id.joinclass_ll:
                EventLogger.onEvent("Class_Student_Apply_List");
                Intent intent = new Intent(mContext, ClassApplyListActivity.class);
                // Request code 2 lets onActivityResult reload only the pending count when this
                // screen returns result 1.
                startActivityForResult(intent, 2);
                break;
            case R.id.class_claim_ll:
                gotoActivity(ClassTeacherApplyListActivity.class);
                break;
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
        toggleNetworkError(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry restarts the presenter's initial load.
                mPresenter.onAttached();
            }
        });
    }

    @Override
    public void notifyList(List<ClassListEntity> data) {
        // With no classes, the create-class prompt is shown and the title's add button is hidden;
        // with classes, the reverse, and the adapter receives the new list.
        if (ListUtils.isEmpty(data)) {
            EventLogger.onEvent("class_empty_preview");
            no_class_ll.setVisibility(View.VISIBLE);
            add_class_title.setVisibility(View.GONE);

        } else {
            add_class_title.setVisibility(View.VISIBLE);
            no_class_ll.setVisibility(View.GONE);

            classListAdapter.setNewData(data);
        }

    }

    @Override
    public void setPendingCount(String pendingCount) {
        // Only the exact string "0" hides the badge; any other value is shown as its text.
        if ("0".equals(pendingCount)) {
            joinclass_count.setVisibility(View.GONE);
        } else {
            joinclass_count.setVisibility(View.VISIBLE);
            joinclass_count.setText(pendingCount + "");
        }
    }

    @Override
    public void isAllowedJoinClass(boolean is) {
        // Shows or hides the join-request row and its divider together.
        if(is){
            joinclass_ll.setVisibility(View.VISIBLE);
            joinclass_line.setVisibility(View.VISIBLE);
        }else{
            joinclass_ll.setVisibility(View.GONE);
            joinclass_line.setVisibility(View.GONE);
        }
    }

    @Override
    public void setChecked(boolean is) {
        switchbutton.setChecked(!is);
    }

    @Override
    public void addClassView(List<EnumEntity> grades) {
        // Storing the dialog in gradeAndClassDialog means both add buttons show this instance from
        // now on. A successful create reloads the class list.
        gradeAndClassDialog = new app.teacher.code.view.dialog.GradeAndClassDialog(mContext, grades, new ChooseHwClassActivity.ChooseHwClassListener() {
            @Override
            public void onSuccess() {
                mPresenter.loadClassList();
            }
        });
        gradeAndClassDialog.show();
    }

    @Override
    public void setTeacherApplyCount(String count) {
        if ("0".equals(count)) {
            teacher_count.setVisibility(View.GONE);
        } else {
            teacher_count.setVisibility(View.VISIBLE);
            teacher_count.setText(count);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 triggers a reload; any other result, such as backing out with
        // RESULT_CANCELED, leaves the data as it is.
        if (requestCode == 1) {
            if (resultCode == 1) {
                mPresenter.loadClassList();
            }
        } else if (requestCode == 2) {
            if (resultCode == 1) {
                mPresenter.loadPendingCount();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver registered in initViewsAndEvents, so the destroyed fragment no
        // longer receives refresh broadcasts.
        mContext.unregisterReceiver(messageReceiverClass);
    }
}
