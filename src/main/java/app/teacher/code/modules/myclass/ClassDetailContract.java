/*
 * Pairs the class-detail presenter, which removes one student or dissolves a class by id, with its
 * view, which shows the student list, drops a removed row, supplies the class id and exits.
 */
package app.teacher.code.modules.myclass;

import app.teacher.code.base.BasePresenter;
import app.teacher.code.datasource.entity.ClassStudentListEntity;
import com.elrira.library.base.BaseView;

import java.util.List;

/**
 * 班级详情
 */

public interface ClassDetailContract {

    abstract class Presenter<V> extends BasePresenter<V> {
        public abstract void removeStudent(String classId, String userId);
        public abstract void dissolveClass(String clasId);

    }

    interface View2 extends BaseView {
        void notifyList(List<ClassStudentListEntity> classStudentList);
        void removeStudentView();
        String getClassId();
        void exit();
    }
}
