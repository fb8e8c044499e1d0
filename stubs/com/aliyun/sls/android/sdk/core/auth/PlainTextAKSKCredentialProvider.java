package com.aliyun.sls.android.sdk.core.auth;

/**
 * Stand-in for the Aliyun SLS Android SDK (not served by the registry): signs with a fixed key pair.
 */
public class PlainTextAKSKCredentialProvider implements CredentialProvider {
    private final String accessKeyId;
    private final String accessKeySecret;

    public PlainTextAKSKCredentialProvider(String accessKeyId, String accessKeySecret) {
        this.accessKeyId = accessKeyId;
        this.accessKeySecret = accessKeySecret;
    }

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }
}
