/*
 * Opens the user's own readings as a FragmentHostActivity that hosts MyReadingFragment.
 */
package com.caltavan.school.ui.homepage.reading.ui;

import android.content.Context;

import com.caltavan.school.R;
import com.caltavan.school.ui.FragmentHostActivity;

/**
 * The screen of the user's own readings.
 */
public class MyReadingActivity extends FragmentHostActivity {
    public static void start(Context context) {
        // Passes its own class as the screen, so the Intent starts MyReadingActivity and
        // FragmentHostActivity.onCreate adds the page.
        context.startActivity(intent(context, MyReadingActivity.class, MyReadingFragment.class,
                context.getString(R.string.mine_reading)));
    }
}
