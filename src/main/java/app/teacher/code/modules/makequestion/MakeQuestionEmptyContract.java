/*
 * Declares an empty presenter base and an empty view interface, adding nothing to their parents.
 */
package app.teacher.code.modules.makequestion;

import app.teacher.code.base.BasePresenter;
import com.elrira.library.base.BaseView;

public interface MakeQuestionEmptyContract {
    abstract class Presenter<V> extends BasePresenter<V> {

    }

    interface View2 extends BaseView {

    }
}
