package com.caltavan.school.ui.homepage.reading.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.caltavan.school.databinding.FragmentRecommendReadingBinding;

/**
 * The reading pages' start: recommended and splendid readings, and the tabs to the ranking and
 * to the user's own readings.
 */
public class RecommendReadingFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FragmentRecommendReadingBinding binding = FragmentRecommendReadingBinding.inflate(inflater, container, false);
        binding.setFragment(this);
        return binding.getRoot();
    }

    public void click(View view) {
        ReadingTabs.open(view);
    }
}
