// Stand-in for the FBReader engine (not the real engine): there are no reader popups to remove.
package org.geometerplus.android.fbreader;

import android.app.Activity;

import org.geometerplus.fbreader.fbreader.FBReaderApp;

public class PopupPanel {
    public static void removeAllWindows(FBReaderApp app, Activity activity) {}
}
