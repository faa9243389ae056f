/*
 * Loads the checked book data for a task through TeacherDataSource rather than a ServiceFactory
 * service, and passes the response data to the view on the main thread.
 */
package app.teacher.code.modules.checkwork;

import app.teacher.code.base.BaseObserver;
import app.teacher.code.datasource.TeacherDataSource;
import app.teacher.code.datasource.entity.CheckBookResult;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CheckBookPresenter extends CheckBookContract.CheckBookBasePresenter<CheckBookContract.CheckBookView> {

    @Override
    public void onAttached() {
        loadBook(mView.getTaskBaseId());
    }

    public void loadBook(String taskBaseId) {
        mView.showLoading();
        TeacherDataSource.getInstance()
                .getCheckBook(taskBaseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CheckBookResult>(this) {
                    @Override
                    public void onSuccess(CheckBookResult checkBookResult) {
                        // The loading indicator is hidden before initData, so the view draws the
                        // data with the indicator already dismissed.
                        mView.dissLoading();
                        mView.initData(checkBookResult.getData());
                    }
                });
    }
}
