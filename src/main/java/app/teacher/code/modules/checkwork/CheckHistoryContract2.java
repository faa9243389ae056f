/*
 * Contract for the checked-task history screen: the view receives the history list, the class
 * filter list and the task type filter list. The presenter must implement loadHistory, which takes
 * a class id, a date type and a task type.
 */
package app.teacher.code.modules.checkwork;

import app.teacher.code.base.BasePresenter;
import app.teacher.code.datasource.entity.CheckGetHistoryResult;
import app.teacher.code.datasource.entity.ClassListEntity;
import com.elrira.library.base.BaseView;

import java.util.List;

public interface CheckHistoryContract2 {

    public interface CheckHistoryView extends BaseView {
        public void initList(List<CheckGetHistoryResult.CheckGetHistoryEntity> checkGetHistoryResultEntities);
        public void initClassList(List<ClassListEntity> classListEntities);
        public void initTaskTypeList(List<ClassListEntity> classListEntities);
    }

    public abstract class CheckHistoryBasePresenter<V> extends BasePresenter<V>{
        public abstract void loadHistory(String classId, String dateType,String taskType);
    }
}
