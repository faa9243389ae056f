/*
 * Defines the book detail screen's contract: the view provides the task base id, then receives the
 * detail list and the book id as a String once the detail has loaded.
 */
package app.teacher.code.modules.checkwork;

import app.teacher.code.base.BasePresenter;
import app.teacher.code.datasource.entity.CheckBookDetialList;
import com.elrira.library.base.BaseView;

import java.util.List;

public interface CheckBookDetailContract {

    public interface CheckBookDetailView extends BaseView{
        public void notifyList(List<CheckBookDetialList> checkBookDetialLists);
        public void setBookId(String bookId);
        public String getTaskBaseId();
    }

    public abstract class CheckBookDetailBasePresenter<V> extends BasePresenter<V>{

    }
}
