package com.elrira.library.base;

/**
 * The host sets the view with attachView, then calls onAttached once its views are ready, and
 * detachView when it goes away.
 */
public abstract class BasePresenter<V> {
    protected V mView;

    public void attachView(V view) {
        mView = view;
    }

    public void detachView() {
        onDetached();
    }

    public abstract void onAttached();

    protected void onDetached() {
    }
}
