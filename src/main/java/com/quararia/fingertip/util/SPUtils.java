/*
 * Wraps one private SharedPreferences file. put chooses the editor method from the value's runtime
 * class, and get chooses the getter from the default's class, so the default decides the return
 * type. The token, account and sign-share helpers are typed wrappers over these two with fixed
 * keys.
 */
package com.quararia.fingertip.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes the app's one preferences file. get() returns the stored value in the type of
 * the default it is given.
 */
public class SPUtils {
    private static final String FILE_NAME = "fingertip";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_USER_ACCOUNT = "userAccount";
    private static final String KEY_SIGN_SHARE = "hasSignShare";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /** A null value removes the key. */
    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = sp(context).edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Any other type is stored as its toString text, so it can only be read back with a
            // String default.
            editor.putString(key, value.toString());
        }
        // apply updates the in-memory values at once and writes to disk in the background.
        editor.apply();
    }

    public static Object get(Context context, String key, Object defaultValue) {
        SharedPreferences sp = sp(context);
        if (defaultValue instanceof String) {
            // A typed getter throws ClassCastException when the stored value has another type,
            // e.g. an int read with a String default.
            return sp.getString(key, (String) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        }
        // A null default, or one of any other type, reads the raw stored value from getAll
        // whatever its type, and returns the default when the key is absent.
        Object value = sp.getAll().get(key);
        return value != null ? value : defaultValue;
    }

    public static void remove(Context context, String key) {
        sp(context).edit().remove(key).apply();
    }

    /** A null token logs the user out of the stored session. */
    public static void putToken(Context context, String token) {
        put(context, KEY_TOKEN, token);
    }

    public static String getToken(Context context) {
        // An absent token reads as an empty string.
        return (String) get(context, KEY_TOKEN, "");
    }

    public static void putUserAccount(Context context, String account) {
        put(context, KEY_USER_ACCOUNT, account);
    }

    public static String getUserAccount(Context context) {
        return (String) get(context, KEY_USER_ACCOUNT, "");
    }

    public static boolean hasSignShare(Context context) {
        return (Boolean) get(context, KEY_SIGN_SHARE, false);
    }

    public static void putHasSignShare(Context context) {
        put(context, KEY_SIGN_SHARE, true);
    }
}
