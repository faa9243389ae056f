/*
 * Lets the user type an email address, offers completions in a list under the field, and sends the
 * address with the subject and grade ids through `SubjectStudyApi.sendEmail`. `onCreate` sizes the
 * window and wires the adapter to the shared suggestions list. It then calls `bindListeners`
 * before `loadTeacherEmail`, so the text watcher is already attached when a saved address is
 * written into the field. Each edit rebuilds the suggestions from either the saved teacher address
 * or four domain completions. `submitEmail` replaces this dialog with a
 * `SendEmailResultThemeDialog` on success and on failure; the failure dialog gets a retry action.
 */
package app.teacher.code.modules.subjectstudy.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;

import app.teacher.code.base.BaseObserver;
import app.teacher.code.base.BaseTeacherActivity;
import app.teacher.code.datasource.entity.ResultUtils;
import app.teacher.code.modules.preparelessons.TextItemAdapter;
import app.teacher.code.modules.subjectstudy.config.CommonUtils;
import app.teacher.code.modules.subjectstudy.datasource.api.SubjectStudyApi;
import app.teacher.code.modules.subjectstudy.datasource.entity.EmailEntity;
import app.teacher.code.modules.subjectstudy.datasource.entity.EmailEntityResult;
import app.teacher.code.modules.subjectstudy.network.ServiceFactory;

import com.common.code.utils.ListUtils;
import com.common.code.utils.RxSchedulers;
import com.elrira.library.utils.DialogUtils;
import com.elrira.yuwen.teacher.R;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class EmailShareDialog extends Dialog {


    protected BaseTeacherActivity activity;
    /**
     * Holds at most one entry, the address returned by `getEmail`; it stays empty until that
     * request succeeds.
     */
    private List<String> teacherEmails;
    private EditText emailInput;
    private ListView suggestionList;
    /**
     * The same list instance backs `emailAdapter`, so it is cleared and refilled in place and the
     * adapter picks up changes on `notifyDataSetChanged`.
     */
    private List<String> suggestions;
    protected TextItemAdapter emailAdapter;
    private String gradeId;
    private String subjectId;
    protected String themeName;
    /**
     * Last dialog built by `submitEmail`; the retry listener reads this field at click time to
     * dismiss it.
     */
    protected SendEmailResultThemeDialog resultDialog;


    public EmailShareDialog(Activity context, String themeName,
                            String subjectId, String gradeId) {
        super(context, R.style.dialog);
        // The cast throws `ClassCastException` if the caller passes an `Activity` that is not a
        // `BaseTeacherActivity`.
        this.activity = (BaseTeacherActivity) context;

        this.themeName = themeName;
        this.subjectId = subjectId;
        this.gradeId = gradeId;


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setContentView(R.layout.dialog_email_prelesson);
        WindowManager.LayoutParams params = window.getAttributes();
        Resources resources = getContext().getResources();
        DisplayMetrics dm = resources.getDisplayMetrics();
        int width = dm.widthPixels;
        // Width is 85% of the screen width in pixels, for example 1080 px gives 918.
        params.width = (int) (width * 0.85);
        // Created here rather than in the constructor, so `loadTeacherEmail` must not run before
        // this line.
        teacherEmails = new ArrayList<>();

        emailInput = findViewById(R.id.autocomplete_et);
        suggestionList = findViewById(R.id.auto_listview);
        emailInput.setFocusable(true);
        emailInput.setFocusableInTouchMode(true);
        suggestions = new ArrayList<>();
        emailAdapter = new TextItemAdapter(activity, suggestions);
        suggestionList.setAdapter(emailAdapter);

        // Listeners are attached before loading, so text set by `loadTeacherEmail` also goes
        // through `afterTextChanged`.
        bindListeners();
        loadTeacherEmail();

    }

    public void showInvalidEmailToast() {
        DialogUtils.show(activity.getApplicationContext(), "请输入正确的邮箱");
    }

    private void bindListeners() {
        findViewById(R.id.cancel_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        findViewById(R.id.done_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Returns early when `CommonUtils.isFastClick` reports a rapid repeat tap, so one
                // burst of taps cannot start several sends.
                if (CommonUtils.isFastClick()) {
                    return;
                }
                // Concatenating with an empty string turns the `Editable` into a plain `String`.
                String email = "" + emailInput.getText();
                if (isValidEmail(email)) {
                    submitEmail(email);
                } else {
                    showInvalidEmailToast();
                }
            }
        });


        suggestionList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Highlights the tapped row before the text changes.
                emailAdapter.setSelectedPosition(i);
                emailAdapter.notifyDataSetChanged();
                // The item is read before `setText`, because `setText` fires the watcher, which
                // clears `suggestions`.
                String text = suggestions.get(i);
                emailInput.setText(text);
                emailInput.setSelection(text.length());
            }
        });

        emailInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String text = "" + editable;
                // Every edit starts from an empty list, so text that already matches
                // `isValidEmail` leaves no suggestions shown.
                suggestions.clear();
                if (TextUtils.isEmpty(text) || !isValidEmail(text)) {
                    if (!TextUtils.isEmpty(text) && text.contains("@")) {
                        String[] split = text.split("@");
                        // split yields an empty array when the text is only "@" characters
                        if (split.length > 0 && !TextUtils.isEmpty(split[0])) {
                            suggestions.add(split[0] + "@qq.com");
                            suggestions.add(split[0] + "@126.com");
                            suggestions.add(split[0] + "@163.com");
                            suggestions.add(split[0] + "@gmail.com");
                        }

                    } else if (TextUtils.isEmpty(text) && !ListUtils.isEmpty(teacherEmails)) {
                        suggestions.addAll(teacherEmails);
                    }
                }
                // The old selected position would point into the previous contents, so it is reset
                // to -1 after every rebuild.
                emailAdapter.setSelectedPosition(-1);
                emailAdapter.notifyDataSetChanged();
            }
        });
    }


    /**
     * The loading indicator is shown in `onSubscribe` and hidden in each outcome handler. The
     * `email` argument is captured so the retry button can resend the same address.
     */
    protected void submitEmail(final String email) {
        ServiceFactory.createService(SubjectStudyApi.class)
                .sendEmail(subjectId, gradeId, email)
                .compose(RxSchedulers.flowableIoMain())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (activity != null) {
                            activity.dissDialogLoading();
                        }
                    }
                })
                .subscribe(new BaseObserver(null) {
                    @Override
                    public void onSuccess(Object result) {
                        handleResult((ResultUtils) result);
                    }

                    public void handleResult(ResultUtils result) {
                        if (activity != null) {
                            activity.dissDialogLoading();
                        }
                        // The result dialog shows the theme name and the address the message went
                        // to.
                        SendEmailResultThemeDialog.Builder builder = new SendEmailResultThemeDialog.Builder(activity);
                        builder.lessonName(themeName).email(email);
                        resultDialog = builder.build();
                        resultDialog.show();
                        // This dialog closes after the result dialog is shown, so only the result
                        // stays on screen.
                        EmailShareDialog.this.dismiss();
                    }

                    @Override
                    public void onFailure(String e) {
                        super.onFailure(e);
                        if (activity != null) {
                            activity.dissDialogLoading();
                        }
                        SendEmailResultThemeDialog.Builder builder = new SendEmailResultThemeDialog.Builder(activity);
                        // Retry dismisses the current result dialog and calls `submitEmail` again
                        // with the same address. That call builds a new result dialog and
                        // reassigns `resultDialog`.
                        builder.lessonName(themeName).email(email).onButtonClick(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                resultDialog.dismiss();
                                submitEmail(email);
                            }
                        });
                        resultDialog = builder.build();
                        resultDialog.show();
                        EmailShareDialog.this.dismiss();
                    }


                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        if (activity != null) {
                            activity.showDialogLoading();
                        }
                    }
                });
    }


    /**
     * 验证邮箱有效性
     */
    public boolean isValidEmail(String strEmail) {
        String strPattern = "^([a-zA-Z0-9_\\-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([a-zA-Z0-9\\-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)$";
        // The pattern is compiled on every call, including once per keystroke from the text
        // watcher.
        Pattern p = Pattern.compile(strPattern);
        Matcher m = p.matcher(strEmail);
        return m.matches();
    }

    void loadTeacherEmail() {
        ServiceFactory.createService(SubjectStudyApi.class)
                .getEmail()
                .compose(RxSchedulers.flowableIoMain())
                .subscribe(new BaseObserver<EmailEntityResult>(null) {
                    @Override
                    public void onSuccess(EmailEntityResult result) {
                        // Nothing changes unless the response carries a non-empty address; on
                        // failure the list stays empty.
                        EmailEntity data = result.getData();
                        if (data != null && !TextUtils.isEmpty(data.getEmail())) {
                            teacherEmails.clear();
                            teacherEmails.add(result.getData().getEmail());
                            String e = teacherEmails.get(0);
                            if (!TextUtils.isEmpty(e)) {
                                // Pre-fills the field with the saved address and puts the cursor
                                // at its end; this also fires the text watcher.
                                emailInput.setText(e);
                                emailInput.setSelection(e.length());
                            }
                        }

                    }
                });
    }
}
