/*
 * Callbacks a presenter can call on its screen: loading states, toasts and a network error view.
 */
package com.elrira.library.base;

public interface BaseView {
    void showLoading();

    void dissLoading();

    void toast(String msg);

    void showNetError();

    void showDialogLoading();

    void dissDialogLoading();

    void showWrongImageToast(String msg);
}
