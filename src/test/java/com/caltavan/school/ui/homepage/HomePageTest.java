/*
 * Checks where the home page entries and the recite and dictation grade pickers navigate, and
 * which grade value the pickers keep. Users are signed in directly through UserModel.login with no
 * server. Pickers are opened by hosting their fragment in FragmentHostActivity, and click returns
 * the intent that a click started.
 */
package com.caltavan.school.ui.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import basic.common.util.SharedPreferencesUtils;

import com.caltavan.school.ButterKnifeClicks;
import com.caltavan.school.R;
import com.caltavan.school.config.ActionKey;
import com.caltavan.school.model.manager.UserModel;
import com.caltavan.school.model.user.UserInfo;
import com.caltavan.school.ui.FragmentHostActivity;
import com.caltavan.school.ui.MainActivity;
import com.caltavan.school.ui.homepage.dictation.DcitationSyncFragment;
import com.caltavan.school.ui.homepage.dictation.DictationListActivity;
import com.caltavan.school.ui.homepage.reading.ui.RecommendReadingFragment;
import com.caltavan.school.ui.homepage.recite.ui.ReciteSyncFragment;
import com.caltavan.school.ui.homepage.recite.ui.ToReciteActivity;
import com.caltavan.school.ui.pk.PlayerKillRankListActivity;
import com.caltavan.school.ui.user.LoginOauthActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomePageTest {

    @Before
    public void setUp() throws Exception {
        // Resets ButterKnife's shared click switch before each test, so a click still pending from
        // an earlier test cannot swallow the first click here.
        ButterKnifeClicks.enable();
    }

    private static void signIn(String grade) {
        UserInfo user = new UserInfo();
        user.setUserid(1001);
        user.setUsername("张小明");
        user.setGrade(grade);
        // Signs in locally through UserModel.login with token t and no server;
        // dictationPickerHandsTheGradeOn calls it twice to change the grade between pickers.
        UserModel.login(user, "t");
    }

    private static Intent click(android.app.Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling runs navigation posted to the main looper; getNextStartedActivity then returns
        // and consumes the next recorded start, or null when the click started nothing.
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void homeEntriesOpenTheirScreens() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Signed out, the recite entry leads to LoginOauthActivity, while the PK rank and reading
        // entries open without a login and tv_course starts nothing; after signIn, the recite
        // entry opens its page instead.
        assertEquals(LoginOauthActivity.class.getName(), click(main, R.id.iv_recite).getComponent().getClassName());
        assertEquals(PlayerKillRankListActivity.class.getName(), click(main, R.id.playerKill).getComponent().getClassName());
        assertEquals(RecommendReadingFragment.class.getName(), click(main, R.id.iv_read).getStringExtra("page"));
        assertNull(click(main, R.id.tv_course));
        signIn("3");
        assertEquals(ReciteSyncFragment.class.getName(), click(main, R.id.iv_recite).getStringExtra("page"));
        assertEquals(DcitationSyncFragment.class.getName(), click(main, R.id.iv_dictation).getStringExtra("page"));
    }

    private static FragmentHostActivity picker(Class<? extends Fragment> page) {
        // FragmentHostActivity hosts the fragment class named by the page extra, and idling lets
        // that fragment attach before its views are looked up.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FragmentHostActivity.class)
                .putExtra("page", page.getName()).putExtra("title", "t");
        FragmentHostActivity host = Robolectric.buildActivity(FragmentHostActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return host;
    }

    private static String stored() {
        return SharedPreferencesUtils.getString(RuntimeEnvironment.getApplication(), ActionKey.GRADE_SELECT_RECITE, ActionKey.GRADE);
    }

    @Test
    public void recitePickerStoresTheChosenGradeAndOpensTheRecitation() {
        signIn("3");
        FragmentHostActivity host = picker(ReciteSyncFragment.class);
        TextView title = host.findViewById(R.id.tv_grade_type);
        // With grade 3 the picker shows the label for grade 3 and stores 31 as soon as it is
        // created.
        assertEquals("三年级", title.getText().toString());
        assertEquals("31", stored());

        title.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.widget.PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        RecyclerView grades = popup.getContentView().findViewById(R.id.rv_grade);
        // The popup's list is measured and laid out by hand to 600 by 400 so that view holders
        // exist; picking position 4, the fifth grade, stores 51 and closes the popup.
        grades.measure(0, 0);
        grades.layout(0, 0, 600, 400);
        grades.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.tv_item).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("五年级", title.getText().toString());
        assertEquals("51", stored());
        assertTrue(!popup.isShowing());

        // Opening the recitation through iv_grade_down changes the stored value from 51 to 52.
        assertEquals(ToReciteActivity.class.getName(), click(host, R.id.iv_grade_down).getComponent().getClassName());
        assertEquals("52", stored());

        title.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // view_bottom dismisses the popup without a choice; the stored value is not checked after
        // this.
        popup.getContentView().findViewById(R.id.view_bottom).performClick();
        assertTrue(!popup.isShowing());
    }

    @Test
    public void recitePickerFallsBackToGradeOne() {
        // An empty grade falls back to grade one, giving the label for grade 1 and a stored 11.
        signIn("");
        FragmentHostActivity host = picker(ReciteSyncFragment.class);
        assertEquals("一年级", ((TextView) host.findViewById(R.id.tv_grade_type)).getText().toString());
        assertEquals("11", stored());
    }

    @Test
    public void dictationPickerHandsTheGradeOn() {
        signIn("4");
        FragmentHostActivity host = picker(DcitationSyncFragment.class);
        // The dictation picker passes its value on as the GRADE extra of DictationListActivity:
        // grade 4 through iv_grade_up gives 41, and grade 12 through iv_grade_down gives 12.
        Intent list = click(host, R.id.iv_grade_up);
        assertEquals(DictationListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals("41", list.getStringExtra(ActionKey.GRADE));

        signIn("12");
        Intent senior = click(picker(DcitationSyncFragment.class), R.id.iv_grade_down);
        assertEquals("12", senior.getStringExtra(ActionKey.GRADE));
    }
}
