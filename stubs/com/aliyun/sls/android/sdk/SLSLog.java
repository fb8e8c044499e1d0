package com.aliyun.sls.android.sdk;

import android.util.Log;

/**
 * Stand-in for the Aliyun SLS Android SDK (not served by the registry): the SDK's switchable log.
 */
public class SLSLog {
    private static final String TAG = "SLSLog";
    private static boolean enabled;

    public static void enableLog() {
        enabled = true;
    }

    public static void disableLog() {
        enabled = false;
    }

    public static boolean isEnableLog() {
        return enabled;
    }

    public static void logDebug(String message) {
        logDebug(message, true);
    }

    /** write=false keeps a message with secrets out of the log. */
    public static void logDebug(String message, boolean write) {
        if (enabled && write) {
            Log.d(TAG, message);
        }
    }

    public static void logError(String message) {
        if (enabled) {
            Log.e(TAG, message);
        }
    }
}
