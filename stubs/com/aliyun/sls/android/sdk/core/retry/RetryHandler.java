package com.aliyun.sls.android.sdk.core.retry;

import com.aliyun.sls.android.sdk.LogException;

/**
 * Stand-in for the Aliyun SLS Android SDK (not served by the registry). A failed request is sent
 * again while fewer than maxRetryCount retries were made and it was not cancelled: after a local
 * failure (no HTTP status), a 401 (the keys may be renewed), a 5xx or a 408; a 4xx that says
 * RequestTimeTooSkewed is sent again with the server's date. Anything else is final.
 */
public class RetryHandler {
    private final int maxRetryCount;

    public RetryHandler(int maxRetryCount) {
        this.maxRetryCount = maxRetryCount;
    }

    public RetryType shouldRetry(Exception e, int currentRetryCount) {
        if (currentRetryCount >= maxRetryCount || !(e instanceof LogException)) {
            return RetryType.RetryTypeShouldNotRetry;
        }
        LogException exception = (LogException) e;
        if (Boolean.TRUE.equals(exception.canceled)) {
            return RetryType.RetryTypeShouldNotRetry;
        }
        int code = exception.responseCode;
        if ("RequestTimeTooSkewed".equals(exception.getErrorCode())) {
            return RetryType.RetryTypeShouldFixedTimeSkewedAndRetry;
        }
        if (code == 0 || code == 401 || code == 408 || code >= 500) {
            return RetryType.RetryTypeShouldRetry;
        }
        return RetryType.RetryTypeShouldNotRetry;
    }
}
