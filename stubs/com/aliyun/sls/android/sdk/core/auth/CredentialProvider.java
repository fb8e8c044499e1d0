package com.aliyun.sls.android.sdk.core.auth;

/**
 * Stand-in for the Aliyun SLS Android SDK (not served by the registry): where the signing keys come from.
 */
public interface CredentialProvider {
}
