/*
 * Declares the view and presenter pair for a timed task list: the view binds entries, removes a
 * row by position and can show a red dialog, and the presenter deletes a timed task.
 */
package app.teacher.code.modules.checkwork;

import app.teacher.code.base.BasePresenter;
import app.teacher.code.datasource.entity.CheckListEntity;

import com.elrira.library.base.BaseView;

import java.util.List;

public interface CheckManageContract {

    // 部件界面显示
    interface CheckManageView extends BaseView {
        void bindData(List<CheckListEntity.Entity> list);

        void remove(int position);

        String getIsShow();

        void showRedDialog();
    }

    // 操作用户界面的显示
    abstract class CheckManagePresenter<V> extends BasePresenter<V> {

        public abstract void deleteTimingTask(String item, int position);

    }
}
