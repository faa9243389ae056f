/*
 * Pairs the book report view, which supplies the task id through getmTaskId and displays a list of
 * report entries, with its presenter base class.
 */
package app.teacher.code.modules.checkwork;

import app.teacher.code.base.BasePresenter;
import app.teacher.code.datasource.entity.CheckBookAllReportEntity;
import com.elrira.library.base.BaseView;

import java.util.List;

public interface CheckBookReportContract {

    public interface CheckBookReportView extends BaseView {
        public void notifyList(List<CheckBookAllReportEntity> list);
        public String getmTaskId();
    }

    public abstract class CheckBookReportBasePresenter<V> extends BasePresenter<V> {

    }
}
