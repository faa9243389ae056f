/*
 * Each call fetches the default SharedPreferences through BaseApplication's context, so it works
 * only after that application is created. put picks the editor method from the value's runtime
 * type and writes with apply. get picks the getter from the default's type, so reads must use the
 * type that was written: a stored Long read with an Integer default throws ClassCastException.
 */
package com.elrira.library.utils;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.elrira.library.base.BaseApplication;

/**
 * Static key/value store on the app's default SharedPreferences. put and get pick the stored
 * type from the value (get: from the default value).
 */
public class SharedPrefs {

    private static SharedPreferences sp() {
        return PreferenceManager.getDefaultSharedPreferences(BaseApplication.getAppContext());
    }

    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = sp().edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Any other type, such as Double or a custom object, is stored as its toString; a null
            // value passed to putString removes the key.
            editor.putString(key, value == null ? null : value.toString());
        }
        // apply updates memory at once and writes to disk in the background, so a get straight
        // after sees the new value.
        editor.apply();
    }

    @SuppressWarnings("unchecked")
    public static <T> T get(String key, T defaultValue) {
        SharedPreferences sp = sp();
        Object value;
        // Dispatch depends on the default, so a null default always takes the String branch.
        if (defaultValue instanceof Integer) {
            value = sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            value = sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            value = sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            value = sp.getFloat(key, (Float) defaultValue);
        } else {
            // A default of any other type, such as Double, reaches this cast and throws
            // ClassCastException.
            value = sp.getString(key, (String) defaultValue);
        }
        // Unchecked cast: if T doesn't match the stored type, the failure surfaces at the caller's
        // assignment.
        return (T) value;
    }

    public static void putString(String key, String value) {
        put(key, value);
    }

    public static String getString(String key, String defaultValue) {
        return get(key, defaultValue);
    }

    public static void putBoolean(String key, boolean value) {
        put(key, value);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return get(key, defaultValue);
    }

    public static void putInt(String key, int value) {
        put(key, value);
    }

    public static int getInt(String key, int defaultValue) {
        return get(key, defaultValue);
    }

    /**
     * The long default autoboxes to Long, so get takes the Long branch; the int and boolean
     * wrappers pick their own branches the same way.
     */
    public static long getLong(String key, long defaultValue) {
        return get(key, defaultValue);
    }

    public static void remove(String key) {
        sp().edit().remove(key).apply();
    }

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }
}
