package com.easefun.polyv.cloudclassdemo;

import android.app.Application;

import standin.SdkCalls;

/**
 * Stand-in for the Polyv cloud class SDK (not rebuilt): records its initialization.
 */
public class PolyvCloudClassApp {
    public static void init(Application application) {
        SdkCalls.record("PolyvCloudClassApp.init");
    }
}
