package com.iflytek.cloud;

import android.content.Context;

import standin.SdkCalls;

/**
 * Stand-in for the iFlytek speech SDK (not rebuilt): records its initialization.
 */
public class SpeechUtility {
    public static SpeechUtility createUtility(Context context, String params) {
        SdkCalls.record("SpeechUtility.createUtility " + params);
        return new SpeechUtility();
    }
}
