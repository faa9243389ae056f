/*
 * Loads the teacher application list when attached, with the loader shown, and after an
 * application is updated successfully it reloads the whole list rather than editing one row.
 */
package app.teacher.code.modules.myclass;

import app.teacher.code.base.BaseObserver;
import app.teacher.code.datasource.TeacherRepository;
import app.teacher.code.datasource.entity.ResultUtils;
import app.teacher.code.datasource.entity.TeacherApplyListResult;

public class TeacherApplyPresenter extends TeacherApplyContract.Presenter<TeacherApplyContract.View2> {

    @Override
    public void onAttached() {
        // Hidden in loadTeacherApplyList's onSuccess; reloads after an update do not show it
        // again.
        mView.showLoading();
        loadTeacherApplyList();
    }

    public void loadTeacherApplyList() {
        TeacherRepository.getInstance().getTeacherApplyList().subscribeOn(io.reactivex.schedulers.Schedulers.io()).
                observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).
                doOnError(new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Runs before the observer sees the error, switching the view to its
                        // network-error state.
                        mView.showNetError();
                    }
                }).
                subscribe(new BaseObserver<TeacherApplyListResult>(this) {

                    @Override
                    public void onSuccess(TeacherApplyListResult teacherApplyList) {
                        mView.dissLoading();
                        mView.notifyList(teacherApplyList.getData());
                    }
                });
    }

    @Override
    public void handleTeacherApply(String applyId, String status) {
        // The status string is passed to the repository as given; nothing here checks its value.
        TeacherRepository.getInstance().updateTeacherApply(applyId,status).subscribeOn(io.reactivex.schedulers.Schedulers.io()).
                observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).
                subscribe(new BaseObserver<ResultUtils>(this) {
                    @Override
                    public void onSuccess(ResultUtils resultUtils) {
                       // The list is fetched again so the handled application's new state comes
                       // from the repository.
                       loadTeacherApplyList();
                    }
                });
    }
}
