/*
 * Drives a chapter's question list screen: on attach it fetches the user's questions for the
 * chapter id the view supplies and hands the data to the view, and loadData commits the book's
 * chapter questions through the data source before sending the view to its success screen. Both
 * requests show the loading indicator and close it in doFinally, whatever the outcome.
 */
package app.teacher.code.modules.makequestion;

import app.teacher.code.base.BaseObserver;
import app.teacher.code.datasource.TeacherDataSource;
import app.teacher.code.datasource.api.TeacherApi;
import app.teacher.code.datasource.entity.MyQuestionData;
import app.teacher.code.datasource.entity.MyQuestionListResult;
import app.teacher.code.datasource.entity.ResultUtils;

import com.common.code.utils.RxSchedulers;
import com.elrira.library.network.ServiceFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.schedulers.Schedulers;

public class QuestionBankPresenter extends QuestionDataContract.Presenter<QuestionDataContract.View2> {



    @Override
    public void onAttached() {

        loadQuestions(mView.getChapterId());
    }


    public void loadQuestions(String chapterId) {
        mView.showLoading();

        ServiceFactory.
                createMainService(TeacherApi.class)
                .getMyQuestions(chapterId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        mView.dissLoading();
                    }
                })
                .subscribe(new BaseObserver<MyQuestionListResult>(this) {
                    @Override
                    public void onSuccess(MyQuestionListResult result) {
                        MyQuestionData data = result.getData();
                        // A null payload leaves the view as it was, with the loading indicator
                        // already closed.
                        if (data != null) {
                            mView.initData(data);
                        }

                    }
                });

    }

    @Override
    public void loadData() {
        // Book and chapter ids are read from the view at call time.
        TeacherDataSource.getInstance()
                .commitBookQuestion(mView.getBookId(), mView.getChapterId())
                .compose(RxSchedulers.<ResultUtils>flowableIoMain())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        mView.dissLoading();
                    }
                })
                .subscribe(new BaseObserver<ResultUtils>(this) {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Shown on subscription, before the request runs, so the indicator covers
                        // the whole call until doFinally closes it.
                        mView.showLoading();
                    }

                    @Override
                    public void onSuccess(ResultUtils resultUtils) {

                        handleResult(resultUtils);
                    }

                    private void handleResult(ResultUtils resultUtils) {
                        // The result body is not inspected; reaching onSuccess is enough to move
                        // the view to its success state.
                        mView.gotoSuccess();
                    }
                });
    }
}
