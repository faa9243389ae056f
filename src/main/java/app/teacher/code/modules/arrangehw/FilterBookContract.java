/*
 * Declares the presenter and view contract for filtering books. The presenter loads filter
 * options, loads pages of filtered books and handles a chosen filter, while the view binds book
 * results and filter lists and exposes its Bundle.
 */
package app.teacher.code.modules.arrangehw;

import android.os.Bundle;

import app.teacher.code.base.BasePresenter;
import app.teacher.code.datasource.entity.BookRecommendBooksResult;
import app.teacher.code.datasource.entity.EnumEntity;

import com.elrira.library.base.BaseView;

import java.util.List;

public interface FilterBookContract {
    abstract class FilterBookPresenter<V> extends BasePresenter<V> {
        abstract void loadFilterOptions(int isSpecial);

        abstract void loadFilterBooks(int page, String stageName, String gradeName, String subject);

        abstract void selectFilter(EnumEntity filter, int position);

        abstract void loadNextPage(int page);
    }

    interface FilterBookView extends BaseView {
        void bindBookData(BookRecommendBooksResult data);

        void bindFilterView(List<EnumEntity> data, int code);

        Bundle getBundle();
    }
}
