package com.aliyun.sls.android.sdk.core.http;

/**
 * Stand-in for the Aliyun SLS Android SDK (not served by the registry).
 */
public enum HttpMethod {
    POST, PUT, GET, HEAD, DELETE
}
