/*
 * Opens the reading pages in Robolectric and checks their views and where their links lead. The
 * reading fragments are hosted in FragmentHostActivity through host, and assertTabs checks the tab
 * bar they share. The rank, my-reading, message and detail activities are built directly and
 * checked for their views, their pager and their back button.
 */
package com.caltavan.school.ui.homepage.reading.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.caltavan.school.R;
import com.caltavan.school.ui.FragmentHostActivity;
import com.flyco.tablayout.SlidingTabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ReadingPagesTest {

    private static FragmentHostActivity host(Class<? extends Fragment> page) {
        // The page extra carries the name of the fragment class that FragmentHostActivity shows.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FragmentHostActivity.class)
                .putExtra("page", page.getName()).putExtra("title", "阅读");
        FragmentHostActivity activity = Robolectric.buildActivity(FragmentHostActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // No looper idle happens here, so only a start made synchronously inside the click is
        // seen; null means the click started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void assertTabs(Activity activity) {
        // Order matters: each click's intent is consumed before the next click, so a null for
        // classify or mandarin cannot come from an earlier click.
        assertEquals(RankActivity.class.getName(), click(activity, R.id.tv_ranking).getComponent().getClassName());
        assertEquals(MyReadingActivity.class.getName(), click(activity, R.id.tv_mine).getComponent().getClassName());
        assertNull(click(activity, R.id.tv_classify));
        assertNull(click(activity, R.id.tv_mandarin));
    }

    @Test
    public void recommendReadingTabsAndLinksReachItsClick() {
        FragmentHostActivity activity = host(RecommendReadingFragment.class);
        assertNotNull(activity.findViewById(R.id.swipe_view));
        assertTabs(activity);
        assertNull(click(activity, R.id.tv_recommend_more));
        assertNull(click(activity, R.id.tv_splendid_more));
    }

    @Test
    public void interestAndSecondReadingTabsReachTheirClick() {
        // The interest and second reading pages must give the same tab results as the recommend
        // page.
        assertTabs(host(InterestReadingFragment.class));
        assertTabs(host(SecondReadingFragment.class));
    }

    @Test
    public void rankListShowsThePagerTabsAndBackFinishes() {
        RankActivity rank = Robolectric.buildActivity(RankActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        SlidingTabLayout tabs = rank.findViewById(R.id.tab_layout);
        // The pager holds two pages, and the tab layout's second child carries the overall-ranking
        // label; ll_bottom starts nothing, and iv_back finishes the activity.
        assertEquals(2, ((ViewPager) rank.findViewById(R.id.view_pager)).getAdapter().getCount());
        assertEquals("总榜", ((TextView) tabs.getChildAt(1)).getText().toString());
        assertNotNull(rank.findViewById(R.id.recycleView));
        assertNull(click(rank, R.id.ll_bottom));
        rank.findViewById(R.id.iv_back).performClick();
        assertTrue(rank.isFinishing());
    }

    @Test
    public void myReadingAndMessagePagesOpenWithTheirViews() {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // start only records an intent on from; that intent is replayed into buildActivity so
        // MyReadingActivity receives whatever start put into it.
        MyReadingActivity.start(from);
        MyReadingActivity mine = Robolectric.buildActivity(MyReadingActivity.class,
                shadowOf(from).getNextStartedActivity()).setup().get();
        assertTrue(mine.getSupportFragmentManager().getFragments().get(0) instanceof MyReadingFragment);
        assertNotNull(mine.findViewById(R.id.tv_empty));

        // The message and detail screens are built without any intent extras and are only checked
        // for their views.
        ReadingMessageActivity messages = Robolectric.buildActivity(ReadingMessageActivity.class).setup().get();
        assertNotNull(messages.findViewById(R.id.topbar));
        assertNotNull(messages.findViewById(R.id.recycleView));

        MessageDetailActivity detail = Robolectric.buildActivity(MessageDetailActivity.class).setup().get();
        assertNotNull(detail.findViewById(R.id.et_comment));
        assertNotNull(detail.findViewById(R.id.topbar));
    }
}
