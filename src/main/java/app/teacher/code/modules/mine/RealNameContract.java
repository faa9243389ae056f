/*
 * Pairs a presenter that submits a real name with a view that returns back once it is done.
 */
package app.teacher.code.modules.mine;

import app.teacher.code.base.BasePresenter;
import com.elrira.library.base.BaseView;

public interface RealNameContract {

    abstract class RealNamePresenter<V> extends BasePresenter<V> {
        abstract void submitRealName(String realname);
    }

    interface RealNameView extends BaseView {
        void returnBack();
    }

}
