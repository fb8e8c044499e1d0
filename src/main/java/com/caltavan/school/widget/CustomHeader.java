/*
 * A centered text view showing a fixed refreshing message, used as a SmartRefreshLayout header.
 * getView returns the view itself, and only the code-built constructor exists.
 */
package com.caltavan.school.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

/**
 * The app's pull-to-refresh header: a line of text.
 */
public class CustomHeader extends TextView implements RefreshHeader {
    public CustomHeader(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setText("正在刷新");
    }

    @Override
    public View getView() {
        return this;
    }
}
