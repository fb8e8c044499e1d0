/*
 * A WebView with nothing of its own; its attribute constructor lets layouts inflate it.
 */
package com.caltavan.school.ui.homepage.recite.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * The app's web page view.
 */
public class MyWebView extends WebView {
    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
