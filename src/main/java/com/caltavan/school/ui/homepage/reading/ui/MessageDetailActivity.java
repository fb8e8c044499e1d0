/*
 * Shows one reading message and its comments using the ReadActivityMessageDetailBinding layout.
 * The binding is inflated, its root is set as the content and this activity is handed to it.
 */
package com.caltavan.school.ui.homepage.reading.ui;

import android.os.Bundle;

import basic.common.base.BaseActivity;

import com.caltavan.school.R;
import com.caltavan.school.databinding.ReadActivityMessageDetailBinding;

/**
 * A reading message with its comments.
 */
public class MessageDetailActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ReadActivityMessageDetailBinding binding = ReadActivityMessageDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Called after setContentView, so the binding gets the activity once its views are on
        // screen.
        binding.setActivity(this);
    }

    @Override
    protected String getCustomTitle() {
        return getString(R.string.message_detail);
    }

    @Override
    protected boolean hasFragment() {
        // False because this screen holds no fragments; it shows only the binding's layout.
        return false;
    }
}
