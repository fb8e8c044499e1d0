package com.caltavan.school.ui;

import android.os.Bundle;
import android.widget.TextView;

import basic.common.base.BaseActivity;

import com.caltavan.school.R;

/**
 * A screen that shows its title and what its caller handed it.
 */
public abstract class PlainScreenActivity extends BaseActivity {

    /** The text under the title; none by default. */
    protected String getText() {
        return "";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain);
        setDefaultBack();
        setCustomTitle(getCustomTitle());
        ((TextView) findViewById(R.id.plain_text)).setText(getText());
    }

    @Override
    protected boolean hasFragment() {
        return false;
    }
}
