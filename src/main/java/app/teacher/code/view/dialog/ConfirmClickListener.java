/*
 * Handles the confirm button of GradeAndClassDialog: it reads the two wheel selections into the
 * dialog's classCode and gradeId fields, checks that both are non-empty, and starts the add-class
 * request on an IO thread, with AddClassObserver receiving the reply on the main thread.
 */
package app.teacher.code.view.dialog;

import android.text.TextUtils;
import android.view.View;

import app.teacher.code.App;
import app.teacher.code.datasource.TeacherDataSource;

import com.common.code.utils.event.EventLogger;
import com.elrira.library.utils.DialogUtils;
import com.elrira.yuwen.teacher.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

class ConfirmClickListener implements View.OnClickListener{
    final GradeAndClassDialog dialog;

    ConfirmClickListener(GradeAndClassDialog gradeAndClassDialog) {
        this.dialog = gradeAndClassDialog;
    }

    @Override
    public void onClick(View v) {
        EventLogger.recordEvent("create_class_confirm");
        // gradeIndex tracks the wheel that lists classList names and classIndex the wheel that
        // lists gradeList ids, so each lookup uses the position of its own wheel.
        dialog.classCode = dialog.classList.get(dialog.gradeIndex).getCode();
        dialog.gradeId = dialog.gradeList.get(dialog.classIndex).getId();
        // An empty value shows a toast and returns without a request, leaving the dialog open.
        if (TextUtils.isEmpty(dialog.classCode)) {
            DialogUtils.showToast(App.getAppContext(), dialog.getContext().getString(R.string.class_not_empty));
            return;
        }
        if (TextUtils.isEmpty(dialog.gradeId)) {
            DialogUtils.showToast(App.getAppContext(), dialog.getContext().getString(R.string.grade_not_empty));
            return;
        }
        TeacherDataSource.getInstance().addTeacherClass(dialog.gradeId, dialog.classCode).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AddClassObserver(this));

    }
}
