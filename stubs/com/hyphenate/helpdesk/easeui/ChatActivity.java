package com.hyphenate.helpdesk.easeui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Stand-in for the Hyphenate helpdesk chat screen (not rebuilt): shows its title and the service
 * it would chat with.
 */
public class ChatActivity extends Activity {
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_SERVICE = "service";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setText(getIntent().getStringExtra(EXTRA_TITLE) + "\n" + getIntent().getStringExtra(EXTRA_SERVICE));
        setContentView(text);
    }
}
