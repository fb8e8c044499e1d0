/*
 * Shows the user's reading messages using the ReadActivityMessageBinding layout, with this
 * activity handed to the binding after the content is set.
 */
package com.caltavan.school.ui.homepage.reading.ui;

import android.os.Bundle;

import basic.common.base.BaseActivity;

import com.caltavan.school.R;
import com.caltavan.school.databinding.ReadActivityMessageBinding;

/**
 * The user's reading messages.
 */
public class ReadingMessageActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ReadActivityMessageBinding binding = ReadActivityMessageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.setActivity(this);
    }

    @Override
    protected String getCustomTitle() {
        return getString(R.string.mine_message);
    }

    @Override
    protected boolean hasFragment() {
        // False because this screen holds no fragments; it shows only the binding's layout.
        return false;
    }
}
