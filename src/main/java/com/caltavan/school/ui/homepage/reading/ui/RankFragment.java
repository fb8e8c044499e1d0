/*
 * Shows one page of the reading ranking through ReadFragmentFirstBinding, with the fragment handed
 * to the binding.
 */
package com.caltavan.school.ui.homepage.reading.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.caltavan.school.databinding.ReadFragmentFirstBinding;

/**
 * A page of the reading ranking.
 */
public class RankFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ReadFragmentFirstBinding binding = ReadFragmentFirstBinding.inflate(inflater, container, false);
        // Gives the layout this fragment before the root view is returned.
        binding.setFragment(this);
        return binding.getRoot();
    }
}
