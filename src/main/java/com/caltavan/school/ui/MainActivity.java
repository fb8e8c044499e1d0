/*
 * Hosts the home and mine pages in one container and switches between them with the bottom tabs.
 * onCreate creates and adds both pages, then calls showPage(false). showPage hides one page and
 * shows the other, so both stay alive and keep their state across switches. The tabs' selected
 * state follows the page that is shown.
 */
package com.caltavan.school.ui;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import basic.common.base.BaseDataActivity;

import com.caltavan.school.R;
import com.caltavan.school.ui.homepage.HomePageFragment;
import com.caltavan.school.ui.mine.MineFragment;

/**
 * The launcher: the home page and the mine page, switched by the two tabs at the bottom.
 */
public class MainActivity extends BaseDataActivity implements View.OnClickListener {
    /**
     * Both are set once in onCreate and used by every later showPage call.
     */
    private Fragment homePage;
    private Fragment minePage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_school_main);
        homePage = new HomePageFragment();
        minePage = new MineFragment();
        // Both pages go into the same container in one synchronous commit, so they exist before
        // showPage hides one of them.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.main_content, homePage)
                .add(R.id.main_content, minePage)
                .commitNow();
        findViewById(R.id.tab_home).setOnClickListener(this);
        findViewById(R.id.tab_mine).setOnClickListener(this);
        // Starts on the home page: the mine page is hidden and tab_home is selected.
        showPage(false);
    }

    @Override
    public void onClick(View view) {
        // Any clicked view other than tab_mine shows the home page, because the test is only
        // whether the id equals tab_mine.
        showPage(view.getId() == R.id.tab_mine);
    }

    /** Shows the mine page, or else the home page. */
    public void showPage(boolean mine) {
        // Hiding keeps the hidden page alive, so its views and state stay in place for the next
        // switch; commitNow applies the change before the tab states below are set.
        getSupportFragmentManager().beginTransaction()
                .hide(mine ? homePage : minePage)
                .show(mine ? minePage : homePage)
                .commitNow();
        // Exactly one tab is selected: with mine false, tab_home is selected and tab_mine is not.
        findViewById(R.id.tab_home).setSelected(!mine);
        findViewById(R.id.tab_mine).setSelected(mine);
    }

    @Override
    protected String getCustomTitle() {
        return getString(R.string.app_name);
    }

    @Override
    protected boolean hasFragment() {
        return true;
    }
}
