/*
 * Drives the class-detail screen: on attach it loads the students of the class id the view
 * supplies, and it can remove a student or dissolve the class. Each call shows the loader, runs
 * the repository request on the io scheduler, delivers on the main thread and, on success, hides
 * the loader before updating the view.
 */
package app.teacher.code.modules.myclass;

import app.teacher.code.base.BaseObserver;
import app.teacher.code.datasource.TeacherRepository;
import app.teacher.code.datasource.entity.ClassStudentListResult;
import app.teacher.code.datasource.entity.StringInfoResult;

/**
 * 班级详情
 */

public class ClassDetailPresenter extends ClassDetailContract.Presenter<ClassDetailContract.View2> {

    @Override
    public void onAttached() {
        // The view must already know its class id when attached, since that id alone picks which
        // students load.
        loadStudentList(mView.getClassId());
    }

    public void loadStudentList(final String classId) {
        mView.showLoading();
        TeacherRepository.getInstance().getClassStudentList(classId).subscribeOn(io.reactivex.schedulers.Schedulers.io()).
                observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).
                subscribe(new BaseObserver<ClassStudentListResult>(this) {

                    @Override
                    public void onSuccess(ClassStudentListResult classListResult) {
                        mView.dissLoading();
                        // The list from the response goes straight to the view without a null
                        // check.
                        mView.notifyList(classListResult.getData());
                    }
                });
    }

    /**
     * Sends classId and userId through quitClass. On success it shows a toast, hides the
     * loader and tells the view to drop the row.
     */
    @Override
    public void removeStudent(final String classId, String userId) {
        mView.showLoading();
        TeacherRepository.getInstance().quitClass(classId,userId).subscribeOn(io.reactivex.schedulers.Schedulers.io()).
                observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).
                subscribe(new BaseObserver<StringInfoResult>(this) {

                    @Override
                    public void onSuccess(StringInfoResult stringInfoResult) {
                        mView.toast("已移除");
                        mView.dissLoading();
                        // removeStudentView takes no argument, so the view has to remember which
                        // row it asked to remove.
                        mView.removeStudentView();
                    }
                });
    }

    @Override
    public void dissolveClass(String clasId) {
        mView.showLoading();
        TeacherRepository.getInstance().unwrapClassInfo(clasId).subscribeOn(io.reactivex.schedulers.Schedulers.io()).
                observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).
                subscribe(new BaseObserver<StringInfoResult>(this) {

                    @Override
                    public void onSuccess(StringInfoResult stringInfoResult) {
                        mView.toast("解除成功");
                        mView.dissLoading();
                        // After dissolving, the view is told to exit, since the class it shows no
                        // longer exists.
                        mView.exit();
                    }
                });
    }
}
