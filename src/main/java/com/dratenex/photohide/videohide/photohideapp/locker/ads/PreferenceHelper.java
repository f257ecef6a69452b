/*
 * Wraps one private SharedPreferences file named after the package, with a typed get and put for
 * each key type. A getter returns a fixed default when the key is missing: an empty string, 0,
 * false or 0L. Each put uses apply, so the new value can be read at once while the disk write
 * happens later and reports no failure.
 */
package com.dratenex.photohide.videohide.photohideapp.locker.ads;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's settings in one SharedPreferences file.
 */
public class PreferenceHelper {
    /**
     * These strings are the names stored on disk; renaming one loses any value saved under the old
     * name.
     */
    public static final String KEY_PASSWORD = "password";
    public static final String KEY_PASSWORD_SET = "password_set";
    public static final String KEY_PASSWORD_STEP = "password_step";
    public static final String KEY_WRONG_ATTEMPTS = "wrong_attempts";
    public static final String KEY_LOCK_COUNT = "lock_count";
    public static final String KEY_SELECTED_ICON = "selected_icon";
    public static final String KEY_SECURITY_ANSWER = "security_answer";
    public static final String KEY_SECURITY_QUESTION = "security_question";
    public static final String KEY_INTRO_SHOWN = "intro_shown";
    public static final String KEY_FINGERPRINT_ENABLED = "fingerprint_enabled";
    public static final String KEY_SOUND_ENABLED = "sound_enabled";
    public static final String VIEW_TYPE_KEY = "view_type";
    public static final String SORT_ORDER_KEY = "sort_order";
    public static final String SORT_TYPE_KEY = "sort_type";
    public static final String KEY_LOCK_START_TIME = "lock_start_time";
    public static final String KEY_LOCK_END_TIME = "lock_end_time";

    /**
     * Looked up again on every call, and the same name always maps to the same file.
     */
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key) {
        // Stored values come back as they were saved; only a missing key gives the empty default.
        return prefs(context).getString(key, "");
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    /**
     * Reading a key that was stored with another type, such as a String under an int key, throws
     * ClassCastException.
     */
    public static int getInt(Context context, String key) {
        return prefs(context).getInt(key, 0);
    }

    public static void putInt(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key) {
        return prefs(context).getBoolean(key, false);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }

    public static long getLong(Context context, String key) {
        return prefs(context).getLong(key, 0L);
    }

    public static void putLong(Context context, String key, long value) {
        prefs(context).edit().putLong(key, value).apply();
    }
}
