/*
 * Contract for the task work list screen: the view supplies its task id through getMyTaskId and
 * shows the list. The presenter must implement submitCheck to report an error found in a question.
 */
package app.teacher.code.modules.checkwork;

import app.teacher.code.base.BasePresenter;
import app.teacher.code.datasource.entity.CheckYuwenWorkListEntity;
import com.elrira.library.base.BaseView;

import java.util.List;

public interface CheckYuwenWorkContract {

    public interface CheckYuwenWorkView extends BaseView {
        void notifyList(List<CheckYuwenWorkListEntity> result);

        String getMyTaskId();
    }

    public abstract class CheckYuwenWorkBasePresenter<V> extends BasePresenter<V> {
        public abstract void submitCheck(String questionId, String errorType, String errorDescription);
    }
}
