/*
 * Contract for the class-info screen: the presenter adds no operations of its own, and the view
 * only receives the grade options to offer.
 */
package app.teacher.code.modules.myclass;

import app.teacher.code.base.BasePresenter;
import app.teacher.code.datasource.entity.EnumEntity;
import com.elrira.library.base.BaseView;

import java.util.List;

/**
 * 班级信息
 */

public interface ClassInfoContract {

    abstract class Presenter<V> extends BasePresenter<V> {}

    interface View2 extends BaseView {
        void bindClassInfoData(List<EnumEntity> gradeList);
    }
}
