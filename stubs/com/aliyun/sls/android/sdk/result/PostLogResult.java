package com.aliyun.sls.android.sdk.result;

import com.aliyun.sls.android.sdk.core.Result;

/**
 * Stand-in for the Aliyun SLS Android SDK (not served by the registry): the result of a PostLogs call.
 */
public class PostLogResult extends Result {
}
