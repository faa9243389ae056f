/*
 * Declares the fine-book screen contract. The view supplies its launch bundle and renders a kind
 * header, the book and grade info, a book list or an empty state. The presenter switches kind and
 * loads pages of books.
 */
package app.teacher.code.modules.arrangehw;

import android.os.Bundle;

import app.teacher.code.base.BasePresenter;
import app.teacher.code.datasource.entity.FineBookKindInfoEntityResults;
import app.teacher.code.datasource.entity.FineBookListEntityResults;

import com.elrira.library.base.BaseView;

import java.util.List;

public interface FineBookContract {

    interface View2 extends BaseView {
        Bundle getBundle();
        void showKindHeadView(String name);
        void bindBookInfoAndGradeView(FineBookKindInfoEntityResults data);
        void bindBookList(List<FineBookListEntityResults.Book> list);
        void showEmptyView();
    }


    abstract class Presenter<V> extends BasePresenter<V> {
        abstract void selectKind(FineBookKindInfoEntityResults.Kind kind);

        abstract void loadBooks(String pageIndex);
    }

}
