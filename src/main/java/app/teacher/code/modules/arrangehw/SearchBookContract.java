/*
 * Declares the presenter and view contract for book search. The presenter runs keyword searches
 * and loads recommendations, recommended book lists and choosable books. The view receives each
 * result through its own callback, along with autocomplete refreshes, and supplies the forward
 * path used for analytics.
 */
package app.teacher.code.modules.arrangehw;

import app.teacher.code.base.BasePresenter;
import app.teacher.code.datasource.entity.BookRecommendBooksResult;
import app.teacher.code.datasource.entity.BookRecommendData;
import app.teacher.code.datasource.entity.ChooseBookResult;
import app.teacher.code.datasource.entity.TotalBookEntity;

import com.elrira.library.base.BaseView;

import java.util.List;

public interface SearchBookContract {
    abstract class SearchBookPresenter<V> extends BasePresenter<V> {
        abstract void loadSearchBooks(int page, String keyword, String type);

        abstract void loadRecommend();

        abstract void loadBookList(String stageId, String keyword, String periodId);

        public abstract void loadChooseBooks(String periodId, String gradeId, String keyword, boolean isOutQuestion);
    }

    interface SearchBookView extends BaseView {
        void bindData(BookRecommendBooksResult result);

        void initSearchList(List<ChooseBookResult.ChooseBookEntity> list);

        void initBookRecommend(List<BookRecommendData> books);

        void initRecommendList(List<TotalBookEntity> list);

        void refreshAutoList(BookRecommendBooksResult result);

        /**
         * Receives choose-book results when loadChooseBooks is called with isOutQuestion set to
         * true.
         */
        void refreshOutQuestionAutoList(List<ChooseBookResult.ChooseBookEntity> list);

        String getForwardPath();
    }
}
