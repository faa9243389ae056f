/*
 * Contract for the teacher-apply screen: the presenter handles one application by id and status,
 * and the view shows the application list.
 */
package app.teacher.code.modules.myclass;

import app.teacher.code.base.BasePresenter;
import app.teacher.code.datasource.entity.TeacherApplyListData;
import com.elrira.library.base.BaseView;

import java.util.List;

public interface TeacherApplyContract {
    abstract class Presenter<V> extends BasePresenter<V> {
        public abstract void handleTeacherApply(String id, String status);
    }

    interface View2 extends BaseView {
        void notifyList(List<TeacherApplyListData> applyList);
    }
}
