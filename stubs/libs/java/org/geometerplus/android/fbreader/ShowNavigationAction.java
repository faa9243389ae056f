// Stand-in for the FBReader engine (not the real engine): a reader action that does nothing.
package org.geometerplus.android.fbreader;

import android.app.Activity;

import org.geometerplus.fbreader.fbreader.FBReaderApp;

public class ShowNavigationAction {
    public ShowNavigationAction(Activity activity, FBReaderApp app) {}
}
