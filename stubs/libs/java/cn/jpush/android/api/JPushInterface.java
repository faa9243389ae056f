// Stand-in for the JPush SDK (not the real SDK): no push service; alias and tags are accepted and dropped.
package cn.jpush.android.api;

import android.content.Context;

import java.util.Set;

public class JPushInterface {
    private static boolean stopped;

    public static void stopPush(Context context) { stopped = true; }

    public static void resumePush(Context context) { stopped = false; }

    public static boolean isPushStopped(Context context) { return stopped; }

    public static void setAlias(Context context, int sequence, String alias) {}

    public static void deleteAlias(Context context, int sequence) {}

    public static void setTags(Context context, int sequence, Set<String> tags) {}

    public static void cleanTags(Context context, int sequence) {}
}
