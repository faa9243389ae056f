/*
 * Declares the view and presenter pair for a book's mind-map list: the presenter fetches the
 * entries for a book id and hands them to the view.
 */
package app.teacher.code.modules.arrangehw;

import app.teacher.code.base.BasePresenter;
import app.teacher.code.datasource.entity.BookMindListBean;

import com.elrira.library.base.BaseView;

import java.util.List;

public interface BookMindContract {
    interface BookMindView extends BaseView{

        String getBookId();

        void notifyData(List<BookMindListBean> bean);
    }

    abstract class BookMindPresenter<V> extends BasePresenter<V> {

        abstract void loadBookMind(String bookId);
    }
}
