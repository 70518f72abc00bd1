/*
 * Reads and writes the app's "QuestionBank" preferences file, choosing the SharedPreferences
 * method from the runtime type of the value or default passed. A key must be read back with a
 * default of the type it was written with, or SharedPreferences throws ClassCastException. Writes
 * go through apply, so they show in memory at once and reach disk later.
 */
package com.lorlanex.android.tiku.storage.sp;

import android.content.Context;
import android.content.SharedPreferences;

import com.lorlanex.android.tiku.TikuApp;

import java.util.Set;

/**
 * The app's "QuestionBank" preferences file. Values are stored and read by the type of the value
 * or default given.
 */
public class SpUtils {

    private static final String NAME = "QuestionBank";

    public static SharedPreferences getPrefs(Context context) {
        // The application context is used, so any context passed gives the same file.
        return context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_MULTI_PROCESS);
    }

    public static SharedPreferences getPrefs() {
        return getPrefs(TikuApp.getInstance());
    }

    @SuppressWarnings("unchecked")
    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = getPrefs(context).edit();
        // Boolean, Integer, Long and Float go to their typed setters. A Set must hold only
        // Strings, since the unchecked cast doesn't check its elements.
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Set) {
            editor.putStringSet(key, (Set<String>) value);
        } else {
            // Any other type is stored as its toString, so a Double 1.5 becomes the string "1.5";
            // null stores a null string, which SharedPreferences treats as removing the key.
            editor.putString(key, value == null ? null : value.toString());
        }
        editor.apply();
    }

    public static void remove(Context context, String key) {
        getPrefs(context).edit().remove(key).apply();
    }

    public static long getLong(Context context, String key, long defaultValue) {
        return getPrefs(context).getLong(key, defaultValue);
    }

    @SuppressWarnings("unchecked")
    public static Object get(Context context, String key, Object defaultValue) {
        SharedPreferences sp = getPrefs(context);
        // The default's type picks the getter: get(ctx, key, 0) calls getInt, and if that key was
        // written as a Long 5L, SharedPreferences throws ClassCastException.
        if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Set) {
            return sp.getStringSet(key, (Set<String>) defaultValue);
        }
        // A String or null default reaches here; any other type, such as a Double, fails this cast
        // with ClassCastException.
        return sp.getString(key, (String) defaultValue);
    }
}
