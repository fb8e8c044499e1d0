/*
 * A screen that hosts one Fragment, chosen by the caller. start or intent puts the fragment's
 * class name and the title into the Intent. onCreate reads them back, sets the title bar and
 * creates the fragment by its class name. Subclasses such as MyReadingActivity reuse intent with
 * their own screen class, so they still get this class's onCreate.
 */
package com.caltavan.school.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import basic.common.base.BaseDataActivity;

import com.caltavan.school.R;

/**
 * A screen with a title bar that shows one page (a fragment) of the app.
 */
public class FragmentHostActivity extends BaseDataActivity {
    private static final String EXTRA_PAGE = "page";
    private static final String EXTRA_TITLE = "title";

    public static void start(Context context, Class<? extends Fragment> page, String title) {
        context.startActivity(intent(context, FragmentHostActivity.class, page, title));
    }

    /**
     * The page is passed by class name, so its class needs the public no-argument constructor that
     * FragmentFactory.instantiate uses.
     */
    protected static Intent intent(Context context, Class<? extends FragmentHostActivity> screen,
                                   Class<? extends Fragment> page, String title) {
        return new Intent(context, screen).putExtra(EXTRA_PAGE, page.getName()).putExtra(EXTRA_TITLE, title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_host);
        setDefaultBack();
        setCustomTitle(getCustomTitle());
        // On recreation the fragment manager restores the page it already holds, so adding a page
        // here again would put a second copy in page_content.
        if (savedInstanceState == null) {
            Fragment page = getSupportFragmentManager().getFragmentFactory()
                    .instantiate(getClassLoader(), getIntent().getStringExtra(EXTRA_PAGE));
            // commitNow adds the page before onCreate returns, so the page is in place straight
            // away.
            getSupportFragmentManager().beginTransaction().add(R.id.page_content, page).commitNow();
        }
    }

    @Override
    protected String getCustomTitle() {
        // Read from the Intent on every call, so the title is whatever start or intent put in.
        return getIntent().getStringExtra(EXTRA_TITLE);
    }

    @Override
    protected boolean hasFragment() {
        return true;
    }
}
