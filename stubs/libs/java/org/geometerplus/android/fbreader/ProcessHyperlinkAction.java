// Stand-in for the FBReader engine (not the real engine): a reader action that does nothing.
package org.geometerplus.android.fbreader;

import android.app.Activity;

import org.geometerplus.fbreader.fbreader.FBReaderApp;

public class ProcessHyperlinkAction {
    public ProcessHyperlinkAction(Activity activity, FBReaderApp app) {}
}
