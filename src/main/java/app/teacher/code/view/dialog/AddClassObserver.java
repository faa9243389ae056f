/*
 * Receives the reply to the add-class request started by ConfirmClickListener and acts on it
 * inside the owning GradeAndClassDialog, which it reaches through confirmListener.dialog. A reply
 * with code 1 and state 1 means the class already has a teacher, so a ClassApplyDialog is shown
 * whose callback, ClassExistsCallback, leads either to joining or to the student app. Any other
 * state counts as a created class: it is reported to the dialog's listener and announced by a
 * local broadcast. The subscription is stored on the dialog so it can be disposed when the dialog
 * leaves the window.
 */
package app.teacher.code.view.dialog;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import app.teacher.code.datasource.entity.TeacherAddClassData;
import app.teacher.code.datasource.entity.TeacherAddClassResult;

import com.common.code.utils.event.EventLogger;
import com.elrira.library.utils.DialogUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class AddClassObserver implements Observer {
    final ConfirmClickListener confirmListener;

    AddClassObserver(ConfirmClickListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Stored on the dialog, whose onDetachedFromWindow disposes it; a later request on the
        // same dialog overwrites it.
        confirmListener.dialog.disposable = d;
    }

    @Override
    public void onNext(Object o) {
        // The cast assumes the source emits TeacherAddClassResult; any other type throws
        // ClassCastException inside onNext.
        TeacherAddClassResult data = (TeacherAddClassResult) o;
        handleAddClassResult(data);
    }

    @Override
    public void onError(Throwable e) {
        DialogUtils.showToast(confirmListener.dialog.context, "添加班级失败");
        confirmListener.dialog.dismiss();
    }

    @Override
    public void onComplete() {

    }

    public void handleAddClassResult(TeacherAddClassResult result) {
        if (result != null) {
            if (result.code == 1) {
                TeacherAddClassData addClassData = result.getData();
                String classId = addClassData.getClassId();
                String className = addClassData.getClassName();
                // Concatenating with an empty string turns the state into text, so a state of 1
                // becomes "1" and takes the branch below.
                String state = addClassData.getState() + "";
                if ("1".equals(state)) {
                    ClassApplyDialog.ClassApplyDialogBuilder builder = new ClassApplyDialog.ClassApplyDialogBuilder(confirmListener.dialog.getContext());
                    builder.withDialogContent(addClassData.getClassName() + "现任语文老师").
                            withTeacherName(addClassData.getTeacherName())
                            .withActionListener(new ClassExistsCallback(this, className, classId, addClassData));
                    confirmListener.dialog.confirmDialog = builder.create();
                    confirmListener.dialog.confirmDialog.show();

                } else {
                    EventLogger.recordEvent("create_class_success");
                    if (confirmListener.dialog.listener != null) {
                        confirmListener.dialog.listener.onClassSelected(GradeAndClassDialog.TYPE_CREATED, classId, className);
                    }
                    LocalBroadcastManager.getInstance(confirmListener.dialog.context).sendBroadcast(new Intent("class_change_action"));
                }
            } else {
                DialogUtils.showToast(confirmListener.dialog.context, result.msg);
            }
        }
        // Runs on every path, including a null result, so the grade dialog is dismissed even right
        // after a ClassApplyDialog has been shown.
        confirmListener.dialog.dismiss();
    }
}
