/*
 * Contract for the hotline screen: the presenter loads hotline information, and the view shows the
 * contact data and opens the certificate flow for an integer type.
 */
package app.teacher.code.modules.mine;

import app.teacher.code.base.BasePresenter;
import app.teacher.code.datasource.entity.ContactWayData;
import com.elrira.library.base.BaseView;

public interface HotlineContract {

    abstract class HotlinePresenter<V> extends BasePresenter<V> {
        abstract void loadHotline();
    }

    interface HotlineView extends BaseView {
        void initHotLine(ContactWayData contactWay);

        void gotoCertificate(int type);
    }
}
