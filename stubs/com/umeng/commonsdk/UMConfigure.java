package com.umeng.commonsdk;

import android.content.Context;

import standin.SdkCalls;

/**
 * Stand-in for the Umeng common SDK (not rebuilt): records its configuration.
 */
public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void setLogEnabled(boolean enabled) {
        SdkCalls.record("UMConfigure.setLogEnabled " + enabled);
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        SdkCalls.record("UMConfigure.init " + channel);
    }
}
