/*
 * Button of the student-app tips dialog: it closes the tips dialog, then opens the student app or
 * its download page through GradeAndClassDialog.openStudentApp.
 */
package app.teacher.code.view.dialog;

import android.app.Dialog;

class OpenStudentAppListener extends CommonTipsDialog.CommonTipsClickListener {
    final ClassExistsCallback callback;

    OpenStudentAppListener(ClassExistsCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onButtonClick(Dialog dialog) {
        dialog.dismiss();
        callback.observer.confirmListener.dialog.openStudentApp();
    }
}
