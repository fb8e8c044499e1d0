package com.aliyun.sls.android.sdk.core;

import com.aliyun.sls.android.sdk.core.http.HttpMethod;

import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the Aliyun SLS Android SDK (not served by the registry): the URL, method, headers and
 * body (bytes, a file or a stream) of one HTTP request.
 */
public class RequestMessage {
    public String url;
    public HttpMethod method;
    public Map<String, String> headers = new LinkedHashMap<>();
    private byte[] uploadData;
    private String uploadFilePath;
    private InputStream uploadInputStream;
    private long readStreamLength;

    public Map<String, String> getHeaders() {
        return headers;
    }

    public HttpMethod getMethod() {
        return method;
    }

    public byte[] getUploadData() {
        return uploadData;
    }

    public void setUploadData(byte[] uploadData) {
        this.uploadData = uploadData;
    }

    public String getUploadFilePath() {
        return uploadFilePath;
    }

    public InputStream getUploadInputStream() {
        return uploadInputStream;
    }

    public long getReadStreamLength() {
        return readStreamLength;
    }
}
