/*
 * Fetches a book and its chapters from the gateway service when the view attaches, caches the
 * result in the book field, and lets the view switch between all chapters and chapters without
 * questions using that cache. Adding a chapter posts to the server and, on success, appends a
 * locally built chapter to both cached lists instead of reloading, so the view rebinds without a
 * second fetch. Every request reads the book id afresh from the view's bundle, and loadBook makes
 * no request while that id is 0.
 */
package app.teacher.code.modules.makequestion;

import android.os.Bundle;
import android.text.TextUtils;

import app.teacher.code.base.BaseObserver;
import app.teacher.code.datasource.api.MineApi;
import app.teacher.code.datasource.entity.AddChapterResult;
import app.teacher.code.datasource.entity.PrivateBookEntity;
import app.teacher.code.datasource.entity.PrivateBookWithChapterResult;
import app.teacher.code.datasource.entity.PrivateChapterEntity;

import com.common.code.utils.RxSchedulers;
import com.elrira.library.network.ServiceFactory;

import io.reactivex.functions.Action;

import java.util.ArrayList;
import java.util.List;

public class BookDetailPresenterImpl extends BookDetailContract.BookDetailPresenter<BookDetailContract.BookDetailView> {

    /**
     * Last book returned by the server; null until the first load succeeds, and while it is null
     * both show methods do nothing.
     */
    PrivateBookEntity book;

    @Override
    public void onAttached() {

        loadBook();
    }

    public void loadBook() {

        // An id of 0 means the bundle is missing or has no bookId entry, so nothing is requested
        // and the loading indicator is never shown.
        if (getBookId() != 0) {
            mView.showLoading();
            ServiceFactory
                    .createGatewayService(MineApi.class)
                    .getBookInfo(getBookId())
                    .compose(RxSchedulers.<PrivateBookWithChapterResult>flowableIoMain())
                    .doFinally(new Action() {
                        @Override
                        public void run() throws Exception {
                            // Runs after success, error or cancellation, so the indicator shown
                            // above is always dismissed.
                            mView.dissLoading();
                        }
                    })
                    .subscribe(new BaseObserver<PrivateBookWithChapterResult>(this) {
                        @Override
                        public void onSuccess(PrivateBookWithChapterResult privateBookWithChapterResult) {

                            handleLoad(privateBookWithChapterResult);
                        }

                        private void handleLoad(PrivateBookWithChapterResult privateBookWithChapterResult) {

                            // Replaces the cache wholesale; chapters appended locally before this
                            // point are dropped in favour of the server's lists.
                            book = privateBookWithChapterResult.getData();
                            mView.bindBookData(book);
                        }
                    });
        }

    }


    @Override
    public PrivateBookEntity getBook() {
        return book;
    }

    @Override
    public void showUnpublishedChapters() {
        if (book != null) {
            List<PrivateChapterEntity> noQuestionChapter = book.getNoQuestionChapter();
            mView.showToBePublish(noQuestionChapter);
        }
    }

    @Override
    public void showAllChapters() {
        if (book != null) {
            List<PrivateChapterEntity> totalChapter = book.getTotalChapter();
            mView.showAllDataView(totalChapter);
        }
    }

    @Override
    public long getBookId() {

        Bundle bundle = mView.getBundle();
        // Bundle.getLong returns 0 for a missing key, which matches the null-bundle fallback and
        // the 0 check in loadBook.
        return bundle != null ? bundle.getLong("bookId") : 0;
    }

    @Override
    public void addChapter(final String chapterName) {
        // Empty or null names are ignored, with no request and no message.
        if (!TextUtils.isEmpty(chapterName)) {
            ServiceFactory
                    .createGatewayService(MineApi.class)
                    .addBookChapter(getBookId(), chapterName)
                    .compose(RxSchedulers.<AddChapterResult>flowableIoMain())
                    .doFinally(new Action() {
                        @Override
                        public void run() throws Exception {
                            mView.dissLoading();
                        }
                    })
                    .subscribe(new BaseObserver<AddChapterResult>(this) {
                        @Override
                        public void onSuccess(AddChapterResult addChapterResult) {

                            // If the book has not loaded, it is loaded again so that it includes
                            // the new chapter.
                            if (book == null) {
                                loadBook();
                                return;
                            }
                            // Built locally from the server-assigned id and the submitted name; a
                            // question count of 0 is why it also belongs in the no-question list.
                            PrivateChapterEntity addChapter = new PrivateChapterEntity();
                            addChapter.setBookId(getBookId());
                            addChapter.setId(addChapterResult.getData().getId());
                            addChapter.setName(chapterName);
                            addChapter.setQuestionNum(0);

                            // Either list may be absent from the server response, so each is
                            // created before the append.
                            if (book.getTotalChapter() == null) {
                                book.setTotalChapter(new ArrayList<PrivateChapterEntity>());
                            }
                            if (book.getNoQuestionChapter() == null) {
                                book.setNoQuestionChapter(new ArrayList<PrivateChapterEntity>());
                            }

                            // The same entity object goes into both lists, so a later change to it
                            // shows in both.
                            book.getTotalChapter().add(addChapter);
                            book.getNoQuestionChapter().add(addChapter);

                            mView.bindBookData(book);

                        }
                    });
        }
    }
}
