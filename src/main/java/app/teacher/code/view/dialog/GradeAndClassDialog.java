/*
 * Full-screen dialog where a teacher picks a class and a grade number on two wheels and confirms
 * to add that class. The confirm work lives in ConfirmClickListener, AddClassObserver,
 * ClassExistsCallback and the listeners after them, which all reach back into this dialog's
 * package-private fields. Those helpers write gradeId and classCode, the child dialogs and the
 * current subscription here, and call createOrJoinClass or openStudentApp to finish. Results go
 * out through OnClassSelectedListener with TYPE_CREATED or TYPE_JOINED. A tip text is fetched from
 * the server in onCreate and shown only when non-empty.
 */
package app.teacher.code.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import app.teacher.code.TeacherUtils;
import app.teacher.code.base.BaseObserver;
import app.teacher.code.datasource.TeacherDataSource;
import app.teacher.code.datasource.api.TeacherApi;
import app.teacher.code.datasource.entity.EnumEntity;
import app.teacher.code.datasource.entity.JustTitleResult;
import app.teacher.code.datasource.entity.ResultUtils;
import app.teacher.code.modules.myclass.ClassApplyProgressActivity;
import app.teacher.code.modules.subjectstudy.wheelview.WheelView;

import com.common.code.utils.RxSchedulers;
import com.common.code.utils.event.EventLogger;
import com.elrira.library.network.ServiceFactory;
import com.elrira.library.utils.DialogUtils;
import com.elrira.yuwen.teacher.R;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class GradeAndClassDialog extends Dialog {

    /**
     * Entries shown on the first wheel, wheel_view_grade; supplied by the caller and read at
     * gradeIndex on confirm.
     */
    List<EnumEntity> classList;
    /**
     * Built in onCreate by TeacherUtils.buildClassList; each entry's id plus a suffix is shown on
     * the second wheel and read at classIndex on confirm.
     */
    List<EnumEntity> gradeList;
    OnClassSelectedListener listener;
    Context context;
    /**
     * Both start at 2 to match the wheels' initial selection set in onCreate, and change only
     * through the wheel listeners.
     */
    int gradeIndex = 2;
    int classIndex = 2;
    /**
     * gradeId and classCode are filled by ConfirmClickListener and reused by createOrJoinClass, so
     * a join request refers to the selection confirmed last.
     */
    String gradeId;
    String classCode;
    ClassApplyConfirmDialog joinDialog;
    ClassApplyDialog confirmDialog;
    /**
     * Holds the latest request subscription; each request overwrites it, and it is disposed when
     * the dialog is detached.
     */
    Disposable disposable;
    private List<String> classNames;
    private TextView tipsView;
    /**
     * Passed as the type to OnClassSelectedListener: TYPE_CREATED after a new class is added,
     * TYPE_JOINED after a join request succeeds.
     */
    public static int TYPE_JOINED = 2;
    public static int TYPE_CREATED = 1;


    public GradeAndClassDialog(Context context, List<EnumEntity> classList, OnClassSelectedListener listener) {
        super(context, R.style.dialog);
        this.classList = classList;
        this.listener = listener;
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Touches outside don't cancel the dialog; the root layout has its own click handler that
        // dismisses instead.
        setCanceledOnTouchOutside(false);

        Window window = getWindow();
        window.setContentView(R.layout.dialog_grade_class_wheel);

        WindowManager.LayoutParams params = window.getAttributes();
        // Width is the screen width and height fills the window, so the dialog covers the screen.
        params.width = getContext().getResources().getDisplayMetrics().widthPixels;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;

        window.setAttributes(params);

        WheelView wheelViewGrade = findViewById(R.id.wheel_view_grade);
        WheelView wheelViewClass = findViewById(R.id.wheel_view_class);
        tipsView = findViewById(R.id.tips_tv);
        View confirmTextView = findViewById(R.id.done_iv);
        View iv_cancel = findViewById(R.id.cancle_iv);

        findViewById(R.id.root_rl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        iv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        classNames = new ArrayList<>();
        gradeList = TeacherUtils.buildClassList();
        for(int i = 0;i<classList.size();i++){
            classNames.add(classList.get(i).getName());
        }
        List<String> gradeName = new ArrayList<>();
        for (EnumEntity enumEntity : gradeList) {
            gradeName.add(enumEntity.getId() + "班");
        }
        // The second argument is the starting index, 2, which gradeIndex and classIndex already
        // hold.
        wheelViewGrade.setItems(classNames,2);
        wheelViewClass.setItems(gradeName,2);

        wheelViewGrade.setOnItemSelectedListener(new WheelView.ItemSelectedListener() {
            @Override
            public void onItemSelected(int selectedIndex, String item) {
                gradeIndex = selectedIndex;
            }
        });
        wheelViewClass.setOnItemSelectedListener(new WheelView.ItemSelectedListener() {
            @Override
            public void onItemSelected(int selectedIndex, String item) {
                classIndex = selectedIndex;
            }
        });
        // Runs asynchronously; its reply only hides tipsView or fills it with text.
        loadTip();
        confirmTextView.setOnClickListener(new ConfirmClickListener(this));
        onViewsReady();
    }

    /**
     * The request sends the gradeId and classCode fields, not the arguments, so
     * ConfirmClickListener must have run first; the arguments only feed the listener callback and
     * the extras for ClassApplyProgressActivity.
     */
    final void createOrJoinClass(String applyClassId, String applyName, String beApplyName) {
        final String classId = applyClassId;
        final String className = applyName;
        final String teacherName = beApplyName;
        TeacherDataSource.getInstance().applyClass(gradeId, classCode).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                    @Override
                    public void onNext(Object o) {
                        ResultUtils data = (ResultUtils) o;
                        handleResult(data);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable = d;
                    }

                    @Override
                    public void onError(Throwable e) {
                        DialogUtils.showToast(context, "申请失败，请稍后重试");
                        dismiss();

                    }

                    @Override
                    public void onComplete() {

                    }

                    public void handleResult(ResultUtils result) {
                        if (null != result) {
                            if (result.code == 1) {
                                if (listener != null) {
                                    listener.onClassSelected(TYPE_JOINED, classId, className);
                                }
                                // On code 1 the progress screen opens with the existing teacher's
                                // name, the server timestamp as creation time, and the class name.
                                Intent intent = new Intent(context, ClassApplyProgressActivity.class);
                                Bundle bundle = new Bundle();
                                bundle.putString("beApplyName", teacherName);
                                bundle.putString("createdTime", result.timestamp);
                                bundle.putString("className", className);
                                intent.putExtras(bundle);
                                context.startActivity(intent);
                            } else {
                                DialogUtils.showToast(context, result.msg);
                            }
                        }
                        // Reached for every reply, null included, so the dialog closes after each
                        // answer.
                        dismiss();
                    }
                });
    }

    private void onViewsReady() {

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Logged each time the window gains focus, so returning to the dialog logs the event
        // again.
        if (hasFocus) {
            EventLogger.recordEvent("create_class_preview");
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Only the last stored subscription is cancelled, so its reply is no longer delivered
        // after the dialog is detached.
        if (null != disposable && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    // 已安装学生端则打开，否则打开下载页
    void openStudentApp() {
        PackageManager packageManager = context.getPackageManager();
        // Launches the student app if the package lookup finds it; otherwise it opens the download
        // page through an ACTION_VIEW intent.
        if (isPackageInstalled("com.student.yuwen.elrira")) {
            Intent intent = new Intent();
            intent = packageManager.getLaunchIntentForPackage("com.student.yuwen.elrira");
            context.startActivity(intent);
        } else {
            openDownloadPage();
        }
    }

    //检查应用是否被安装
    private boolean isPackageInstalled(String packagename) {
        PackageInfo packageInfo = null;
        // getPackageInfo throws NameNotFoundException for an unknown package; the catch leaves
        // packageInfo null, which yields false.
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packagename, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (packageInfo == null) {
            return false;
        } else {
            return true;
        }
    }

    void openDownloadPage() {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri content_url = Uri.parse("http://www.app-download.example/static/download/index.html");
        intent.setData(content_url);
        context.startActivity(intent);
    }

    public interface OnClassSelectedListener {
        void onClassSelected(int type, String classId, String className);
    }

    public void loadTip() {
        String type = "1";
        ServiceFactory.createMainService(TeacherApi.class).
                getChooseGradeClerk(type).compose(RxSchedulers.<JustTitleResult>flowableIoMain()).
                subscribe(new BaseObserver<JustTitleResult>(null) {
                    @Override
                    public void onSuccess(JustTitleResult entity) {
                        JustTitleResult.JustTitleData info = entity.getData();
                        // A null data object leaves tipsView as laid out; an empty title hides it,
                        // and any other title is shown as its text.
                        if (info != null) {
                            String title = info.getTitle();
                            if (TextUtils.isEmpty(title)) {
                                tipsView.setVisibility(View.GONE);
                            } else {
                                tipsView.setVisibility(View.VISIBLE);
                                tipsView.setText(title);
                            }
                        }
                    }
                });
    }
}
