/*
 * Declares the view and presenter pair for the book check screen: the view supplies the task base
 * id and receives the loaded book data through initData.
 */
package app.teacher.code.modules.checkwork;

import app.teacher.code.base.BasePresenter;
import app.teacher.code.datasource.entity.CheckBookDataEntity;
import com.elrira.library.base.BaseView;

public interface CheckBookContract {

    public interface CheckBookView extends BaseView {
        public void initData(CheckBookDataEntity checkBookDataEntity);
        public String getTaskBaseId();
    }

    public abstract class CheckBookBasePresenter<V> extends BasePresenter<V>{

    }
}
