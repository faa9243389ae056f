// Stand-in for the umeng analytics SDK (not the real SDK): accepts page and event calls, records nothing.
package com.umeng.analytics;

import android.content.Context;

public class MobclickAgent {
    public static void onPageStart(String pageName) {}

    public static void onPageEnd(String pageName) {}

    public static void onEvent(Context context, String eventId) {}
}
