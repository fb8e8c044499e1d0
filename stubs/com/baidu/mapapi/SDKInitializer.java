package com.baidu.mapapi;

import android.content.Context;

import standin.SdkCalls;

/**
 * Stand-in for the Baidu map SDK (not rebuilt): records its initialization.
 */
public class SDKInitializer {
    public static void initialize(Context context) {
        SdkCalls.record("SDKInitializer.initialize");
    }

    public static void setCoordType(CoordType type) {
        SdkCalls.record("SDKInitializer.setCoordType " + type);
    }
}
