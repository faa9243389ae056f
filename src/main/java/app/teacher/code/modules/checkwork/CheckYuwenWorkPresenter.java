/*
 * Loads the work list of a task for the view and submits question error reports. Both requests go
 * through TeacherDataSource on an IO thread and update the view on the main thread. Each shows
 * loading before the call and hides it in onSuccess.
 */
package app.teacher.code.modules.checkwork;

import app.teacher.code.base.BaseObserver;
import app.teacher.code.datasource.TeacherDataSource;
import app.teacher.code.datasource.entity.CheckYuwenWorkListResult;
import app.teacher.code.datasource.entity.ResultUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CheckYuwenWorkPresenter extends CheckYuwenWorkContract.CheckYuwenWorkBasePresenter<CheckYuwenWorkContract.CheckYuwenWorkView> {

    @Override
    public void onAttached() {
        // Appending the empty string makes the view's task id a String.
        loadTaskList(mView.getMyTaskId() + "");
    }

    public void loadTaskList(String taskId) {
        mView.showLoading();
        TeacherDataSource.getInstance()
                .getCheckYuwenWorkList(taskId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<CheckYuwenWorkListResult>(this) {
                    @Override
                    public void onSuccess(CheckYuwenWorkListResult checkYuwenWorkListResult) {
                        mView.dissLoading();
                        mView.notifyList(checkYuwenWorkListResult.getData());
                    }
                });
    }

    @Override
    public void submitCheck(String questionId, String errorType, String errorDescription) {
        // The question id, error type and description are passed unchanged to submitQuestionError.
        mView.showLoading();

        TeacherDataSource.getInstance().submitQuestionError(questionId, errorType, errorDescription)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ResultUtils>(this) {
                    @Override
                    public void onSuccess(ResultUtils resultUtils) {
                        handleResult(resultUtils);
                    }

                    public void handleResult(ResultUtils resultUtils) {
                        mView.dissLoading();
                        // The server's msg is shown as a toast. Concatenation turns it into a
                        // String, so a null msg appears as the text "null".
                        mView.toast(resultUtils.msg + "");
                    }
                });
    }
}
