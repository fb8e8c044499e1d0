package com.easefun.polyvsdk;

import android.content.Context;

import standin.SdkCalls;

/**
 * Stand-in for the Polyv video SDK (not rebuilt): records its configuration.
 */
public class PolyvSDKClient {
    private static final PolyvSDKClient INSTANCE = new PolyvSDKClient();

    public static PolyvSDKClient getInstance() {
        return INSTANCE;
    }

    /**
     * Records the call only and ignores config, aesKey and iv, which the real Polyv client
     * decrypts into its account settings.
     */
    public void settingsWithConfigString(String config, String aesKey, String iv) {
        SdkCalls.record("PolyvSDKClient.settingsWithConfigString");
    }

    public void initSetting(Context context) {
        SdkCalls.record("PolyvSDKClient.initSetting");
    }
}
