/*
 * Drives the auth screen under Robolectric. Each test starts an AuthServer and points the SDK at
 * its URL through the dralatro.auth.url property and a test id and secret. It then installs the
 * personal-setting package at a chosen version and checks which fragment, toast and server request
 * result. Login and authorize requests are answered on server threads, so tests poll with waitFor
 * and idle the main looper before reading toasts or views. Error paths are reached by pointing
 * AuthUtils.baseUrl at an HttpStandIn that sends empty bodies, by stopping that server, by passing
 * placeholder credentials, or by clearing the active network.
 */
package com.dralatro.personalsettingauth;

import static com.dralatro.personalsetting.PersonalSettingApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.dralatro.personalsetting.PersonalSettingApp;
import com.dralatro.personalsettingauth.data.UserInfoResult;
import com.dralatro.personalsettingauth.util.ToastUtils;
import com.sun.net.httpserver.HttpExchange;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import standin.server.AuthServer;
import standin.server.HttpStandIn;

@RunWith(RobolectricTestRunner.class)
public class PersonalSettingAuthTest {
    /** The auth screen as an app hosts it, keeping the result it is handed. */
    public static class HostActivity extends RBStandardAuthActivity {
        /**
         * Stays null until onGetUserInfoSuccessed runs, and the authorize test polls it for that.
         */
        UserInfoResult result;

        @Override
        public void onGetUserInfoSuccessed(UserInfoResult userInfo) {
            result = userInfo;
        }
    }

    private AuthServer server;
    private Context app;

    @Before
    public void setUp() throws Exception {
        server = new AuthServer();
        // start returns the server's base URL. It is set before initRBAuthConfig, and the first
        // test finds AuthUtils.baseUrl equal to it.
        System.setProperty("dralatro.auth.url", server.start());
        RBPersonalSettingAuthSDK.initRBAuthConfig("YOUR_APP_ID", "YOUR_APP_SECRET");
        RBPersonalSettingAuthSDK.toggleRBAuthToast(true);
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private HostActivity open() {
        // setup runs the activity through create, start and resume. The idle then runs posted work
        // such as the fragment switch and its toast.
        ActivityController<HostActivity> controller = Robolectric.buildActivity(HostActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    private static String toast() {
        // Gives null when no toast has been shown, so tests can assert that none appeared.
        return ShadowToast.getTextOfLatestToast() == null ? null : ShadowToast.getTextOfLatestToast().toString();
    }

    private static HttpStandIn emptyServer() {
        return new HttpStandIn() {
            @Override
            protected void handle(HttpExchange exchange, String path) throws Exception {
                // Every path gets status 200 and a zero-length body. The tests expect the SDK to
                // report this as empty data.
                send(exchange, 200, "application/json", new byte[0]);
            }
        };
    }

    private void goOffline() {
        // With no active network, the tests expect the next click to report a time-out at once,
        // without waiting on the server.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    @Test
    public void configureStoresCredentialsAndSettingsAndPlaceholderClearsThem() {
        assertEquals("YOUR_APP_ID", AuthUtils.accountName);
        assertEquals("YOUR_APP_SECRET", AuthUtils.accountSecret);
        assertEquals(server.url(), AuthUtils.baseUrl);
        assertEquals("account", AuthUtils.KEY_ACCOUNT);
        assertNotNull(AuthUtils.ACTION_LOGIN_SUCCESS);
        // Passing the placeholder as the id clears both the id and the secret, even though a
        // non-empty secret was given.
        RBPersonalSettingAuthSDK.initRBAuthConfig(AuthUtils.noAccountPlaceholder, "secret");
        assertEquals("", AuthUtils.accountName);
        assertEquals("", AuthUtils.accountSecret);
    }

    @Test
    public void appstoreOpensTheStorePageOnlyWhenInstalled() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Without the store package installed, appstore returns false and starts no activity.
        assertFalse(RBPersonalSettingAuthSDK.appstore(activity, "com.x"));
        assertNull(shadowOf(activity).getNextStartedActivity());
        PersonalSettingApp.installPackage("cn.dream.android.appstore", 1);
        assertTrue(RBPersonalSettingAuthSDK.appstore(activity, "com.x"));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals("cn.dream.android.appstore.ui.activity.AppDetailActivity_", intent.getComponent().getClassName());
        assertEquals("com.x", intent.getStringExtra("pkg"));

        RBPersonalSettingAuthSDK.toggleRBAuthToast(false);
        // With toasts turned off, ToastUtils.show displays nothing, so no latest toast exists.
        ToastUtils.show(activity, "silent", 0);
        assertNull(toast());
    }

    @Test
    public void withoutAnAuthCapableAppTheScreenSendsToTheStoreAndFinishes() throws Exception {
        // At version 299 the screen reports that the installed app cannot authorize, opens the
        // store page for that package and finishes. Tests using 300 reach login or auth instead.
        PersonalSettingApp.install(299);
        PersonalSettingApp.installPackage("cn.dream.android.appstore", 1);
        HostActivity activity = open();
        assertEquals(app.getString(R.string.msg_ps_no_auth_version), toast());
        assertEquals("com.dralatro.personalsetting", shadowOf(activity).getNextStartedActivity().getStringExtra("pkg"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void showsLoginWithoutUserAndAuthWithUserAndCloseFinishes() throws Exception {
        PersonalSettingApp.install(300);
        HostActivity activity = open();
        // With no signed-in user the login fragment is shown, with a toast saying nobody is logged
        // in.
        assertNotNull(activity.findViewById(R.id.login_btn));
        assertEquals(app.getString(R.string.msg_ps_no_login), toast());

        PersonalSettingApp.signIn(1002, "xiaohong", "token-of-xiaohong", 3);
        HostActivity signedIn = open();
        assertNotNull(signedIn.findViewById(R.id.auth_btn));
        ((View) signedIn.findViewById(R.id.landing_close).getParent()).performClick();
        // A click on the close button's parent must leave the soft keyboard hidden and must not
        // finish the screen. Only the close button itself finishes it.
        assertFalse(shadowOf((InputMethodManager) app.getSystemService(Context.INPUT_METHOD_SERVICE)).isSoftInputVisible());
        signedIn.findViewById(R.id.landing_close).performClick();
        assertTrue(signedIn.isFinishing());
    }

    private void typeLogin(Activity activity, String account, String password) {
        ((EditText) activity.findViewById(R.id.login_account_edit_view)).setText(account);
        ((EditText) activity.findViewById(R.id.login_pw_edit_view)).setText(password);
    }

    @Test
    public void loginHandsTheAnswerToTheAuthServiceAndSwitchesToAuthOnItsBroadcast() throws Exception {
        PersonalSettingApp.install(300);
        HostActivity activity = open();
        TextView button = activity.findViewById(R.id.login_btn);
        // The login button stays disabled while the password is empty and becomes enabled once
        // both fields have text.
        typeLogin(activity, "xiaoming", "");
        assertFalse(button.isEnabled());
        typeLogin(activity, "xiaoming", "123456");
        assertTrue(button.isEnabled());
        button.performClick();
        // runAuthService is both the condition and the action here. Each poll empties the started
        // services and returns true once the login intent has arrived and AuthService has run. The
        // auth fragment then appears after the service's broadcast.
        waitFor(() -> PersonalSettingApp.runAuthService());
        // server.requests records request paths, so this proves the login reached the server.
        assertTrue(server.requests.contains("/member/login"));
        assertNotNull(activity.findViewById(R.id.auth_btn));
    }

    @Test
    public void loginFailuresReportWithoutSigningIn() throws Exception {
        PersonalSettingApp.install(300);
        HostActivity activity = open();
        typeLogin(activity, "xiaoming", "wrong");
        activity.findViewById(R.id.login_btn).performClick();
        waitFor(() -> server.requests.contains("/member/login"));
        // Gives the failing answer time to arrive before the looper is idled. runAuthService's
        // result is ignored here, because no user must be handed over.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        PersonalSettingApp.runAuthService();
        // Advancing the main looper clock by five seconds runs delayed callbacks, including any
        // time-out handling.
        ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(app.getString(R.string.msg_login_net_service_time_out), toast());
        assertNull(activity.findViewById(R.id.auth_btn));

        // An empty answer, then no server: each is reported once and lifts the overlay.
        HttpStandIn empty = emptyServer();
        AuthUtils.baseUrl = empty.start();
        HostActivity second = open();
        typeLogin(second, "xiaoming", "123456");
        // The count taken before the click lets the checks below count only the toasts caused by
        // this click.
        int shown = ShadowToast.shownToastCount();
        second.findViewById(R.id.login_btn).performClick();
        waitFor(() -> ShadowToast.shownToastCount() > shown);
        ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS);
        // Exactly one toast for the empty answer. The loading overlay must also be hidden again
        // afterwards.
        assertEquals(shown + 1, ShadowToast.shownToastCount());
        assertEquals(app.getString(R.string.msg_login_net_service_data_empty), toast());
        assertEquals(View.GONE, second.rbStandardLoginFragment.mLoadingGroup.getVisibility());
        // Once the empty server is stopped, the next click finds nothing listening and must add
        // exactly one more toast.
        empty.stop();
        Thread.sleep(510);
        second.findViewById(R.id.login_btn).performClick();
        waitFor(() -> ShadowToast.shownToastCount() > shown + 1);
        ShadowLooper.idleMainLooper(5, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(shown + 2, ShadowToast.shownToastCount());

        // With the placeholder id, a click reports empty credentials straight away, so the toast
        // is read without waiting.
        RBPersonalSettingAuthSDK.initRBAuthConfig(AuthUtils.noAccountPlaceholder, "");
        Thread.sleep(510);
        activity.findViewById(R.id.login_btn).performClick();
        assertEquals("当前应用的服务器授权信息为空", toast());

        RBPersonalSettingAuthSDK.initRBAuthConfig("YOUR_APP_ID", "YOUR_APP_SECRET");
        // The credentials are restored first, so the time-out toast comes only from the missing
        // network.
        goOffline();
        Thread.sleep(510);
        activity.findViewById(R.id.login_btn).performClick();
        assertEquals(app.getString(R.string.msg_login_net_service_time_out), toast());
    }

    @Test
    public void authorizeHandsTheProfileToTheListenerAndSavesTheAppCredentials() throws Exception {
        PersonalSettingApp.install(300);
        PersonalSettingApp.signIn(1002, "xiaohong", "token-of-xiaohong", 3);
        HostActivity activity = open();
        // The header shows the app's display name followed by the request wording.
        assertEquals("星海学堂 申请获得",
                ((TextView) activity.findViewById(R.id.auth_app_name)).getText().toString());
        activity.findViewById(R.id.auth_btn).performClick();
        // The second click must not send a second request; the assertion below finds only one
        // recorded.
        activity.findViewById(R.id.auth_btn).performClick();
        waitFor(() -> activity.result != null);
        assertEquals("1002", activity.result.getUid());
        assertEquals("李小红", activity.result.getRealname());
        assertEquals("女", activity.result.getGender());
        assertEquals("images/avatar.png", activity.result.getAvatar());
        assertEquals(1, server.requests.size());
        // On success the app id is stored encoded under rbAuthId in the RBAuth preferences.
        assertEquals(AuthUtils.encodeText("YOUR_APP_ID"),
                app.getSharedPreferences("RBAuth", Context.MODE_PRIVATE).getString("rbAuthId", null));
    }

    @Test
    public void authorizeErrorsSwitchToLoginOrReport() throws Exception {
        PersonalSettingApp.install(300);
        // The screen treats the answer to this token as an expired login and switches back to the
        // login fragment.
        PersonalSettingApp.signIn(1002, "xiaohong", "stale-token", 3);
        HostActivity activity = open();
        activity.findViewById(R.id.auth_btn).performClick();
        waitFor(() -> activity.findViewById(R.id.login_btn) != null);
        assertEquals(app.getString(R.string.msg_auth_net_login_token_expire), toast());

        HttpStandIn empty = emptyServer();
        AuthUtils.baseUrl = empty.start();
        HostActivity second = open();
        second.findViewById(R.id.auth_btn).performClick();
        // An empty authorize answer shows its own toast and hides the loading overlay.
        waitFor(() -> app.getString(R.string.msg_auth_net_service_data_empty).equals(toast()));
        assertEquals(app.getString(R.string.msg_auth_net_service_data_empty), toast());
        assertEquals(View.GONE, second.rbStandardAuthFragment.mLoadingGroup.getVisibility());
        empty.stop();

        goOffline();
        Thread.sleep(510);
        second.findViewById(R.id.auth_btn).performClick();
        // Offline, the time-out toast is shown before any server answer could come, so no wait is
        // needed.
        assertEquals(app.getString(R.string.msg_auth_net_service_time_out), toast());
    }

    @Test
    public void encodeDecodeAndMd5() {
        assertEquals("YOUR_APP_ID", AuthUtils.decodeText(AuthUtils.encodeText("YOUR_APP_ID")));
        // The MD5 of "abc" is the standard test vector and comes back as 32 lowercase hex digits.
        assertEquals("900150983cd24fb0d6963f7d28e17f72", AuthUtils.md5Hex("abc"));
    }
}
