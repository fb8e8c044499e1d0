package com.caltavan.school.config;

/**
 * App configuration. The app server is the setting "school.server.url" (a system property),
 * a loopback address by default.
 */
public class Config {
    public static final String XFYUN_APP_ID = "YOUR_XFYUN_APP_ID";
    /** The page a PK result is shared as; share apps open it, the app never fetches it. */
    public static final String PK_SHARE_PAGE = "http://pk-share.example/dfh5/PKfenxianghtml/PK.html";

    public static String serverUrl() {
        return System.getProperty("school.server.url", "http://127.0.0.1:8092/");
    }
}
