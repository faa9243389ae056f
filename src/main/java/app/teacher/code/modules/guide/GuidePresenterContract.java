/*
 * Declares the guide screen's presenter type as an empty abstract BasePresenter subclass.
 */
package app.teacher.code.modules.guide;

import app.teacher.code.base.BasePresenter;

public interface GuidePresenterContract {
    public abstract class GuidePresenter<V> extends BasePresenter<V> {
    }
}
