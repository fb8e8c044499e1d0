package com.hyphenate.helpdesk.callback;

/**
 * Stand-in for the Hyphenate helpdesk SDK (not rebuilt): the outcome of a call.
 */
public interface Callback {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
