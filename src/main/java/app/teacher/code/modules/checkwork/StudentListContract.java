/*
 * Contract for a task's student list: the view supplies the task id and shows a header, the
 * student list, a to-be-promoted footer or an empty message, while the presenter declares nothing
 * extra.
 */
package app.teacher.code.modules.checkwork;

import app.teacher.code.base.BasePresenter;
import app.teacher.code.datasource.entity.CheckLangduResult;

import com.elrira.library.base.BaseView;

import java.util.List;

public interface StudentListContract {
    public interface View2 extends BaseView {

        String getTaskTBookReadId();

        void refreshHeader(CheckLangduResult.CheckLangduData data);

        void refreshStudentList(List<CheckLangduResult.TaskStudentEntity> taskStudentList);

        void refreshFooterList(List<CheckLangduResult.ToBePromotedEntity> toBePromotedList);

        void showToBeEmpty(boolean b, String the_task_empty);
    }

    public abstract static class Presenter<V> extends BasePresenter<V> {

    }
}
