package me.jessyan.autosize.internal;

/**
 * Stand-in for AndroidAutoSize (not served by the registry): a screen that says against which
 * side and design size its layout is scaled.
 */
public interface CustomAdapt {
    boolean isBaseOnWidth();

    float getSizeInDp();
}
