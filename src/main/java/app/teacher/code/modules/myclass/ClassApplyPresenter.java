/*
 * Loads class applications from the repository on an IO thread and hands them to the view on the
 * main thread, and submits audit decisions. Attaching triggers the first load with page size 10,
 * index 0 and type "1". A successful audit clears the view's selection, resets paging and repeats
 * that same first-page load. Each request shows the loading indicator first and hides it in the
 * success callback.
 */
package app.teacher.code.modules.myclass;

import app.teacher.code.base.BaseObserver;
import app.teacher.code.datasource.TeacherRepository;
import app.teacher.code.datasource.entity.ClassApplyListResult;
import app.teacher.code.datasource.entity.ResultUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ClassApplyPresenter extends ClassApplyContract.ClassApplyBasePresenter<ClassApplyContract.ClassApplyView> {

    @Override
    public void onAttached() {
        loadApplyList("10", "0", "1");
    }

    @Override
    public void loadApplyList(String pageSize, String pageIndex, final String type) {
        mView.showLoading();
        TeacherRepository.getInstance().getClassApplyList(pageSize, pageIndex, type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ClassApplyListResult>(this) {

                    @Override
                    public void onSuccess(ClassApplyListResult result) {
                        mView.dissLoading();
                        // type is final so the callback can report which list was requested, even
                        // if another load with a different type was started in between.
                        mView.notifyList(result.getData(), type);
                    }
                });
    }

    @Override
    public void auditApplies(String applyIds, final String outcome) {
        mView.showLoading();
        TeacherRepository.getInstance().auditClassApplies(applyIds, outcome)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver(this) {
                    @Override
                    public void onSuccess(Object o) {
                        // The untyped BaseObserver delivers an Object, so this cast relies on the
                        // audit call emitting ResultUtils and throws ClassCastException for
                        // anything else.
                        ResultUtils result = (ResultUtils) o;
                        handleResult(result);
                    }

                    // Whatever result arrives, the checked selection is cleared and paging
                    // restarts at 0. Then the first page of type "1" reloads regardless of the
                    // outcome passed in.
                    public void handleResult(ResultUtils result) {
                        mView.dissLoading();
                        mView.clearCheckedMap();
                        mView.setPendingPageIndex(0);
                        loadApplyList("10", "0", "1");
                    }
                });
    }
}
