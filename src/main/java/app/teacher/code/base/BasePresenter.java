/*
 * Presenter base that collects the subscriptions observers add here and disposes them together
 * when the presenter detaches.
 */
package app.teacher.code.base;

import com.elrira.library.base.BaseApplication;

import io.reactivex.disposables.CompositeDisposable;

public abstract class BasePresenter<V> extends com.elrira.library.base.BasePresenter<V> {
    protected CompositeDisposable mCompositeSubscription = new CompositeDisposable();

    @Override
    protected void onDetached() {
        // A disposed CompositeDisposable also disposes anything added to it later, at once.
        mCompositeSubscription.dispose();
    }

    public String getString(int id) {
        return BaseApplication.getAppContext().getString(id);
    }
}
