package app.teacher.code.modules.subjectstudy.dailyreward;

import app.teacher.code.base.BaseObserver;
import app.teacher.code.datasource.entity.AnswerEntityResult;
import app.teacher.code.modules.subjectstudy.datasource.SubjectStudyRepository;

import com.common.code.utils.RxSchedulers;

import io.a.b.b_2;
import io.a.d.g;

/**
 * Loads one answer record for the view's question id and hands its data to the list. Loading shows
 * on subscribe and is hidden only when a result arrives.
 */
public class DailyRewardListPresenter extends AnswerListContract.BaseAnswerListPresenter<AnswerListContract.AnswerListView>{
    @Override
    public void onAttached() {
        SubjectStudyRepository.getInstance().fetchAnswerDetail(mView.getQuestionId()).compose(RxSchedulers.flowableIoMain())
                .doOnError(new g<Throwable>() {
                    @Override
                    public void a(Throwable throwable) throws Exception {
                        mView.showNetError();
                    }
                })
                .subscribe(new BaseObserver<AnswerEntityResult>(this) {
                    @Override
                    public void onNext(AnswerEntityResult answerEntityResult) {
                        mView.dissLoading();
                        mView.notifyList(answerEntityResult.getData());
                    }

                    @Override
                    public void onSubscribe(b_2 disposable) {
                        super.onSubscribe(disposable);
                        mView.showLoading();
                    }
                });
    }
}
