package com.chuanglan.shanyan_sdk;

import android.content.Context;

import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoListener;
import com.chuanglan.shanyan_sdk.listener.InitListener;

import standin.SdkCalls;

/**
 * Stand-in for the Shanyan one-key login SDK (not rebuilt): records what it was asked; no
 * carrier is reached, so no listener is ever answered.
 */
public class OneKeyLoginManager {
    private static final OneKeyLoginManager INSTANCE = new OneKeyLoginManager();

    public static OneKeyLoginManager getInstance() {
        return INSTANCE;
    }

    public void setDebug(boolean debug) {
        SdkCalls.record("OneKeyLoginManager.setDebug " + debug);
    }

    public void init(Context context, String appId, InitListener listener) {
        SdkCalls.record("OneKeyLoginManager.init");
    }

    public void getPhoneInfo(GetPhoneInfoListener listener) {
        SdkCalls.record("OneKeyLoginManager.getPhoneInfo");
    }
}
