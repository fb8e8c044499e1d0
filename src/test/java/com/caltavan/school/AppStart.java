/*
 * Runs the school app and the log SDK's demo screen in Robolectric against local AuthServer,
 * ApiServer and LogServer instances, whose URLs are written to system properties first. launcher
 * walks through home, mine and the OAuth login, waiting on the requests the servers record.
 * logDemo clicks a button and polls the log server. Both tests pass each screen to show, which
 * idles the main looper, prints the visible texts through printTexts and saves a PNG under target.
 */
package com.caltavan.school;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import com.caltavan.school.ui.user.LoginOauthActivity;
import com.dralatro.personalsetting.PersonalSettingApp;

import standin.server.ApiServer;
import standin.server.AuthServer;
import standin.server.LogServer;

/**
 * The start example (not a test: plain "mvn test" leaves it out). Run it with
 * mvn -B test -Dtest=AppStart#launcher (the school app) or -Dtest=AppStart#logDemo (the log SDK's
 * demo screen).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    private static AuthServer authServer;
    private static ApiServer apiServer;
    private static LogServer logServer;

    /** Starts the stand-in servers and points the settings at them before the application is created. */
    @BeforeClass
    public static void startServers() throws Exception {
        authServer = new AuthServer();
        apiServer = new ApiServer();
        logServer = new LogServer();
        System.setProperty("dralatro.auth.url", authServer.start());
        System.setProperty("school.server.url", apiServer.start());
        String logUrl = logServer.start();
        System.setProperty("aliyunlog.endpoint", logUrl.replace("127.0.0.1", "localhost"));
        System.setProperty("aliyunlog.sts.url", logUrl + "sts");
    }

    @AfterClass
    public static void stopServers() {
        authServer.stop();
        apiServer.stop();
        logServer.stop();
    }

    @Test
    public void launcher() throws Exception {
        PersonalSettingApp.install(300);
        PersonalSettingApp.signIn(1002, "xiaohong", "token-of-xiaohong", 3);

        Context app = RuntimeEnvironment.getApplication();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // Resolves whichever activity the manifest marks as MAIN and LAUNCHER in this package, so
        // the test starts what a device launcher would.
        String launcher = app.getPackageManager().resolveActivity(launch, 0).activityInfo.name;
        ActivityController<? extends Activity> controller =
                Robolectric.buildActivity(Class.forName(launcher).asSubclass(Activity.class), launch).setup();
        Activity main = controller.get();
        show(main, "target/launcher-home.png");
        main.findViewById(R.id.tab_mine).performClick();
        show(main, "target/launcher-mine.png");

        // A login from the mine page: the pad's user authorizes the app, which asks the auth server.
        main.findViewById(R.id.ll_no_login).performClick();
        // The click only records a start intent, since Robolectric does not launch started
        // activities; the login activity is built from that recorded intent by hand.
        Activity login = Robolectric.buildActivity(LoginOauthActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        show(login, "target/launcher-login.png");
        login.findViewById(R.id.auth_btn).performClick();
        PersonalSettingApp.waitFor(login::isFinishing);
        System.out.println("Auth server stand-in answered: " + authServer.requests);
        // Cycles the main activity through pause and resume after sign-in, then blocks until the
        // ApiServer's request list contains /mine/courses before the signed-in screenshot is
        // taken.
        controller.pause().resume();
        PersonalSettingApp.waitFor(() -> apiServer.requests.contains("/mine/courses"));
        Thread.sleep(200);
        show(main, "target/launcher-mine-signed-in.png");
    }

    @Test
    public void logDemo() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        Activity demo = Robolectric.buildActivity(com.dralatro.aliyunlogsdk.test.MainActivity.class).setup().get();
        show(demo, "target/log-demo.png");
        demo.findViewById(com.dralatro.aliyunlogsdk.R.id.hello).performClick();
        // Polls at most 500 times with 10 ms sleeps, about 5 seconds, and stops early once three
        // logs have arrived; nothing is asserted, and whatever arrived is only printed.
        for (int i = 0; i < 500 && logServer.logs.size() < 3; i++) {
            Thread.sleep(10);
        }
        System.out.println("SLS stand-in received: " + logServer.logs);
    }

    /** Prints the visible texts of the screen and writes its screenshot. */
    static void show(Activity activity, String png) throws Exception {
        // Idling first runs the work posted to the main looper, such as fragment transactions and
        // layout, so the printed texts and the picture show the settled screen.
        shadowOf(Looper.getMainLooper()).idle();
        View decor = activity.getWindow().getDecorView();
        System.out.println("Screen " + activity.getClass().getName() + ":");
        printTexts(decor);
        // The bitmap takes the decor view's laid-out size, so the activity must already be set up
        // and laid out when show is called.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File out = new File(png);
        try (FileOutputStream stream = new FileOutputStream(out)) {
            assertTrue(bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream));
        }
        System.out.println("Screenshot: " + out.getAbsolutePath());
    }

    /**
     * Walks the tree depth first and skips any view that is not VISIBLE along with all of its
     * children; every TextView with non-empty text, buttons included, prints on its own indented
     * line.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
