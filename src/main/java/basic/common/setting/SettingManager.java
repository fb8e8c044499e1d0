/*
 * Each getInstance call wraps the preferences file for that kind in a new object, so kind 3 reads
 * "setting_3". Reads return the given default when the key is absent.
 */
package basic.common.setting;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Settings of one kind, kept in the preferences file "setting_<kind>".
 */
public class SettingManager {
    private final SharedPreferences preferences;

    private SettingManager(Context context, int kind) {
        preferences = context.getSharedPreferences("setting_" + kind, Context.MODE_PRIVATE);
    }

    public static SettingManager getInstance(Context context, int kind) {
        return new SettingManager(context, kind);
    }

    public String getStringProperty(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }
}
