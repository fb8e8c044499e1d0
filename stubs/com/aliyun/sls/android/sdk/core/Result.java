package com.aliyun.sls.android.sdk.core;

/**
 * Stand-in for the Aliyun SLS Android SDK (not served by the registry): base of the results, with the
 * HTTP status.
 */
public class Result {
    private int statusCode;

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }
}
