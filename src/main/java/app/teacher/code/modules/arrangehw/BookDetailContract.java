/*
 * Declares the view and presenter pair for a book detail screen: the view supplies the ids used
 * for loading and shows what is loaded.
 */
package app.teacher.code.modules.arrangehw;

import app.teacher.code.base.BasePresenter;
import app.teacher.code.datasource.entity.BooksDetaisEntity;
import app.teacher.code.datasource.entity.CommitEntity;

import com.elrira.library.base.BaseView;

import java.io.Serializable;

public interface BookDetailContract {

    interface BookDetailView extends BaseView {
        String getBookId();

        String getActivityId();

        void showViewDetails(BooksDetaisEntity data);

        void bindCommit(CommitEntity data);
    }

    /**
     * Its abstract methods are package-private, so only presenters in this package can implement
     * or call them.
     */
    abstract class BookDetailPresenter<V> extends BasePresenter<V> {
        abstract void loadData();

        abstract Serializable getTotalBookBean();
    }
}
