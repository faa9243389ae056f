/*
 * Contract for binding to a class. The presenter exposes bindClass. The view supplies the chosen
 * class id and a nums value, receives class names alongside their entities, and reports success or
 * a failure message.
 */
package app.teacher.code.modules.mine;

import app.teacher.code.base.BasePresenter;
import app.teacher.code.datasource.entity.ClassListEntity;
import com.elrira.library.base.BaseView;

import java.util.List;

public interface ClassBindContract {

    abstract class ClassBindPresenter<V> extends BasePresenter<V> {
        public abstract void bindClass();
    }

    interface ClassBindView extends BaseView {

        String getClassId();

        String getNums();

        void bindData(List<String> classNames, List<ClassListEntity> listEntities);

        void success();

        void failed(String msg);
    }

}
