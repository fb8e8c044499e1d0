package com.baidu.mobstat;

import android.content.Context;

import standin.SdkCalls;

/**
 * Stand-in for Baidu mobile statistics (not rebuilt): records that tracing was asked for.
 */
public class StatService {
    public static void autoTrace(Context context) {
        SdkCalls.record("StatService.autoTrace");
    }
}
