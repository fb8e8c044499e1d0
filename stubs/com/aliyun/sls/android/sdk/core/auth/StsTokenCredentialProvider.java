package com.aliyun.sls.android.sdk.core.auth;

/**
 * Stand-in for the Aliyun SLS Android SDK (not served by the registry): signs with STS keys.
 */
public class StsTokenCredentialProvider implements CredentialProvider {
    private final FederationToken token;

    public StsTokenCredentialProvider(String accessKeyId, String accessKeySecret, String securityToken) {
        token = new FederationToken(accessKeyId, accessKeySecret, securityToken);
    }

    public FederationToken getFederationToken() {
        return token;
    }
}
