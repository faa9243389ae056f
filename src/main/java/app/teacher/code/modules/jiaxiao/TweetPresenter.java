/*
 * Loads one page of twenty tweets from the gateway together with the read records stored locally.
 * A tweet is marked read when a record carries its id, and the page is then passed to the view.
 * markRead saves a read record in the local data source, which the next page load picks up.
 */
package app.teacher.code.modules.jiaxiao;

import app.teacher.code.base.LoadingObserver;
import app.teacher.code.datasource.TeacherDataSource;
import app.teacher.code.datasource.api.TeacherApi;
import app.teacher.code.datasource.entity.FoundReadRecordEntity;
import app.teacher.code.datasource.entity.TweetEntity;
import app.teacher.code.datasource.entity.TweetResult;

import com.common.code.utils.RxSchedulers;
import com.elrira.library.network.ServiceFactory;

import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;

import java.util.List;

public class TweetPresenter extends TweetContract.TweetBasePresenter<TweetContract.TweetView>{
    /**
     * Only used for the first load on attach and never changed here; later pages use the number
     * the view passes to loadPage.
     */
    private int pageIndex = 0;

    @Override
    public void onAttached() {
        mView.showLoading();
        loadPage(pageIndex);
    }

    @Override
    void loadPage(int page) {
        // Pairs the first emission of the page request, twenty items per page, with the first
        // emission of the read-record query. If either source fails, the whole load fails.
        Observable<TweetPageResult> observable = Observable.zip(ServiceFactory.createGatewayService(TeacherApi.class).getTweetPageList(20, page),
                TeacherDataSource.getInstance().getFoundReadRecords(),
                new BiFunction<TweetResult, List<FoundReadRecordEntity>, TweetPageResult>() {
                    @Override
                    public TweetPageResult apply(TweetResult tweetResult, List<FoundReadRecordEntity> foundReadRecordEntities) throws Exception {
                        return new TweetPageResult(tweetResult, foundReadRecordEntities);
                    }
                });
        observable.compose(RxSchedulers.flowableIoMain())
                .doOnError(new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.dissLoading();
                        mView.showNetError();
                    }
                })
                .subscribe(new LoadingObserver<TweetPageResult>(this) {
                    @Override
                    public void onSuccess(TweetPageResult pageResult) {
                        mView.dissLoading();
                        TweetResult tweetResult = pageResult.getTweetResult();
                        List<TweetEntity> item = tweetResult.getData();
                        List<FoundReadRecordEntity> readRecords = pageResult.getReadRecords();
                        // For each tweet, scans the records and stops at the first id match, so
                        // the work grows with tweets times records. Any exception is printed and
                        // the page is still bound, with the tweets marked up to that point.
                        try {
                            for (TweetEntity tweetEntity : item) {
                                for (FoundReadRecordEntity readRecord : readRecords) {
                                    if(readRecord.getTweetId() == tweetEntity.getId()){
                                        tweetEntity.isRead = true;
                                        break;
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        mView.bindData(tweetResult.getData());
                    }
                });
    }

    @Override
    void markRead(long recordId) {
        // Nothing observes the result of the save.
        TeacherDataSource.getInstance()
                .saveFoundReadRecord(recordId)
                .compose(RxSchedulers.flowableIoMain())
                .subscribe();
    }

    /**
     * Carries the page response and the read records as one item out of zip.
     */
    static class TweetPageResult {
        TweetResult tweetResult;
        List<FoundReadRecordEntity> readRecords;

        public TweetPageResult(TweetResult tweetResult, List<FoundReadRecordEntity> readRecords) {
            this.tweetResult = tweetResult;
            this.readRecords = readRecords;
        }

        public TweetResult getTweetResult() {
            return tweetResult;
        }

        public List<FoundReadRecordEntity> getReadRecords() {
            return readRecords;
        }
    }

}
