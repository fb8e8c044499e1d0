/*
 * Shows the user's own readings through FragmentMyReadingMineProductionBinding, with the fragment
 * handed to the binding.
 */
package com.caltavan.school.ui.homepage.reading.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.caltavan.school.databinding.FragmentMyReadingMineProductionBinding;

/**
 * The user's own readings.
 */
public class MyReadingFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentMyReadingMineProductionBinding binding = FragmentMyReadingMineProductionBinding.inflate(inflater, container, false);
        // Gives the layout this fragment before getRoot is returned as the fragment's view.
        binding.setFragment(this);
        return binding.getRoot();
    }
}
