/*
 * Asks a teacher for a school code, checks it with the server, and moves through panels based on
 * the reply. The confirm button sends the trimmed code to validateSchoolCode and keeps the reply
 * in validateResult, which the new-school button reads later for its school id. Reply code 1 calls
 * the callback and closes, code 23 swaps code entry for a choice between the returned school and
 * the user's current school, and any other code shows a toast and closes. Choosing the new school
 * confirms it with the server and refreshes user info. It then shows a class-creation panel, or,
 * when fromUpdate is true, calls the callback and closes.
 */
package app.teacher.code.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import app.teacher.code.App;
import app.teacher.code.base.BaseTeacherActivity;
import app.teacher.code.base.ResultConsumer;
import app.teacher.code.datasource.UserRepository;
import app.teacher.code.datasource.api.TeacherApi;
import app.teacher.code.datasource.entity.UserInfoResult;
import app.teacher.code.datasource.entity.ValidateStateEntityResults;
import app.teacher.code.modules.arrangehw.ChooseHwContentActivity;

import com.common.code.utils.KeyboardUtils;
import com.common.code.utils.RxSchedulers;
import com.common.code.utils.event.EventLogger;
import com.elrira.library.network.ServiceFactory;
import com.elrira.yuwen.teacher.R;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Function;

public class UpdateSchoolDialog extends Dialog {

    private String tip;
    private String description;
    private BaseTeacherActivity activity;
    private ChooseHwContentActivity.ConfirmCallback callback;
    private boolean fromUpdate;
    private ValidateStateEntityResults validateResult;

    public UpdateSchoolDialog(Context context,String tip,String description, ChooseHwContentActivity.ConfirmCallback callback, boolean fromUpdate) {
        super(context, R.style.dialog);
        this.tip = tip;
        this.description = description;
        // The context must be a BaseTeacherActivity, since any other Context makes this cast throw
        // at construction. That activity supplies the toasts, the loading dialog and popBackStack
        // used below.
        this.activity = (BaseTeacherActivity) context;
        this.callback = callback;
        this.fromUpdate = fromUpdate;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setContentView(R.layout.dialog_update_school);
        // Width is 85% of the screen width in pixels. For example, 1080 px gives (int)(1080 *
        // 0.85) = 918 px.
        lp.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.85); //宽度
        window.setAttributes(lp);
        setCancelable(false);
        // With both calls, only the dialog's own buttons can close it.
        setCanceledOnTouchOutside(false);

        TextView tv_des0 = findViewById(R.id.tv_des0);
        // A null or empty description keeps the layout's default text.
        if (!TextUtils.isEmpty(description)) {
            tv_des0.setText(description);
        }

        View code_ll = findViewById(R.id.code_ll);
        EditText code_et = findViewById(R.id.code_et);
        View confire_tv = findViewById(R.id.confire_tv);
        // The handlers below switch between three panels by visibility: code entry (code_ll),
        // school choice (choose_school_ll) and class creation (create_class_ll).
        View choose_school_ll = findViewById(R.id.choose_school_ll);
        TextView new_school_tv = findViewById(R.id.new_school_tv);
        TextView old_school_tv = findViewById(R.id.old_school_tv);

        View close_iv = findViewById(R.id.close_iv);
        close_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        View create_class_ll = findViewById(R.id.create_class_ll);
        View create_class_tv = findViewById(R.id.create_class_tv);
        TextView choose_correct_tv = findViewById(R.id.choose_correct_tv);
        create_class_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses first, then pops the hosting activity's back stack.
                dismiss();
                activity.popBackStack();
            }
        });
        old_school_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // Keeping the old school sends nothing to the server. It only closes the dialog
                // and shows a prompt.
                activity.showToast(R.string.congshu_prompt);
            }
        });
        new_school_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.showLoadingDialog("");
                // The school id comes from validateResult, which the confirm handler stores before
                // it makes this panel visible in its code-23 branch.
                ServiceFactory.createMainService(TeacherApi.class)
                    .validateSchoolCodeSuccess(validateResult.getData().getSchoolId())
                    .flatMap(new Function<ValidateStateEntityResults, Observable<UserInfoResult>>() {
                    @Override
                    public Observable<UserInfoResult> apply(ValidateStateEntityResults results) throws Exception {
                        // The body of the confirm reply is ignored, and its arrival only starts
                        // refreshUserInfo. The refreshed UserInfoResult is what reaches onSuccess,
                        // and if the first call fails the refresh never runs.
                        return UserRepository.getInstance().refreshUserInfo();
                    }
                })
                    .compose(RxSchedulers.flowableIoMain())
                    .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        activity.dismissLoadingDialog();
                    }
                }).subscribe(new ResultConsumer<UserInfoResult>() {
                    @Override
                    public void onSuccess(UserInfoResult result) {
                        // When fromUpdate is false, the dialog stays open and moves on to the
                        // class-creation panel instead of closing.
                        if (!fromUpdate) {
                            // new_school_tv holds the school name set from the validate reply, and
                            // that name fills the choose_school_ok_des format string.
                            choose_correct_tv.setText(String.format(activity.getString(R.string.choose_school_ok_des), new_school_tv.getText().toString().trim()));
                            choose_school_ll.setVisibility(View.GONE);
                            create_class_ll.setVisibility(View.VISIBLE);
                            activity.showToast(R.string.choose_school_ok);
                        } else {
                            if (callback != null) {
                                callback.onConfirm();
                            }
                            dismiss();
                        }
                    }
                });
            }
        });



        confire_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event is logged on every click, including clicks with an empty code.
                EventLogger.recordEvent("YT_MainPage_SchoolCode_ConfirmBtnClick");
                KeyboardUtils.hideKeyboard(confire_tv);
                // Trimming makes a code of only spaces count as empty, so it is not sent. The same
                // trimmed value is what gets sent.
                if (TextUtils.isEmpty(code_et.getText().toString().trim())) {
                    activity.showToast(R.string.code_not_empty);
                } else {
                    activity.showLoadingDialog("");
                    ServiceFactory.createMainService(TeacherApi.class)
                        .validateSchoolCode(code_et.getText().toString().trim())
                        .compose(RxSchedulers.flowableIoMain())
                        .doFinally(new Action() {
                        @Override
                        public void run() throws Exception {
                            activity.dismissLoadingDialog();
                        }
                    })
                        .subscribe(new Observer<ValidateStateEntityResults>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(ValidateStateEntityResults result) {
                            // A null reply changes nothing: validateResult keeps its old value and
                            // the dialog stays as it is.
                            if (result != null) {
                                // Stored before branching, so the new-school handler later reads
                                // this reply's school id.
                                validateResult = result;
                                if (result.code == 23) {
                                    code_ll.setVisibility(View.GONE);
                                    choose_school_ll.setVisibility(View.VISIBLE);
                                    new_school_tv.setText(result.getData().getSchoolName());
                                    // The current school name comes from the user info cached in
                                    // App, not from the reply.
                                    old_school_tv.setText(App.getInstance().getUserInfo().getSchoolName());
                                } else if (result.code == 1) {
                                    if (callback != null) {
                                        callback.onConfirm();
                                    }
                                    dismiss();
                                } else {
                                    // Any code other than 1 or 23 closes the dialog without
                                    // calling the callback.
                                    Toast.makeText(getContext(), R.string.congshu_prompt, Toast.LENGTH_SHORT).show();
                                    dismiss();
                                }
                            }
                        }

                        // Errors show a toast, and doFinally ends the loading state. The dialog
                        // stays open, so the code can be sent again.
                        @Override
                        public void onError(Throwable e) {
                            String message = e.getMessage();
                            // A null or empty message falls back to e.toString(), so the toast is
                            // never blank.
                            Toast.makeText(getContext(), TextUtils.isEmpty(message) ? e.toString() : message, Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
                }
            }
        });

    }
}
