/*
 * Each method opens the default SharedPreferences of the given context and reads or writes one
 * key.
 */
package rennelix.utils;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Flags and times kept in the app's default SharedPreferences (the store SharedPrefs uses).
 */
public class PreferenceUtils {
    public static boolean getBoolean(Context context, String key) {
        // A missing key reads as false; the overload below lets the caller choose the default.
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, false);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        // apply saves in the background, so the value can be read back at once but may not be on
        // disk yet.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key, value).apply();
    }

    public static long getLong(Context context, String key) {
        // A missing key reads as 0.
        return PreferenceManager.getDefaultSharedPreferences(context).getLong(key, 0);
    }

    public static void putLong(Context context, String key, long value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putLong(key, value).apply();
    }
}
