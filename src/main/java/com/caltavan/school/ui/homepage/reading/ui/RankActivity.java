/*
 * Shows the reading ranking as two tabs, this week's and the total. Each tab is a RankFragment in
 * a ViewPager, with the tab strip linked to that pager. The back icon closes the screen.
 */
package com.caltavan.school.ui.homepage.reading.ui;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import basic.common.base.BaseActivity;
import basic.common.widget.view.FragmentAdapter;

import com.caltavan.school.R;
import com.caltavan.school.databinding.ReadRankListActivityBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The reading ranking: this week's and the total ranking in tabs.
 */
public class RankActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ReadRankListActivityBinding binding = ReadRankListActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.setActivity(this);
        // Two separate instances of the same class, one for each tab.
        List<Fragment> pages = new ArrayList<Fragment>(Arrays.asList(new RankFragment(), new RankFragment()));
        // The title list follows the page order: index 0 is the week ranking and index 1 is the
        // total ranking.
        binding.viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), pages,
                Arrays.asList(getString(R.string.rank_week), getString(R.string.rank_total))));
        // Linked after the adapter is set, so the tab layout can take its tabs from the pager's
        // titles.
        binding.tabLayout.setViewPager(binding.viewPager);
    }

    public void click(View view) {
        // Only the iv_back id closes the screen; any other id is ignored.
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    protected String getCustomTitle() {
        return getString(R.string.rank_title);
    }

    @Override
    protected boolean hasFragment() {
        // True because the ViewPager holds fragments.
        return true;
    }
}
