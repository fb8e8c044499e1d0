package com.aliyun.sls.android.sdk.core.retry;

/**
 * Stand-in for the Aliyun SLS Android SDK (not served by the registry).
 */
public enum RetryType {
    RetryTypeShouldNotRetry, RetryTypeShouldRetry, RetryTypeShouldFixedTimeSkewedAndRetry
}
