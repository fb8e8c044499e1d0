package com.caltavan.school.ui.homepage.reading.ui;

import android.content.Intent;
import android.view.View;

import com.caltavan.school.R;

/**
 * Where the reading pages' tabs lead: the ranking and the user's own readings. The other tabs and
 * links have no page in the app.
 */
class ReadingTabs {
    static void open(View view) {
        switch (view.getId()) {
            case R.id.tv_ranking:
                view.getContext().startActivity(new Intent(view.getContext(), RankActivity.class));
                break;
            case R.id.tv_mine:
                MyReadingActivity.start(view.getContext());
                break;
            default:
                break;
        }
    }
}
