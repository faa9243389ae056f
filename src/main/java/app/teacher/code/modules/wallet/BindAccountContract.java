/*
 * Pairs an empty view interface with a presenter whose only operation binds an account from an
 * account string and a real name.
 */
package app.teacher.code.modules.wallet;

import app.teacher.code.base.BasePresenter;
import com.elrira.library.base.BaseView;

public interface BindAccountContract {

    interface View2 extends BaseView {
    }

    abstract class Presenter<V> extends BasePresenter<V>{

        abstract void bindAccount(String account, String realName);
    }
}
