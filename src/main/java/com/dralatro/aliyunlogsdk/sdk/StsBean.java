package com.dralatro.aliyunlogsdk.sdk;

/**
 * Temporary STS keys for signing uploads.
 */
public class StsBean {
    public String accessKeyId;
    public String accessKeySecret;
    public String securityToken;
}
