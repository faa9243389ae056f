/*
 * Loads message pages for MessageContract.View. onAttached shows loading and requests page 0. Each
 * page result arrives in a PageSubscriber, which hides loading and calls bindData with the same
 * page number. Page 0 first fetches system messages and then reads the cached page; later pages
 * read only the cache.
 */
package app.teacher.code.modules.message;

import app.teacher.code.analytics.AnalyticsTracker;
import app.teacher.code.base.BasePresenter;
import app.teacher.code.base.LoadingObserver;
import app.teacher.code.base.ResultMapper;
import app.teacher.code.datasource.TeacherDataSource;
import app.teacher.code.datasource.entity.SystemMessageEntity;
import app.teacher.code.datasource.entity.SystemMessageResults;

import com.common.code.utils.RxSchedulers;

import io.reactivex.ObservableSource;

import java.util.List;

public class MessagePresenter extends MessageContract.Presenter<MessageContract.View> {

    private TeacherDataSource dataSource;

    @Override
    public void onAttached() {
        mView.showLoading();
        // dataSource is set only here, so loadPage must not run before onAttached.
        dataSource = TeacherDataSource.getInstance();
        AnalyticsTracker.trackMessageListLoading();
        loadPage(0);
    }

    @Override
    public void loadPage(int page) {
        // 第一页先拉取系统消息，再读取分页数据
        if (page == 0) {
            dataSource.getSystemMessages()
                    .flatMap(new ResultMapper<SystemMessageResults, ObservableSource<List<SystemMessageEntity>>>() {
                        @Override
                        public ObservableSource<List<SystemMessageEntity>> map(SystemMessageResults results) {
                            // The fetched results are not used; their arrival only triggers
                            // reading the cached page.
                            return dataSource.getCachedSystemMessages(page);
                        }
                    }).compose(RxSchedulers.flowableIoMain())
                    .subscribe(new PageSubscriber(this, page));
        } else {
            // Later pages skip the fetch and read the cache on an io thread, delivering the result
            // on the main thread.
            dataSource.getCachedSystemMessages(page).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new PageSubscriber(this, page));
        }
    }

    class PageSubscriber extends LoadingObserver<List<SystemMessageEntity>> {
        /**
         * Kept so the view learns which page the list belongs to.
         */
        private int page;
        PageSubscriber(BasePresenter presenter, int page) {
            super(presenter);
            this.page = page;
        }
        @Override
        public void onSuccess(List<SystemMessageEntity> cachedSystemMessages) {
            MessagePresenter.this.mView.dissLoading();
            MessagePresenter.this.mView.bindData(cachedSystemMessages, page);
        }
    }
}
