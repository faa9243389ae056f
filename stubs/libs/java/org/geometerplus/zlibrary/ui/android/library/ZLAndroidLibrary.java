// Stand-in for the FBReader engine (not the real engine): the Android library singleton with its status-bar option.
package org.geometerplus.zlibrary.ui.android.library;

import android.app.Activity;

import org.geometerplus.zlibrary.core.library.ZLibrary;
import org.geometerplus.zlibrary.core.options.ZLBooleanOption;

public class ZLAndroidLibrary extends ZLibrary {
    public final ZLBooleanOption ShowStatusBarOption = new ZLBooleanOption(false);

    public void setActivity(Activity activity) {}
}
