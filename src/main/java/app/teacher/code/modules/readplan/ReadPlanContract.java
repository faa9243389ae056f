/*
 * Contract for the read-plan screen; the view and presenter base types add nothing to their
 * parents.
 */
package app.teacher.code.modules.readplan;

import app.teacher.code.base.BasePresenter;

import com.elrira.library.base.BaseView;

public interface ReadPlanContract {

    interface ReadPlanView extends BaseView {
    }

    abstract class ReadPlanBasePresenter<V> extends BasePresenter<V> {
    }
}
