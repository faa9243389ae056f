/*
 * Declares a view and presenter pair with no methods beyond their base types.
 */
package app.teacher.code.modules.arrangehw;

import app.teacher.code.base.BasePresenter;

import com.elrira.library.base.BaseView;

public interface HwEmptyContract {

    interface View2 extends BaseView {

    }

    abstract class Presenter<V> extends BasePresenter<V> {

    }

}
