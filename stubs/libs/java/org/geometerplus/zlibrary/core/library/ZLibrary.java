// Stand-in for the FBReader engine (not the real engine): the library singleton.
package org.geometerplus.zlibrary.core.library;

import org.geometerplus.zlibrary.ui.android.library.ZLAndroidLibrary;

public abstract class ZLibrary {
    private static ZLibrary ourImplementation;

    public static synchronized ZLibrary Instance() {
        if (ourImplementation == null) ourImplementation = new ZLAndroidLibrary();
        return ourImplementation;
    }
}
