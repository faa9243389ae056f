/*
 * Contract for revoking a book: the presenter's revoke takes an id, and the view returns to the
 * list.
 */
package app.teacher.code.modules.mine;

import app.teacher.code.base.BasePresenter;
import com.elrira.library.base.BaseView;

public interface RevokeContract {

    abstract class RevokePresenter<V> extends BasePresenter<V> {

        abstract void revoke(long aid);
    }

    interface RevokeView extends BaseView {

        void goBackToList();
    }
}
