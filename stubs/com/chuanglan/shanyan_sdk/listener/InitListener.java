package com.chuanglan.shanyan_sdk.listener;

/**
 * Stand-in for the Shanyan one-key login SDK (not rebuilt).
 */
public interface InitListener {
    void getInitStatus(int code, String result);
}
