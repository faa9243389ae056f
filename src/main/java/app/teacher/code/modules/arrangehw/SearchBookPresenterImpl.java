/*
 * Drives the book search screen: recommendations load when the view attaches, and the view then
 * triggers keyword searches, recommended lists and choose-book queries. Each request shows
 * loading, runs through the io-to-main transformer from RxSchedulers and delivers its result to a
 * matching view callback. Full searches and recommended lists also report the search to
 * AnalyticsTracker together with the view's forward path.
 */
package app.teacher.code.modules.arrangehw;

import app.teacher.code.base.BaseObserver;
import app.teacher.code.datasource.TeacherDataSource;
import app.teacher.code.datasource.api.TeacherApi;
import app.teacher.code.datasource.entity.BookRecommendBooksResult;
import app.teacher.code.datasource.entity.BookRecommendResult;
import app.teacher.code.datasource.entity.ChooseBookResult;
import app.teacher.code.analytics.AnalyticsTracker;

import com.common.code.utils.ListUtils;
import com.common.code.utils.RxSchedulers;
import com.elrira.library.network.ServiceFactory;

import java.util.List;

import io.reactivex.functions.Action;

public class SearchBookPresenterImpl extends SearchBookContract.SearchBookPresenter<SearchBookContract.SearchBookView> {

    @Override
    public void onAttached() {
        // Recommendations load as soon as the view attaches, before any search is made.
        loadRecommend();
    }

    @Override
    protected void onDetached() {

    }

    @Override
    void loadSearchBooks(int page, final String keyword, final String type) {
        mView.showLoading();
        // Requests a fixed page size of 10; only the page and keyword vary, and the other filters
        // are passed as empty strings.
        TeacherDataSource.getInstance()
                .searchBookBase(page, "", keyword, "", "", 10)
                .compose(RxSchedulers.<BookRecommendBooksResult>flowableIoMain())
                .subscribe(new BaseObserver<BookRecommendBooksResult>(this) {
                    @Override
                    public void onSuccess(BookRecommendBooksResult bookRecommendResult) {
                        mView.dissLoading();
                        if (bookRecommendResult != null) {
                            // The type decides where results go. Autocomplete requests refresh the
                            // suggestion list and are not tracked, while every other type binds
                            // the full results and reports the search.
                            if (SearchBookActivity.AOTUSEARCHLIST.equals(type)) {//联想搜索
                                mView.refreshAutoList(bookRecommendResult);
                            } else {
                                mView.bindData(bookRecommendResult);
                                String hasResult = ListUtils.isEmpty(bookRecommendResult.getData()) ? "" : "";
                                if (SearchBookActivity.HANDSEARCHLISTHISTORY.equals(type)) {
                                    AnalyticsTracker.trackSearch(keyword, hasResult, "", mView.getForwardPath(), "");
                                } else if (SearchBookActivity.HANDSEARCHLISTWORD.equals(type)) {
                                    AnalyticsTracker.trackSearch(keyword, hasResult, "", mView.getForwardPath(), "");
                                } else {
                                    AnalyticsTracker.trackSearch(keyword, hasResult, "", mView.getForwardPath(), "");
                                }
                            }
                        }
                    }
                });
    }

    @Override
    void loadRecommend() {
        mView.showLoading();
        TeacherDataSource.getInstance()
                .getBookRecommend()
                .compose(RxSchedulers.<BookRecommendResult>flowableIoMain())
                .subscribe(new BaseObserver<BookRecommendResult>(SearchBookPresenterImpl.this) {
                    @Override
                    public void onSuccess(BookRecommendResult s) {
                        mView.dissLoading();
                        if (s != null) {
                            mView.initBookRecommend(s.getData());
                        }
                    }
                });
    }

    @Override
    void loadBookList(final String stageId, final String keyword, final String periodId) {
        // stageId and keyword are sent with the request, while periodId is used only as the
        // keyword reported to analytics.
        mView.showLoading();
        TeacherDataSource.getInstance()
                .recommendBooks(stageId, "", keyword)
                .compose(RxSchedulers.<BookRecommendBooksResult>flowableIoMain())
                .subscribe(new BaseObserver<BookRecommendBooksResult>(SearchBookPresenterImpl.this) {
                    @Override
                    public void onSuccess(BookRecommendBooksResult result) {
                        mView.dissLoading();
                        if (result != null) {
                            mView.initRecommendList(result.getData());
                            String hasResult = ListUtils.isEmpty(result.getData()) ? "" : "";
                            AnalyticsTracker.trackSearch(periodId, hasResult, "", mView.getForwardPath(), "");
                        }
                    }
                });
    }

    @Override
    public void loadChooseBooks(String periodId, String gradeId, String keyword, final boolean isOutQuestion) {
        mView.showLoading();
        // Calls the main service directly rather than TeacherDataSource; doFinally hides loading
        // after either success or error.
        ServiceFactory.createMainService(TeacherApi.class).searchBook(periodId, gradeId, keyword, "")
                .compose(RxSchedulers.<ChooseBookResult>flowableIoMain())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        mView.dissLoading();
                    }
                })
                .subscribe(new BaseObserver<ChooseBookResult>(this) {
                    @Override
                    public void onSuccess(ChooseBookResult chooseBookResult) {
                        List<ChooseBookResult.ChooseBookEntity> resultList = chooseBookResult.getData();
                        // isOutQuestion sends the same result list either to the out-question
                        // autocomplete list or to the regular search list.
                        if (isOutQuestion) {
                            mView.refreshOutQuestionAutoList(resultList);
                        } else {
                            mView.initSearchList(resultList);
                        }
                    }
                });
    }
}
