/*
 * Shows the students of one class, whose id and name arrive as intent extras, and lets the teacher
 * remove a student, share an invitation link, or unbind the class. User actions go to the
 * ClassDetailContract presenter, which calls back through the View2 methods (notifyList,
 * removeStudentView, exit) to update the list or close the screen. The row position stored on a
 * remove tap is read later by removeStudentView. The isNeedRefreshClassList flag is set by a
 * removal or an unbind and decides whether exit() reports result code 1 to the caller.
 */
package app.teacher.code.modules.myclass;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import app.teacher.code.App;
import app.teacher.code.TeacherUtils;
import app.teacher.code.base.BaseTeacherActivity;
import app.teacher.code.datasource.entity.ClassStudentListEntity;
import app.teacher.code.modules.listener.ValueCallback;
import app.teacher.code.analytics.AnalyticsTracker;
import app.teacher.code.view.dialog.ImageTwoButtonDialog;
import app.teacher.code.view.dialog.ShareCardPopup;
import app.teacher.code.view.ptr.PtrRecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.code.utils.ListUtils;
import com.common.code.utils.ShareUtils;
import com.common.code.utils.event.EventLogger;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.elrira.yuwen.teacher.R;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;

public class ClassStudentListActivity extends BaseTeacherActivity<ClassDetailContract.Presenter>
        implements ClassDetailContract.View2 {

    @BindView(R.id.class_manager_tv)
    View class_manager_tv;

    @BindView(R.id.mRecyclerView)
    PtrRecyclerView student_list_rv;
    private ClassStudentListAdapter classStudentListAdapter;

    private String classId;

    private String className;
    @BindView(R.id.class_rool)
    View class_rool;
    @BindView(R.id.invite_tudent_tv)
    TextView invite_tudent_tv;

    @BindView(R.id.root)
    View root;
    /**
     * Holds the unbind confirmation dialog only while it is showing; both of its buttons dismiss
     * it and set this back to null.
     */
    private ImageTwoButtonDialog customerDialog;
    //解散或移除学生后,的刷新
    private boolean isNeedRefreshClassList=false;
    /**
     * Adapter index of the student whose remove button was tapped last; removeStudentView uses it
     * once the presenter reports success.
     */
    private int position;


    @Override
    protected ClassDetailContract.Presenter createPresenter() {
        return new ClassDetailPresenter();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.classstudentlist_layout;
    }

    @Override
    protected View getLoadingTargetView() {
        return root;
    }

    @Override
    protected void initViewsAndEvents() {
        // The intent must carry extras with "classId" and "className"; classId is sent with every
        // presenter call and embedded in the share link.
        Bundle bundle = getIntent().getExtras();
        classId = bundle.getString("classId");
        className = bundle.getString("className");

        initToolBar(className);

        ymlToolbar.getRightTv().setText(getString(R.string.dissolution_class));
        // Clicks on the toolbar's right text are handled by this activity's onClick below.
        ymlToolbar.getRightTv().setOnClickListener(ClassStudentListActivity.this);


        classStudentListAdapter= new ClassStudentListAdapter(R.layout.classstudent_list_item);
        student_list_rv.setAdapter(classStudentListAdapter);
        // setup() runs after the adapter is attached, so the list view starts with its adapter in
        // place.
        student_list_rv.setup();
        initListener();
    }

    private void initListener() {
        classStudentListAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                final ClassStudentListEntity iteam = (ClassStudentListEntity) adapter.getData().get(position);
                // Saved before the dialog opens so the row index is still known when the
                // asynchronous removal result comes back.
                ClassStudentListActivity.this.position=position;
                switch (view.getId()) {
                    case R.id.remove_tv://移除
                        EventLogger.recordEvent("Class_Detail_Remove");
                        DeleteStudentDialog dialog=new DeleteStudentDialog(ClassStudentListActivity.this.mContext, iteam, new ValueCallback<Object>() {
                            @Override
                            public void call(Object o) {
                                // Set before the request is sent so that exit() later returns
                                // result 1 and the caller reloads its class list.
                                isNeedRefreshClassList=true;
                                mPresenter.removeStudent(classId, iteam.getUserId());
                            }
                        },classId);
                        dialog.show();
                        break;
                }

            }
        });
    }

    @OnClick(R.id.invite_tudent_tv)
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.invite_tudent_tv:
                EventLogger.recordEvent("Class_Detail_Invation");
                String teaName = App.getInstance().getUserInfo().getName();
                String classNameParam = className;
                //因为用拼接的方式来保证生成的Uri出错问题，因此要先对用户输入的中文参数进行编码
                try {
                    // Without encoding, a name such as "A B&C" would break the query string,
                    // because the "&" would start a new parameter; URLEncoder turns it into
                    // "A+B%26C".
                    teaName = URLEncoder.encode(teaName, "utf-8");
                    classNameParam = URLEncoder.encode(className, "utf-8");
                } catch (UnsupportedEncodingException e) {
                    // If encoding fails, the raw, unencoded values are left in the link.
                    e.printStackTrace();
                }
                ShareCardPopup shareCardPopup = new ShareCardPopup(this).showAt(class_rool);
                shareCardPopup.setVisibleOptions(false,true,true,false);
                // The link is built by concatenation from classId, the encoded teacherName and
                // the encoded className.
                shareCardPopup.shareContent(TeacherUtils.getTeacherHost() + "/nwebapp/toggleGradeShare?classId="+classId+"&teacherName="+teaName+"&className="+classNameParam, "来书虫学堂加入我的班级，发现更大的世界。", "", "家长们，快帮助孩子加入我的班级吧！", "", "", new ShareUtils.ShareResultListener() {
                    @Override
                    public void onSuccess(SHARE_MEDIA mShareMedia) {
                        //记录分享成功的我埋点
                        AnalyticsTracker.trackShareResult("分享成功", "班级学生列表");
                        // Only QQ and WEIXIN get a platform event; any other platform records only
                        // the result.
                        switch (mShareMedia){
                            case QQ: AnalyticsTracker.trackSharePlatform("QQ", "班级学生列表");break;
                            case WEIXIN: AnalyticsTracker.trackSharePlatform("微信", "班级学生列表");break;
                        }

                    }

                    @Override
                    public void onFailure(SHARE_MEDIA mShareMedia) {
                        //记录分享失败的埋点
                        AnalyticsTracker.trackShareResult("分享失败", "班级学生列表");
                        switch (mShareMedia){
                            case QQ: AnalyticsTracker.trackSharePlatform("QQ", "班级学生列表");break;
                            case WEIXIN: AnalyticsTracker.trackSharePlatform("微信", "班级学生列表");break;
                        }
                    }
                });
                break;
            case R.id.tv_title_bar_right:
                EventLogger.recordEvent("Class_Detail_Unbundling");
                //解绑
                ImageTwoButtonDialog.ImageTwoButtonDialogBuilder builder=new ImageTwoButtonDialog.ImageTwoButtonDialogBuilder(this);
                // On confirm, the flag is set, dissolveClass is requested, the dialog is cleared,
                // and "class_change_action" is broadcast inside the app at once, without waiting
                // for the presenter's result.
                builder.setContent("解绑后，你将无法为该班级布置任务，确定解绑吗？").setDoneText("确定解绑").setTitle("确定解绑？").setDoneButtonListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        isNeedRefreshClassList=true;
                        mPresenter.dissolveClass(classId);
                        // Dismissing and nulling in this order keeps customerDialog null whenever
                        // no dialog is showing.
                        customerDialog.dismiss();
                        customerDialog = null;
                        LocalBroadcastManager.getInstance(ClassStudentListActivity.this).sendBroadcast(new Intent("class_change_action"));
                    }
                }).setCancelButtonListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        customerDialog.dismiss();
                        customerDialog = null;
                    }
                });
                customerDialog=builder.build();
                customerDialog.show();
                break;
        }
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
    public void toast(String toast) {
        showToast(toast);
    }

    @Override
    public void showNetError() {

    }

    @Override
    public String getClassId() {
        return classId;
    }

    @Override
    public void notifyList(List<ClassStudentListEntity> studentList) {
        // An empty or missing list hides the class-management view, while the data is still handed
        // to the list, which can then show its empty state.
        if (ListUtils.isEmpty(studentList)) {
            class_manager_tv.setVisibility(View.GONE);
        }
        student_list_rv.setData(studentList, 0);
    }

    @Override
    public void exit() {
        // Result 1 is set only after a removal or an unbind was requested; otherwise the activity
        // finishes without setting a result.
        if (isNeedRefreshClassList) {
            setResult(1);
        }
        finish();
    }

    @Override
    public void removeStudentView() {
        // Removes the row saved in position; when that was the last student, the management view
        // is hidden and the empty view is shown with null.
        classStudentListAdapter.remove(position);
        if (ListUtils.isEmpty(classStudentListAdapter.getData())) {
            class_manager_tv.setVisibility(View.GONE);
            student_list_rv.showEmpty(null);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean res = false;
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_BACK:
                // Only the first ACTION_DOWN of Back (repeat count 0) calls exit() and consumes
                // the event; held-key repeats and key releases go to the superclass.
                if (event.getAction() == KeyEvent.ACTION_DOWN
                        && event.getRepeatCount() == 0) {
                    exit();
                    res = true;
                } else {
                    res = super.onKeyDown(keyCode, event);
                }
                break;
            default:
                res = super.onKeyDown(keyCode, event);
                break;
        }
        return res;
    }
}
