// Stand-in for the FBReader engine (not the real engine): reader events go nowhere.
package org.geometerplus.android.fbreader.api;

import android.content.Context;

public class ApiServerImplementation {
    public static void sendEvent(Context context, String event) {}
}
