package com.aliyun.sls.android.sdk;

/**
 * Stand-in for the Aliyun SLS Android SDK (not served by the registry): a failed request, with the
 * server's error code, its HTTP status and whether it was cancelled.
 */
public class LogException extends Exception {
    private final String errorCode;
    public int responseCode;
    public Boolean canceled = false;

    public LogException(String errorCode, String message, String requestId) {
        this(errorCode, message, null, requestId);
    }

    public LogException(String errorCode, String message, Throwable cause, String requestId) {
        super(message, cause);
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
