package com.caltavan.school;

import butterknife.internal.DebouncingOnClickListener;

import java.lang.reflect.Field;

/**
 * ButterKnife drops clicks until a runnable it posts re-enables them; a test that ends before that
 * runnable runs leaves clicks disabled for the next test in the same sandbox.
 */
public class ButterKnifeClicks {
    public static void enable() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.set(null, true);
    }
}
