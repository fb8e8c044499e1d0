/*
 * Singleton front end to a native library that is loaded when the class initialises. getInstance
 * runs native setup once with the application context, and the static methods read and write named
 * values held on the native side.
 */
package com.dralatro.auth;

import android.content.Context;

import java.util.Properties;

public class Auth {

    private static Auth instance;

    static {
        System.loadLibrary("auth");
    }

    private Auth(Context context) {
        _init(context);
    }

    public static Auth getInstance(Context context) {
        if (instance == null) {
            instance = new Auth(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * 获取签名
     */
    public static Properties getSignature() {
        String response = getParameters("sn");
        Properties properties = new Properties();
        // A response longer than 32 characters is split: its first 32 characters go to sn and the
        // remainder goes to t, then device_id is fetched as well. A null or shorter response
        // leaves the returned properties empty.
        if (response != null && response.length() > 32) {
            properties.setProperty("t", response.substring(32));
            properties.setProperty("sn", response.substring(0, 32));// 签名
            response = getParameters("device_id");
            properties.setProperty("device_id", response);
        }
        return properties;
    }

    public static final native void setParameters(String name, String value);

    public static final native String getParameters(String name);

    private static final native int _init(Object context);
}
