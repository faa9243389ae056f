/*
 * On attach, fetches one page of ten reward questions for the view's page index and binds the
 * returned list; failures are reported as a network error.
 */
package app.teacher.code.modules.subjectstudy.dailyreward;

import app.teacher.code.base.BaseObserver;
import app.teacher.code.datasource.entity.RewardQuestionListResuts;
import app.teacher.code.modules.subjectstudy.datasource.SubjectStudyRepository;

import com.common.code.utils.RxSchedulers;

import io.reactivex.functions.Consumer;

public class RewardQuestionPresenter extends RewardQuestionContract.BaseRewardPresenter<RewardQuestionContract.RewardQuestionView> {


    @Override
    public void onAttached() {
        // The page index is read once, at attach time.
        loadRewardQuestions(mView.getpageIndex());
    }


    private void loadRewardQuestions(int pageIndex){
        // Work runs through flowableIoMain. On error the view shows a network error before
        // BaseObserver receives it. On success, getData().getDataList() is unwrapped for bindData.
        SubjectStudyRepository.getInstance().fetchRewardQuestions(pageIndex,10).compose(RxSchedulers.flowableIoMain())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showNetError();
                    }
                }).subscribe(new BaseObserver<RewardQuestionListResuts>(this) {
            @Override
            public void onSuccess(RewardQuestionListResuts rewardQuestionListResuts) {
                mView.bindData(rewardQuestionListResuts.getData().getDataList());
            }
        });
    }
}
