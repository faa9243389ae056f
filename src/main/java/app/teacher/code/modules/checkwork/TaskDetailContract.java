/*
 * Contract for the task detail screen: the view supplies the task base id and receives both the
 * task entry list and the reward information from a single detail load.
 */
package app.teacher.code.modules.checkwork;

import app.teacher.code.base.BasePresenter;
import app.teacher.code.datasource.entity.TaskDetailEntity;
import app.teacher.code.datasource.entity.TaskDetialReward;
import com.elrira.library.base.BaseView;

import java.util.List;

public interface TaskDetailContract {
    public interface TaskDetailView extends BaseView{
        public void notifyList(List<TaskDetailEntity> list);
        public void initReward(TaskDetialReward reward);
        public String getTaskBaseId();
    }

    public abstract class TaskDetailBasePresenter<V> extends BasePresenter<V>{

    }
}
