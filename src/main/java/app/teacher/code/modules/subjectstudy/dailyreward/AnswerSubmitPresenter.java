package app.teacher.code.modules.subjectstudy.dailyreward;

import app.teacher.code.base.BaseObserver;
import app.teacher.code.datasource.entity.ResultUtils;
import app.teacher.code.modules.subjectstudy.datasource.SubjectStudyRepository;

import com.common.code.utils.RxSchedulers;

import io.a.b.b_2;
import io.a.d.a_2;
import io.a.d.g;

/**
 * Submits mView.getQuestion() and calls success() for any result the call emits. The response
 * content is never inspected.
 */
public class AnswerSubmitPresenter extends AnswerSubmitContract.AnswerSubmitBasePresenter<AnswerSubmitContract.AnswerSubmitView>{
    @Override
    public void onAttached() {

    }

    @Override
    void submitAnswer() {
        SubjectStudyRepository.getInstance().submitQuestion(mView.getQuestion())
                .compose(RxSchedulers.flowableIoMain())
                .doOnError(new g<Throwable>() {
                    @Override
                    public void a(Throwable throwable) throws Exception {
                        mView.dissDialogLoading();
                    }
                }).doFinally(new a_2() {
            @Override
            public void a() throws Exception {
                mView.dissDialogLoading();
            }
        }).subscribe(new BaseObserver(this){

            @Override
            public void onNext(Object o) {
                // The raw BaseObserver hands over Object. The cast holds because submitQuestion
                // emits ResultUtils.
                ResultUtils resultEntityResult = (ResultUtils)o;
                handleResult(resultEntityResult);
            }

            public void handleResult(ResultUtils result) {
                AnswerSubmitPresenter.this.mView.success();
            }

            @Override
            public void onSubscribe(b_2 disposable) {
                super.onSubscribe(disposable);
                mView.showDialogLoading();
            }
        });
    }
}
