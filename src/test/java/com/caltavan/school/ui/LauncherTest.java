/*
 * Checks the main activity's tab switching and the OAuth login screen in Robolectric, with
 * AuthServer and ApiServer started once per class and their URLs set as system properties. The
 * first test only flips visibility between the two fragments. The second compares the login screen
 * signed out and signed in, then clicks authorize and reads the stored user back from UserModel.
 */
package com.caltavan.school.ui;

import static com.dralatro.personalsetting.PersonalSettingApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.caltavan.school.R;
import com.caltavan.school.model.manager.UserModel;
import com.caltavan.school.ui.expand.MyRBAuthFragment;
import com.caltavan.school.ui.expand.MyRBLoginFragment;
import com.caltavan.school.ui.homepage.HomePageFragment;
import com.caltavan.school.ui.mine.MineFragment;
import com.caltavan.school.ui.user.LoginOauthActivity;
import com.dralatro.personalsetting.PersonalSettingApp;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.server.ApiServer;
import standin.server.AuthServer;

@RunWith(RobolectricTestRunner.class)
public class LauncherTest {
    private static AuthServer authServer;
    private static ApiServer apiServer;

    /** Runs before the application is created, which reads the settings. */
    @BeforeClass
    public static void startServers() throws Exception {
        authServer = new AuthServer();
        apiServer = new ApiServer();
        System.setProperty("dralatro.auth.url", authServer.start());
        System.setProperty("school.server.url", apiServer.start());
    }

    @AfterClass
    public static void stopServers() {
        authServer.stop();
        apiServer.stop();
    }

    @Test
    public void launcherSwitchesBetweenHomeAndMinePages() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // getFragments lists fragments in the order they were added, so index 0 is the home page
        // and index 1 the mine page; the casts fail if that order changes.
        HomePageFragment home = (HomePageFragment) main.getSupportFragmentManager().getFragments().get(0);
        MineFragment mine = (MineFragment) main.getSupportFragmentManager().getFragments().get(1);
        assertTrue(home.isVisible());
        assertFalse(mine.isVisible());
        main.findViewById(R.id.tab_mine).performClick();
        assertTrue(mine.isVisible());
        assertFalse(home.isVisible());
        main.findViewById(R.id.tab_home).performClick();
        assertTrue(home.isVisible());
    }

    @Test
    public void loginScreenSignsTheAuthorizedUserInAndCloses() throws Exception {
        PersonalSettingApp.install(300);
        LoginOauthActivity signedOut = Robolectric.buildActivity(LoginOauthActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Before signIn the login screen hosts MyRBLoginFragment in auth_main_content_layout;
        // after it, a freshly built activity hosts MyRBAuthFragment instead, so each state is
        // checked on its own activity.
        assertTrue(signedOut.getFragmentManager().findFragmentById(R.id.auth_main_content_layout) instanceof MyRBLoginFragment);

        PersonalSettingApp.signIn(1002, "xiaohong", "token-of-xiaohong", 4);
        LoginOauthActivity login = Robolectric.buildActivity(LoginOauthActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(login.getFragmentManager().findFragmentById(R.id.auth_main_content_layout) instanceof MyRBAuthFragment);
        login.findViewById(R.id.auth_btn).performClick();
        // waitFor holds the test until isFinishing is true, so UserModel is only read once the
        // login screen has closed.
        waitFor(login::isFinishing);
        assertTrue(login.isFinishing());
        assertEquals(1002, UserModel.getUserId());
        // The expected display name differs from the login name passed to signIn, while the grade
        // and the token match what signIn was given, with the grade now the string 4.
        assertEquals("李小红", UserModel.getUserInfo().getUsername());
        assertEquals("4", UserModel.getUserInfo().getGrade());
        assertEquals("token-of-xiaohong", UserModel.getToken());
    }
}
