package com.dralatro.aliyunlogsdk.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/**
 * The device's id in the logs: made once and kept in the SDK's preferences.
 */
class DeviceId {
    private static final String PREFERENCES = "ALIYUNLOG_DEVICE";
    private static final String KEY = "deviceId";
    private final String id;

    DeviceId(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        String stored = preferences.getString(KEY, null);
        if (stored == null) {
            stored = UUID.randomUUID().toString();
            preferences.edit().putString(KEY, stored).apply();
        }
        id = stored;
    }

    /** Null while no id is known. */
    String getId() {
        return id;
    }
}
