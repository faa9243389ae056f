/*
 * Declares the contract for listing the students of one book in a task: the view supplies both the
 * task base id and the book id and receives the student list.
 */
package app.teacher.code.modules.checkwork;

import app.teacher.code.base.BasePresenter;
import app.teacher.code.datasource.entity.CheckBookStudentListEntity;
import com.elrira.library.base.BaseView;

import java.util.List;

public interface CheckBookStudentContract {

    public interface CheckBookStudentView extends BaseView {
        public void notifyList(List<CheckBookStudentListEntity> checkBookStudentListEntities);
        public String getTaskBaseId();
        public String getBookId();
    }

    public abstract class CheckBookStudentBasePresenter<V> extends BasePresenter<V> {

    }
}
