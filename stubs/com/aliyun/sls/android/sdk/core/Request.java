package com.aliyun.sls.android.sdk.core;

/**
 * Stand-in for the Aliyun SLS Android SDK (not served by the registry): base of the requests.
 */
public class Request {
}
