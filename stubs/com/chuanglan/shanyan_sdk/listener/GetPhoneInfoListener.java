package com.chuanglan.shanyan_sdk.listener;

/**
 * Stand-in for the Shanyan one-key login SDK (not rebuilt).
 */
public interface GetPhoneInfoListener {
    void getPhoneInfoStatus(int code, String result);
}
