// Stand-in for the FBReader engine (not the real engine): the reader window, which draws nothing.
package org.geometerplus.zlibrary.ui.android.application;

import org.geometerplus.fbreader.fbreader.FBReaderApp;

public class ZLAndroidApplicationWindow {
    public ZLAndroidApplicationWindow(FBReaderApp app) {}
}
