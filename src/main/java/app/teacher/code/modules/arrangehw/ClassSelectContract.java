/*
 * Declares the class selection view and presenter: the presenter loads the class list and a grade
 * list, and the view shows the classes, an empty state, or grades for adding a class.
 */
package app.teacher.code.modules.arrangehw;

import app.teacher.code.base.BasePresenter;
import app.teacher.code.datasource.entity.ClassInfoEntity;
import app.teacher.code.datasource.entity.EnumEntity;

import com.elrira.library.base.BaseView;

import java.util.List;

public interface ClassSelectContract {
    interface ClassSelectView extends BaseView {
        void bindClassInfoData(List<ClassInfoEntity> classInfoList);
        void showEmptyView();
        void addClassView(List<EnumEntity> gradeList);
    }
    abstract class ClassSelectPresenter<V> extends BasePresenter<V> {
        public abstract void loadClassInfo();
        public abstract void loadGradeList();

        }
    }
