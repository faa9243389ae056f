/*
 * Lets PlaceholderManager inflate views, swap them in for content, restore the content, and reach
 * a Context.
 */
package com.elrira.library.view;

import android.content.Context;
import android.view.View;

public interface ViewHost {

    void showView(View view);

    void restoreView();

    View inflateView(int res);

    Context getContext();
}
