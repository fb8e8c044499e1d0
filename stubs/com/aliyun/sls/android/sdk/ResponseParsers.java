package com.aliyun.sls.android.sdk;

import com.aliyun.sls.android.sdk.core.Result;
import com.aliyun.sls.android.sdk.core.parser.ResponseParser;
import com.aliyun.sls.android.sdk.result.PostLogResult;

import okhttp3.Response;

/**
 * Stand-in for the Aliyun SLS Android SDK (not served by the registry): turns responses into results.
 */
public class ResponseParsers {

    /** A PostLogs answer carries its result in the status and headers only. */
    public static class PostLogResponseParser implements ResponseParser<Result> {
        @Override
        public Result parse(Response response) {
            PostLogResult result = new PostLogResult();
            result.setStatusCode(response.code());
            return result;
        }
    }
}
