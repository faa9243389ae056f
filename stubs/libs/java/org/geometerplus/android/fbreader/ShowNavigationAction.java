// Stand-in for the FBReader engine (not the real engine): shows the reader page's menus (its navigate()).
package org.geometerplus.android.fbreader;

import android.app.Activity;

import org.geometerplus.fbreader.fbreader.FBReaderApp;

public class ShowNavigationAction implements Runnable {
    private final Activity activity;

    public ShowNavigationAction(Activity activity, FBReaderApp app) { this.activity = activity; }

    @Override
    public void run() {
        try {
            activity.getClass().getMethod("navigate").invoke(activity);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
