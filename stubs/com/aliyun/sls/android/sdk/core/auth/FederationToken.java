package com.aliyun.sls.android.sdk.core.auth;

/**
 * Stand-in for the Aliyun SLS Android SDK (not served by the registry): temporary STS keys and their
 * security token.
 */
public class FederationToken {
    private final String tempAK;
    private final String tempSK;
    private final String securityToken;

    public FederationToken(String tempAK, String tempSK, String securityToken) {
        this.tempAK = tempAK;
        this.tempSK = tempSK;
        this.securityToken = securityToken;
    }

    public String getTempAK() {
        return tempAK;
    }

    public String getTempSK() {
        return tempSK;
    }

    public String getSecurityToken() {
        return securityToken;
    }
}
