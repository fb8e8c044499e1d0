/*
 * Shows the second page of readings through FragmentSecondReadingBinding, with the fragment handed
 * to the binding. Clicks on the reading tabs go to ReadingTabs.open.
 */
package com.caltavan.school.ui.homepage.reading.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.caltavan.school.databinding.FragmentSecondReadingBinding;

/**
 * The second page of readings, with the reading pages' tabs.
 */
public class SecondReadingFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentSecondReadingBinding binding = FragmentSecondReadingBinding.inflate(inflater, container, false);
        binding.setFragment(this);
        return binding.getRoot();
    }

    /**
     * Works like the other reading pages: only the ranking and mine ids open a screen.
     */
    public void click(View view) {
        ReadingTabs.open(view);
    }
}
