package com.common.code.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.teacher.code.App;

public class KeyboardUtils {
    public static void hideKeyboard(View view) {
        // The view must already be attached; until then its window token is null.
        InputMethodManager mInputMethodManager = (InputMethodManager) App.getInstance().getSystemService(Context.INPUT_METHOD_SERVICE);
        mInputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
   }

    public static void showKeyboard(final View view) {
        // Runs 200 ms later on the view's thread, so the view's focus is looked at then rather
        // than at call time.
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager inputMethodManager= (InputMethodManager) App.getInstance().getSystemService(Context.INPUT_METHOD_SERVICE);
                // Shows the keyboard for the view; a keyboard that is already showing stays shown.
                // A view that is not the one being edited (as behind an input dialog) is refused,
                // and then the keyboard is toggled as before.
                if (!inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_FORCED)) {
                    inputMethodManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
                }
            }
        }, 200);
    }
}
