/*
 * Fetches answer data for the view's question id as soon as the presenter is attached. Loading
 * shows on subscribe, the network error view shows on failure, and on success the entries go to
 * the list.
 */
package app.teacher.code.modules.subjectstudy.dailyreward;

import app.teacher.code.base.BaseObserver;
import app.teacher.code.datasource.entity.AnswerEntityResult;
import app.teacher.code.modules.subjectstudy.datasource.SubjectStudyRepository;

import com.common.code.utils.RxSchedulers;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Loads one answer record for the view's question id and hands its data to the list. Loading shows
 * on subscribe and is hidden when a successful result arrives.
 */
public class DailyRewardListPresenter extends AnswerListContract.BaseAnswerListPresenter<AnswerListContract.AnswerListView>{
    @Override
    public void onAttached() {
        // getQuestionId is read during onAttached, so the view must have its id before the
        // presenter is attached.
        SubjectStudyRepository.getInstance().fetchAnswerDetail(mView.getQuestionId()).compose(RxSchedulers.flowableIoMain())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showNetError();
                    }
                })
                .subscribe(new BaseObserver<AnswerEntityResult>(this) {
                    @Override
                    public void onSuccess(AnswerEntityResult answerEntityResult) {
                        mView.dissLoading();
                        // getData is passed to notifyList as it is, with no null or empty check,
                        // after loading is hidden.
                        mView.notifyList(answerEntityResult.getData());
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        mView.showLoading();
                    }
                });
    }
}
