package basic.common.util;

import android.content.Context;

/**
 * Strings kept in named preference files.
 */
public class SharedPreferencesUtils {

    /** The value, or "" when there is none. */
    public static String getString(Context context, String file, String key) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE).getString(key, "");
    }

    /** Keeps the value as its text. */
    public static void put(Context context, String file, String key, Object value) {
        context.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putString(key, String.valueOf(value)).apply();
    }
}
