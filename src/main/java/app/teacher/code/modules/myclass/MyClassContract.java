/*
 * Contract for the class-management screen: the presenter reloads the class list and both counts,
 * sends the join switch, loads grade options and clears the tip, while the view shows that data
 * and supplies its from value.
 */
package app.teacher.code.modules.myclass;

import app.teacher.code.base.BasePresenter;
import app.teacher.code.datasource.entity.ClassListEntity;
import app.teacher.code.datasource.entity.EnumEntity;
import com.elrira.library.base.BaseView;

import java.util.List;

/**
 * 我的班级
 */

public interface MyClassContract {

    abstract class Presenter<V> extends BasePresenter<V> {
        public abstract void loadClassList();
        public abstract void changeJoinPermission(boolean isChecked);
        public abstract void loadPendingCount();
        public abstract void loadTeacherApplyCount();
        public abstract void loadGradeOptions();
        public abstract void clearClassTip();

    }

    interface View2 extends BaseView {
        void notifyList(List<ClassListEntity> classList);
        void setPendingCount(String count);
        void setTeacherApplyCount(String count);
        /**
         * Both this and setChecked are driven by showClassList from the same rule.
         */
        void isAllowedJoinClass(boolean isChecked);
        void setChecked(boolean isChecked);
        void addClassView(List<EnumEntity> list);
        String getFrom();
        void setClassTip(String tip);
    }
}
