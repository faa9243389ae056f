/*
 * Declares the same pair as ContactWayContract, a contact view and an empty presenter base, under
 * separate type names.
 */
package app.teacher.code.modules.myclass;

import app.teacher.code.base.BasePresenter;
import app.teacher.code.datasource.entity.ContactWayData;

import com.elrira.library.base.BaseView;

public interface LegacyContactWayContract {

    interface LegacyContactWayView extends BaseView {
        void initContactWay(ContactWayData data);
    }

    abstract class LegacyContactWayBasePresenter<V> extends BasePresenter<V> {
    }
}
