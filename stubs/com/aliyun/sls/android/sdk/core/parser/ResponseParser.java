package com.aliyun.sls.android.sdk.core.parser;

import java.io.IOException;

import okhttp3.Response;

/**
 * Stand-in for the Aliyun SLS Android SDK (not served by the registry): reads a result from a response.
 */
public interface ResponseParser<T> {
    T parse(Response response) throws IOException;
}
