/*
 * Handles the two choices of the ClassApplyDialog shown when the chosen class already has a
 * teacher, keeping the class id, name and reply data for the follow-up steps. Both choices first
 * dismiss that dialog and then open another one: a tips dialog that leads to
 * OpenStudentAppListener, or a ClassApplyConfirmDialog whose done button reaches
 * JoinClassClickListener.
 */
package app.teacher.code.view.dialog;

import app.teacher.code.datasource.entity.TeacherAddClassData;

class ClassExistsCallback implements ClassApplyDialog.ApplyClassListener {
    final AddClassObserver observer;
    final String className;
    final String classId;
    final TeacherAddClassData data;

    ClassExistsCallback(AddClassObserver addClassObserver, String className, String classId, TeacherAddClassData addClassData) {
        this.observer = addClassObserver;
        this.className = className;
        this.classId = classId;
        this.data = addClassData;
    }

    @Override
    public void onJoinClass() {
        observer.confirmListener.dialog.confirmDialog.dismiss();
        CommonTipsDialog.CommonTipsDialogBuilder builder = new CommonTipsDialog.CommonTipsDialogBuilder(observer.confirmListener.dialog.getContext());
        builder.withTitle("下载学生端APP").withContent("当前应用是老师使用的产品，如果您是学生请下载“星辰学堂”").
                withButtonText("去下载学生端").withClickListener(new OpenStudentAppListener(this));
        builder.create().show();
    }

    @Override
    public void onApplyClass() {
        observer.confirmListener.dialog.confirmDialog.dismiss();
        ClassApplyConfirmDialog.ClassApplyConfirmDialogBuilder builder = new ClassApplyConfirmDialog.ClassApplyConfirmDialogBuilder(observer.confirmListener.dialog.getContext());
        // The class name fills the applicant-name slot of the confirm dialog.
        builder.withApplicantName(className).withDoneListener(new JoinClassClickListener(this));
        observer.confirmListener.dialog.joinDialog = builder.create();
        // Touching outside does not close the join confirmation.
        observer.confirmListener.dialog.joinDialog.setCanceledOnTouchOutside(false);
        observer.confirmListener.dialog.joinDialog.show();
    }
}
