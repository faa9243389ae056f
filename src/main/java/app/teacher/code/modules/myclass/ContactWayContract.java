/*
 * Pairs a view that displays contact details with a presenter base that adds nothing beyond
 * BasePresenter.
 */
package app.teacher.code.modules.myclass;

import app.teacher.code.base.BasePresenter;
import app.teacher.code.datasource.entity.ContactWayData;

import com.elrira.library.base.BaseView;

public interface ContactWayContract {

    interface ContactWayView extends BaseView {
        void initContactWay(ContactWayData data);
    }

    abstract class ContactWayBasePresenter<V> extends BasePresenter<V> {
    }
}
