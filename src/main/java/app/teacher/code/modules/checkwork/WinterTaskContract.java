/*
 * Contract for the winter task screen: the view supplies the task base id and receives the whole
 * task data object rather than a single list.
 */
package app.teacher.code.modules.checkwork;

import app.teacher.code.base.BasePresenter;
import app.teacher.code.datasource.entity.WinterTaskResult;
import com.elrira.library.base.BaseView;

public interface WinterTaskContract {
    public interface WinterTaskView extends BaseView{
        public void initList(WinterTaskResult.WinterTaskData result);
        public String getTaskBaseId();
    }
    public abstract class WinterTaskBasePresenter<V> extends BasePresenter<V>{

    }

}
