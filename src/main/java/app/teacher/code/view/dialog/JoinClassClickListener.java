/*
 * Done button of the join confirmation: it closes that dialog and sends the join request through
 * createOrJoinClass with the stored class id, the class name and the existing teacher's name.
 */
package app.teacher.code.view.dialog;

import android.view.View;

class JoinClassClickListener implements View.OnClickListener {
    final ClassExistsCallback callback;

    JoinClassClickListener(ClassExistsCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        callback.observer.confirmListener.dialog.joinDialog.dismiss();
        callback.observer.confirmListener.dialog.createOrJoinClass(callback.classId, callback.className, callback.data.getTeacherName());
    }
}
