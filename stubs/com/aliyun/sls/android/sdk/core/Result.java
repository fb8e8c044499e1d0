package com.aliyun.sls.android.sdk.core;

/**
 * Stand-in for the Aliyun SLS Android SDK (not served by the registry): base of the results, with the
 * HTTP status and the server's request id.
 */
public class Result {
    private int statusCode;
    private String requestId;

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public String getRequestId() {
        return requestId;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }
}
