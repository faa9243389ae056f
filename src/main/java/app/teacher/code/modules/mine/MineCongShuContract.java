/*
 * Declares an empty view and a presenter base whose subclasses must implement
 * loadCongShuDetailAbstract.
 */
package app.teacher.code.modules.mine;

import app.teacher.code.base.BasePresenter;

import com.elrira.library.base.BaseView;

public interface MineCongShuContract {
    interface View2 extends BaseView {
    }

    abstract class Presenter<V> extends BasePresenter<V> {

        abstract void loadCongShuDetailAbstract();
    }
}
