package com.umeng.socialize;

import standin.SdkCalls;

/**
 * Stand-in for the Umeng share SDK (not served by the registry): records the platform keys.
 */
public class PlatformConfig {
    public static void setWeixin(String id, String secret) {
        SdkCalls.record("PlatformConfig.setWeixin");
    }

    public static void setQQZone(String id, String key) {
        SdkCalls.record("PlatformConfig.setQQZone");
    }

    public static void setSinaWeibo(String key, String secret, String redirectUrl) {
        SdkCalls.record("PlatformConfig.setSinaWeibo");
    }
}
