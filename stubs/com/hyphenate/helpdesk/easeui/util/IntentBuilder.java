package com.hyphenate.helpdesk.easeui.util;

import android.content.Context;
import android.content.Intent;

import com.hyphenate.helpdesk.easeui.ChatActivity;

/**
 * Stand-in for the Hyphenate helpdesk UI (not rebuilt): the Intent of the chat screen.
 */
public class IntentBuilder {
    private final Intent intent;

    public IntentBuilder(Context context) {
        intent = new Intent(context, ChatActivity.class);
    }

    public IntentBuilder setTitleName(String title) {
        intent.putExtra(ChatActivity.EXTRA_TITLE, title);
        return this;
    }

    public IntentBuilder setServiceIMNumber(String number) {
        intent.putExtra(ChatActivity.EXTRA_SERVICE, number);
        return this;
    }

    public Intent build() {
        return intent;
    }
}
