package com.dralatro.aliyunlogsdk.sdk;

import android.content.Context;
import android.os.Build;

/**
 * What an event tells of the app and the device.
 */
class DeviceInfo {
    static String getAppPakageName(Context context) {
        return context.getPackageName();
    }

    static String getDevice() {
        return Build.MODEL;
    }
}
