/*
 * Runs a first-time class setup screen: the user picks a grade from a vertical list and a class
 * from a three-column grid, then confirms to create the class through TeacherDataSource. Grades
 * arrive from ClassInfoPresenter through bindClassInfoData, which also picks the first grade as
 * default, while class tiles are built by TeacherUtils. A create response with state 1 opens
 * dialogs that either direct the user to the student app or apply to join that class; any other
 * successful state opens the share screen and sends a local class-change broadcast. The
 * not-teacher option skips setup and goes to MainActivity.
 */
package app.teacher.code.modules.myclass;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import app.teacher.code.TeacherUtils;
import app.teacher.code.analytics.AnalyticsTracker;
import app.teacher.code.base.BaseTeacherActivity;
import app.teacher.code.datasource.TeacherDataSource;
import app.teacher.code.datasource.entity.EnumEntity;
import app.teacher.code.datasource.entity.ResultUtils;
import app.teacher.code.datasource.entity.TeacherAddClassData;
import app.teacher.code.datasource.entity.TeacherAddClassResult;
import app.teacher.code.modules.main.MainActivity;
import app.teacher.code.view.dialog.ClassApplyConfirmDialog;
import app.teacher.code.view.dialog.ClassApplyDialog;
import app.teacher.code.view.dialog.CommonTipsDialog;
import app.teacher.code.view.dialog.NomalIosDialog;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.common.code.utils.ListUtils;
import com.common.code.utils.event.EventLogger;
import com.elrira.library.utils.DialogUtils;
import com.elrira.yuwen.teacher.R;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class HellowTeacherActivity extends BaseTeacherActivity<ClassInfoContract.Presenter> implements ClassInfoContract.View2 {

    @BindView(R.id.grade_rv)
    RecyclerView grade_rv;
    @BindView(R.id.class_rv)
    RecyclerView class_rv;
    @BindView(R.id.done_button)
    TextView done_button;
    @BindView(R.id.not_teacher_tv)
    View not_teacher_tv;
    private HellowClassAdapter hellowClassAdapter;
    private HellowGradeAdapter hellowGradeAdapter;
    private NomalIosDialog nomalIosDialog;
    /**
     * Number of the class tile the user tapped. It is sent to the server as classNo.
     */
    private String classNo;
    /**
     * Code of the chosen grade: set to the first entry by bindClassInfoData, overwritten on each
     * grade tap, and required to be non-empty before a class is created.
     */
    private String gradeCode;
    /**
     * className and classId are filled from a successful create response and then read by
     * gotoSuccess and the apply dialogs.
     */
    private String className;
    private String classId;
    /**
     * Both dialogs are kept as fields so that listeners inside them can dismiss the dialog that
     * owns them; each is reassigned whenever a new one is built.
     */
    private ClassApplyDialog classApplyDialog;
    private ClassApplyConfirmDialog confirmDialog;

    @Override
    protected ClassInfoContract.Presenter createPresenter() {
        return new ClassInfoPresenter(mContext);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.hellow_teacher_layout;
    }

    @Override
    public int defaultThemeId() {
        return R.drawable.shape_black;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {
        AnalyticsTracker.trackWelcomeLoad();
        grade_rv.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        class_rv.setLayoutManager(new GridLayoutManager(mContext, 3));
        hellowGradeAdapter = new HellowGradeAdapter(R.layout.hellow_grade_item);
        grade_rv.setAdapter(hellowGradeAdapter);
        hellowClassAdapter = new HellowClassAdapter(R.layout.hellow_class_item);
        class_rv.setAdapter(hellowClassAdapter);
        // Class tiles are built locally here, while the grade adapter starts empty until
        // bindClassInfoData fills it.
        List<EnumEntity> enumEntityList = TeacherUtils.buildClassList();
        hellowClassAdapter.setNewData(enumEntityList);
        // Listeners are attached last because initListener dereferences both adapters and the done
        // button.
        initListener();
    }

    private void initListener() {
        hellowGradeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A grade tap moves the highlight and replaces gradeCode with the entry's code; it
                // does not change the done button.
                EnumEntity enumEntity = (EnumEntity) adapter.getData().get(position);
                hellowGradeAdapter.setSelectedPosition(position);
                gradeCode = enumEntity.getCode();
            }
        });
        hellowClassAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                EnumEntity enumEntity = (EnumEntity) adapter.getData().get(position);
                // A class tap makes the done button clickable and fully opaque; nothing in this
                // class turns it back off.
                done_button.setClickable(true);
                done_button.setAlpha(1);
                hellowClassAdapter.setSelectedPosition(position);
                // The class takes the entry's id, whereas the grade takes the entry's code.
                classNo = enumEntity.getId();
            }
        });
        done_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The grade is checked before the class, so with both missing only the grade
                // message is shown.
                if (TextUtils.isEmpty(gradeCode)) {
                    showToast(R.string.grade_not_empty);
                } else if (TextUtils.isEmpty(classNo)) {
                    showToast(R.string.class_not_empty);
                } else {
                    AnalyticsTracker.trackNewTeacherCreateClass("确定创建");
                    // The create request runs on an IO thread, and its result and any error are
                    // delivered on the main thread, where the dialogs and toasts are shown.
                    TeacherDataSource.getInstance().addTeacherClass(classNo, gradeCode)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Observer<TeacherAddClassResult>() {
                                @Override
                                public void onSubscribe(Disposable d) {
                                }

                                @Override
                                public void onNext(TeacherAddClassResult addClassBean) {
                                    handleAddClassResult(addClassBean);
                                }


                                @Override
                                public void onError(Throwable e) {
                                    // Stream errors of any kind end in the same retry toast;
                                    // failures reported by the server arrive instead through
                                    // onNext with a code other than 1.
                                    showToast("网络异常，请稍后重试");
                                }

                                @Override
                                public void onComplete() {

                                }

                                public void handleAddClassResult(TeacherAddClassResult bean) {
                                    if (bean == null) {
                                        return;
                                    }
                                    // Code 1 means the class request succeeded; any other code
                                    // shows the server's msg in a message dialog.
                                    if (bean.code == 1) {
                                        TeacherAddClassData data = bean.getData();
                                        // classId and className are stored before branching
                                        // because both the apply flow and gotoSuccess read them
                                        // from the fields.
                                        classId = data.getClassId();
                                        className = data.getClassName();
                                        // Appending an empty string turns the state into text
                                        // whatever its type: a state of 1 becomes "1" and opens
                                        // the existing-class dialog, while 0 or null (which
                                        // becomes "null") falls through to the success path.
                                        if ("1".equals(data.getState() + "")) {
                                            ClassApplyDialog.ClassApplyDialogBuilder builder = new ClassApplyDialog.ClassApplyDialogBuilder(mContext);
                                            builder.withDialogContent(data.getClassName() + "现任语文老师")
                                                    .withTeacherName(data.getTeacherName())
                                                    .withActionListener(new ClassApplyDialog.ApplyClassListener() {
                                                        @Override
                                                        public void onJoinClass() {
                                                            // Join path: the first dialog closes and a tips
                                                            // dialog offers the student app, whose button closes
                                                            // the tips and calls gotoStudent.
                                                            classApplyDialog.dismiss();
                                                            CommonTipsDialog.CommonTipsDialogBuilder folderowneDialog = new CommonTipsDialog.CommonTipsDialogBuilder(mContext);
                                                            folderowneDialog
                                                                    .withTitle("下载学生端APP")
                                                                    .withContent("当前应用是老师使用的产品，如果您是学生请下载“星河学堂”")
                                                                    .withButtonText("去下载学生端")
                                                                    .withClickListener(new CommonTipsDialog.CommonTipsClickListener() {
                                                                        @Override
                                                                        public void onButtonClick(Dialog dialog) {
                                                                            dialog.dismiss();
                                                                            gotoStudent();
                                                                        }
                                                                    });
                                                            folderowneDialog.create().show();
                                                        }

                                                        @Override
                                                        public void onApplyClass() {
                                                            // Apply path: the first dialog closes and a confirm
                                                            // dialog naming the class appears; only its done
                                                            // button goes on to doApply.
                                                            classApplyDialog.dismiss();
                                                            ClassApplyConfirmDialog.ClassApplyConfirmDialogBuilder builder = new ClassApplyConfirmDialog.ClassApplyConfirmDialogBuilder(mContext);
                                                            builder.withApplicantName(className)
                                                                    .withDoneListener(new View.OnClickListener() {
                                                                        @Override
                                                                        public void onClick(View view) {
                                                                            confirmDialog.dismiss();
                                                                            // The teacher name comes from the create response
                                                                            // captured in data, while classId and className come
                                                                            // from the fields set above.
                                                                            doApply(classId, className, data.getTeacherName());
                                                                        }
                                                                    });
                                                            confirmDialog = builder.create();
                                                            // Touches outside the confirm dialog do not dismiss
                                                            // it.
                                                            confirmDialog.setCanceledOnTouchOutside(false);
                                                            confirmDialog.show();
                                                        }
                                                    });
                                            classApplyDialog = builder.create();
                                            classApplyDialog.show();
                                        } else {
                                            // Success path: logs the event, opens the share
                                            // screen, which also finishes this activity, and then
                                            // sends class_change_action through
                                            // LocalBroadcastManager to local receivers of that
                                            // action.
                                            EventLogger.recordEvent("create_class_success");
                                            gotoSuccess();
                                            LocalBroadcastManager.getInstance(mContext).sendBroadcast(new Intent("class_change_action"));
                                        }
                                    } else {
                                        // Non-success codes stay on this screen, so the user can
                                        // change the selection and try again.
                                        DialogUtils.showMessage(mContext, bean.msg);
                                    }
                                }
                            });
                }
            }
        });
    }


    /**
     * Reached through the view binding's debouncing listener; only the not-teacher view is routed
     * here.
     */
    @OnClick(R.id.not_teacher_tv)
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.not_teacher_tv:
                AnalyticsTracker.trackNewTeacherCreateClass("我不是老师");
                NomalIosDialog.NomalIosDialogBuilder builder = new NomalIosDialog.NomalIosDialogBuilder(mContext);
                // The done button confirms skipping class setup; the cancel button only closes the
                // dialog and logs the choice.
                builder.setTitle("如果您不是老师将享受不到部分权益").setContent("点击确定将跳过建班").setDoneText("确定").setCancelText("取消");
                builder.setOnebtnListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AnalyticsTracker.trackWelcomeNewTeacher();
                        Bundle bundle = new Bundle();
                        // MainActivity receives fromRegister=true in its extras, and finishing
                        // removes this screen from the back stack.
                        bundle.putBoolean("fromRegister", true);
                        gotoActivity(MainActivity.class, bundle);
                        AnalyticsTracker.trackNewTeacherCreateClass("我不是老师_确定");
                        finish();
                    }
                }).setLeftbtnListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        nomalIosDialog.dismiss();
                        AnalyticsTracker.trackNewTeacherCreateClass("我不是老师_取消");
                    }
                });
                // The dialog is stored before it is shown so that the cancel listener, which runs
                // later, can dismiss it through the field.
                nomalIosDialog = builder.build();
                nomalIosDialog.show();
                break;
            default:
                break;
        }
    }

    /**
     * Not calling super makes the back key do nothing here, so the user can leave only through
     * this screen's own actions.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void bindClassInfoData(List<EnumEntity> entities) {
        // A non-empty list sets the first grade's code as the default; an empty or null list
        // leaves gradeCode as it was, so if no grade was ever set the done button reports the
        // missing grade.
        hellowGradeAdapter.setNewData(entities);
        if (!ListUtils.isEmpty(entities)) {
            gradeCode = entities.get(0).getCode();
        }
    }

    /**
     * Hands className and classId from the create response to HellowShareActivity, then finishes
     * this screen.
     */
    public void gotoSuccess() {
        Bundle b = new Bundle();
        b.putString("className", className);
        b.putString("classId", classId);
        gotoActivity(HellowShareActivity.class, b);
        finish();
    }

    /**
     * Launches the student app when its package is installed; otherwise it opens a download page.
     */
    void gotoStudent() {
        PackageManager packageManager = mContext.getPackageManager();
        if (checkPackInfo("com.student.yuwen.elrira")) {
            Intent intent = packageManager.getLaunchIntentForPackage("com.student.yuwen.elrira");
            mContext.startActivity(intent);
        } else {
            defaultBrowser();
        }
    }

    void defaultBrowser() {
        // The generic VIEW action with an http address lets whichever app handles web links,
        // usually a browser, open the page.
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri content_url = Uri.parse("http://www.reading-app.example/static/download/index.html");
        intent.setData(content_url);
        mContext.startActivity(intent);
    }

    /**
     * 检测软件是否下载
     **/
    private boolean checkPackInfo(String packageName) {
        PackageInfo packageInfo = null;
        try {
            // Flags of 0 ask for no extra package details; a NameNotFoundException means the
            // package is not installed, leaves packageInfo null and makes the method return false.
            packageInfo = mContext.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return packageInfo != null;
    }

    /**
     * The request sends the selected classNo and gradeCode fields. className and teacherName are
     * only shown on the progress screen.
     */
    private void doApply(final String applyClassId, final String className, final String teacherName) {
        // Like the create request, this runs on an IO thread and reports back on the main thread.
        TeacherDataSource.getInstance().applyClass(classNo, gradeCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResultUtils>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ResultUtils resultUtils) {
                        handleApplyResult(resultUtils);
                    }

                    @Override
                    public void onError(Throwable e) {
                        showToast("网络异常，请稍后重试");
                    }

                    @Override
                    public void onComplete() {

                    }

                    public void handleApplyResult(ResultUtils resultUtils) {
                        if (resultUtils == null) {
                            return;
                        }
                        // On code 1 the progress screen opens with the teacher name, the server
                        // timestamp as creation time, the class name and fromRegister=true, and
                        // this activity stays open beneath it; any other code shows the server's
                        // msg as a toast.
                        if (resultUtils.code == 1) {
                            Intent intent = new Intent(mContext, ClassApplyProgressActivity.class);
                            Bundle bbb = new Bundle();
                            bbb.putString("beApplyName", teacherName);
                            bbb.putString("createdTime", resultUtils.timestamp);
                            bbb.putString("className", className);
                            bbb.putBoolean("fromRegister", true);
                            intent.putExtras(bbb);
                            startActivity(intent);
                        } else {
                            showToast(resultUtils.msg);
                        }
                    }
                });
    }
}
