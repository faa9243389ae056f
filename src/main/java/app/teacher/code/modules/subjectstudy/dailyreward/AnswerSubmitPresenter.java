/*
 * Sends the view's question text to the repository and turns the reply into view calls: a loading
 * dialog opens on subscribe, is hidden when the stream ends, and success() runs when a value
 * reaches onSuccess. onAttached is empty, so nothing is sent until submitAnswer is called.
 */
package app.teacher.code.modules.subjectstudy.dailyreward;

import app.teacher.code.base.BaseObserver;
import app.teacher.code.datasource.entity.ResultUtils;
import app.teacher.code.modules.subjectstudy.datasource.SubjectStudyRepository;

import com.common.code.utils.RxSchedulers;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

/**
 * Submits mView.getQuestion() and calls success() once the server accepts it.
 */
public class AnswerSubmitPresenter extends AnswerSubmitContract.AnswerSubmitBasePresenter<AnswerSubmitContract.AnswerSubmitView>{
    @Override
    public void onAttached() {

    }

    @Override
    void submitAnswer() {
        // The question is read from the view when submitAnswer runs, so the view must hold its
        // final text before then.
        SubjectStudyRepository.getInstance().submitQuestion(mView.getQuestion())
                .compose(RxSchedulers.flowableIoMain())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.dissDialogLoading();
                    }
                }).doFinally(new Action() {
            @Override
            public void run() throws Exception {
                // doFinally runs on completion, error or disposal, so the dialog is closed on
                // every way out of the stream.
                mView.dissDialogLoading();
            }
        }).subscribe(new BaseObserver(this){

            @Override
            public void onSuccess(Object o) {
                // The raw BaseObserver hands over Object; submitQuestion emits ResultUtils.
                ResultUtils resultEntityResult = (ResultUtils)o;
                handleResult(resultEntityResult);
            }

            public void handleResult(ResultUtils result) {
                // The result's fields are not read; reaching onSuccess is enough to report success
                // to the view.
                AnswerSubmitPresenter.this.mView.success();
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                super.onSubscribe(disposable);
                // The dialog opens only after BaseObserver's own onSubscribe handling has run.
                mView.showDialogLoading();
            }
        });
    }
}
