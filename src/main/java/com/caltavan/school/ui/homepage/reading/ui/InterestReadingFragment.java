/*
 * Shows the interest readings through FragmentInterestReadingBinding, with the fragment handed to
 * the binding. Clicks on the reading tabs go to ReadingTabs.open, which opens the ranking or the
 * user's own readings.
 */
package com.caltavan.school.ui.homepage.reading.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.caltavan.school.databinding.FragmentInterestReadingBinding;

/**
 * Readings by interest, with the reading pages' tabs.
 */
public class InterestReadingFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentInterestReadingBinding binding = FragmentInterestReadingBinding.inflate(inflater, container, false);
        // Hands this fragment to the binding, so the layout's expressions can reach it through the
        // fragment variable.
        binding.setFragment(this);
        return binding.getRoot();
    }

    /**
     * Only the ranking and mine ids open a screen; ReadingTabs.open ignores every other id.
     */
    public void click(View view) {
        ReadingTabs.open(view);
    }
}
