/*
 * Declares the view and presenter pair for a chapter list: the view hands out a book id and a task
 * base id and receives chapter entities, while the presenter adds nothing to BasePresenter.
 */
package app.teacher.code.modules.checkwork;

import app.teacher.code.base.BasePresenter;
import app.teacher.code.datasource.entity.CheckBookChapterListEntity;

import com.elrira.library.base.BaseView;

import java.util.List;

public interface BookChapterContract {

    interface BookChapterView  extends BaseView {
        void notifyList(List<CheckBookChapterListEntity> list);
        String getBookId();
        String getTaskBaseId();
    }

    // actions
    abstract class BookChapterPresenter<V> extends BasePresenter<V> {

    }
}
