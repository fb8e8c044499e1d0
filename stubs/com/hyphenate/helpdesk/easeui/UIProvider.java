package com.hyphenate.helpdesk.easeui;

import android.content.Context;

import standin.SdkCalls;

/**
 * Stand-in for the Hyphenate helpdesk UI (not rebuilt): records its initialization.
 */
public class UIProvider {
    private static final UIProvider INSTANCE = new UIProvider();

    public static UIProvider getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        SdkCalls.record("UIProvider.init");
    }
}
