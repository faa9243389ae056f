/*
 * Declares the view and presenter pair for a single task's history: the presenter loads entries by
 * task base id and the view receives them as one list.
 */
package app.teacher.code.modules.checkwork;

import app.teacher.code.base.BasePresenter;
import app.teacher.code.datasource.entity.CheckGetHistoryResult;

import com.elrira.library.base.BaseView;

import java.util.List;

public interface HistoryListContract {

    // 部件界面显示
    interface HistoryListView extends BaseView {

        void initList(List<CheckGetHistoryResult.CheckGetHistoryEntity> list);

    }

    // 操作用户界面的显示
    abstract class HistoryListPresenter<V> extends BasePresenter<V> {

        public abstract void loadHistoryList(String taskBaseId);

    }

}
