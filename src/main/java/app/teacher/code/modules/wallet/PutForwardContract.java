/*
 * Declares a contract in which a withdraw click on the presenter leads the view to open the
 * withdraw screen.
 */
package app.teacher.code.modules.wallet;

import com.elrira.library.base.BaseView;

public interface PutForwardContract {
    interface PutForwardContractView extends BaseView{
        void gotoPutForwardView();
    }
    abstract class PutForwardContractPresenter<V> extends app.teacher.code.base.BasePresenter<V> {

        abstract void onPutForwardClicked();
    }
}
