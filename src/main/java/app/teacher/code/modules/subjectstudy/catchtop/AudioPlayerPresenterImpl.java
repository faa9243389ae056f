/*
 * On attach, requests one page of 10 ranking rows for the view's current page index and binds the
 * result on the main thread.
 */
package app.teacher.code.modules.subjectstudy.catchtop;

import app.teacher.code.base.BaseObserver;
import app.teacher.code.modules.subjectstudy.datasource.SubjectStudyRepository;
import app.teacher.code.modules.subjectstudy.datasource.entity.TopRankResult;

import com.common.code.utils.RxSchedulers;

/**
 * Loads one page (10 rows) of the million-answer ranking for the view's page index.
 */
public class AudioPlayerPresenterImpl extends AudioPlayContract.Presenter<AudioPlayContract.View> {

    @Override
    public void onAttached() {
        loadRankList();
    }

    @Override
    void loadRankList() {
        // getPageIndex is read on every call, so calling loadRankList again after the index
        // changes fetches that page.
        SubjectStudyRepository.getInstance().fetchTopRank(mView.getPageIndex(), 10)
                .compose(RxSchedulers.<TopRankResult>flowableIoMain())
                .subscribe(new BaseObserver<TopRankResult>(this) {
                    @Override
                    public void onSuccess(TopRankResult result) {
                        // Null data is ignored and the view keeps what it already shows.
                        if (result.getData() != null) {
                            mView.bindData(result.getData());
                        }
                    }
                });
    }
}
