/*
 * Pairs a presenter that loads ticket info with a view that receives either the class list or the
 * ticket info through two overloads of bindData.
 */
package app.teacher.code.modules.mine;

import app.teacher.code.base.BasePresenter;
import app.teacher.code.datasource.entity.ClassListEntity;
import app.teacher.code.datasource.entity.TicketInfoResult;
import com.elrira.library.base.BaseView;

import java.util.List;

public interface ClassTicketContract {

    abstract class ClassTicketPresenter<V> extends BasePresenter<V> {


        abstract void loadTicketInfo();
    }

    interface ClassTicketView extends BaseView {


        void bindData(List<ClassListEntity> entity);

        void bindData(TicketInfoResult ticketInfoResult);

    }


}
