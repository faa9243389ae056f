/*
 * Writes a debug-level message to the Android log under the given tag.
 */
package rennelix.utils;

import android.util.Log;

public class LogUtils {
    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }
}
