package com.aliyun.sls.android.sdk.utils;

/**
 * Stand-in for the Aliyun SLS Android SDK (not served by the registry).
 */
public class VersionInfoUtils {
    public static final String VERSION = "2.0.0-standin";

    public static String getUserAgent() {
        return "aliyun-log-sdk-android/" + VERSION + "(" + System.getProperty("os.name") + ")";
    }
}
