/*
 * Contract for paged ticket records: the presenter loads a page, and the view supplies its current
 * index and shows the data, an empty state or an error state.
 */
package app.teacher.code.modules.mine;

import app.teacher.code.base.BasePresenter;
import app.teacher.code.datasource.entity.TicketRecordResult;
import com.elrira.library.base.BaseView;

public interface TicketRecordContract {

    abstract class TicketRecordPresenter<V> extends BasePresenter<V> {
        abstract void loadPage(int start);
    }

    interface TicketRecordView extends BaseView {
        int getIndex();

        void bindData(TicketRecordResult result);

        void showEmptyView();

        void showErrorView();

    }

}
