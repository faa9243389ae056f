/*
 * Loads evaluation items from TeacherDataSource on attach and submits a filled-in evaluation with
 * the user's id added. Data is bound only when the response carries it. Submitting shows a loading
 * state that is dismissed on both success and error.
 */
package app.teacher.code.modules.subjectstudy;

import app.teacher.code.App;
import app.teacher.code.base.BaseObserver;
import app.teacher.code.datasource.TeacherDataSource;
import app.teacher.code.datasource.entity.EvaluateResult;
import app.teacher.code.datasource.entity.PlusTeacherScoreEntityResult;

import com.common.code.utils.RxSchedulers;

import java.util.Map;

public class EvaluatePresenter extends EvaluateContract.EvaluatePresenterBase<EvaluateContract.EvaluateView> {
    @Override
    public void onAttached() {
        loadEvaluate();
    }

    @Override
    EvaluateResult loadEvaluate() {
        TeacherDataSource.getInstance().getEvaluate()
                .compose(RxSchedulers.flowableIoMain())
                .subscribe(new BaseObserver<EvaluateResult>(this) {
                    @Override
                    public void onSuccess(EvaluateResult result) {
                        if (result.getData() != null) {
                            mView.bindData(result.getData());
                        }
                    }
                });
        // Items arrive later through the observer, so the return value is always null.
        return null;
    }

    @Override
    void submitEvaluate(Map<String, String> params) {
        mView.showLoading();
        // Writes into the caller's map, overwriting any userId entry already present.
        params.put("userId", App.getInstance().getUserInfo().getId());
        TeacherDataSource.getInstance().addClassEvaluate(params)
                .compose(RxSchedulers.flowableIoMain())
                .doOnError(new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On error, dismisses loading and shows the throwable's message before the
                        // observer sees the error.
                        mView.dissLoading();
                        mView.toast(throwable.getMessage());
                    }
                })
                .subscribe(new BaseObserver<PlusTeacherScoreEntityResult>(this) {
                    @Override
                    public void onSuccess(PlusTeacherScoreEntityResult result) {
                        mView.dissLoading();
                        // The submit response is passed on as a ResultUtils, which its type must
                        // extend for this call to compile.
                        mView.success(result);
                    }
                });
    }
}
