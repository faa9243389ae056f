/*
 * Declares the binding view's navigation and click-enable callbacks and the presenter operation
 * that takes a nickname.
 */
package app.teacher.code.modules.wallet;

import app.teacher.code.base.BasePresenter;
import com.elrira.library.base.BaseView;

public interface BindZfbContract {

    interface View2 extends BaseView {
        void gotoBindView();

        void setClickAble(boolean clickAble);
    }

    abstract class Presenter<V> extends BasePresenter<V>{
        abstract void bindZfb(String nickName);



    }
}
