/*
 * Submits an answer for a question and reports the outcome to the view: success() for each
 * accepted submission and, when the response asks for it, a dialog with the server's message. A
 * loading dialog spans the request, from subscribe until the stream ends. onAttached is empty, so
 * nothing is sent until submitAnswer is called.
 */
package app.teacher.code.modules.subjectstudy.dailyreward;

import app.teacher.code.base.BaseObserver;
import app.teacher.code.datasource.entity.PlusTeacherScoreEntityResult;
import app.teacher.code.modules.subjectstudy.datasource.SubjectStudyRepository;

import com.common.code.utils.RxSchedulers;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

public class IntegralSubmitPresenter extends IntegralContract.IntegralBasePresenter<IntegralContract.IntegralView>{

    @Override
    public void onAttached() {

    }

    @Override
    void submitAnswer() {
        // Both the question id and the answer text are read from the view when submitAnswer runs.
        SubjectStudyRepository.getInstance().addAnswer(mView.getQuestionId(),mView.getAnswer())
                .compose(RxSchedulers.<PlusTeacherScoreEntityResult>flowableIoMain())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.dissDialogLoading();
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        mView.dissDialogLoading();
                    }
                })
                .subscribe(new BaseObserver<PlusTeacherScoreEntityResult>(this){

                    @Override
                    public void onSuccess(PlusTeacherScoreEntityResult plusTeacherScoreEntityResult) {
                        // success() runs for every accepted answer, before the dialog check.
                        IntegralSubmitPresenter.this.mView.success();
                        // The dialog needs a non-null data object whose isShow is exactly the
                        // string 1. Null data, an isShow of 0 or a null isShow all skip it, and
                        // calling equals on the literal "1" keeps a null isShow from throwing.
                        if(plusTeacherScoreEntityResult.getData()!=null&&"1".equals(plusTeacherScoreEntityResult.getData().getIsShow())){
                            mView.showIntegralDialog(plusTeacherScoreEntityResult.getData().getShowMsg());
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        // The dialog opens only after BaseObserver's own onSubscribe handling, and
                        // doFinally above closes it.
                        mView.showDialogLoading();
                    }
                });
    }
}
