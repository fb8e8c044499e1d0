/*
 * Tests cover the SDK's demo MainActivity against a local LogServer. With READ_PHONE_STATE
 * granted, tapping the hello text records three events that reach the server. Without it,
 * MainActivity finishes and starts RequestPermissionsActivity, which starts MainActivity again
 * only when the permission result is granted.
 */
package com.dralatro.aliyunlogsdk.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.TextView;

import com.dralatro.aliyunlogsdk.R;
import com.dralatro.aliyunlogsdk.sdk.RequestPermissionsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.LogServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private LogServer server;

    @Before
    public void setUp() throws Exception {
        server = new LogServer();
        String url = server.start();
        // Both the endpoint and the STS address point at the local server before any activity is
        // built.
        System.setProperty("aliyunlog.endpoint", url.replace("127.0.0.1", "localhost"));
        System.setProperty("aliyunlog.sts.url", url + "sts");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void withPermissionATapRecordsThreeEventsThatReachSls() throws Exception {
        // The permission is granted before the activity is built, so the demo stays open instead
        // of asking for it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView hello = activity.findViewById(R.id.hello);
        assertEquals(activity.getString(R.string.hello), hello.getText().toString());
        hello.performClick();
        // Polls every 10 ms for up to about five seconds until three logs arrive.
        for (int i = 0; i < 500 && server.logs.size() < 3; i++) {
            Thread.sleep(10);
        }
        assertEquals(3, server.logs.size());
        assertEquals("pad-stat-test", server.logs.get(0).getString("project"));
        // The third log's properties include an orderId.
        assertTrue(server.logs.get(2).getString("properties").contains("orderId"));
    }

    @Test
    public void withoutPermissionTheRequestScreenRelaunchesOnlyWhenGranted() {
        MainActivity demo = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Without the permission the demo is finishing once setup() returns, and it has already
        // started the request screen.
        assertTrue(demo.isFinishing());
        Intent request = shadowOf(demo).getNextStartedActivity();
        assertEquals(RequestPermissionsActivity.class.getName(), request.getComponent().getClassName());

        // Both request screens are built from the same recorded intent, and both receive request
        // code 1.
        RequestPermissionsActivity denied = Robolectric.buildActivity(RequestPermissionsActivity.class, request).setup().get();
        denied.onRequestPermissionsResult(1, new String[]{Manifest.permission.READ_PHONE_STATE},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(denied.isFinishing());
        assertFalse(relaunched(denied));

        RequestPermissionsActivity granted = Robolectric.buildActivity(RequestPermissionsActivity.class, request).setup().get();
        granted.onRequestPermissionsResult(1, new String[]{Manifest.permission.READ_PHONE_STATE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertTrue(relaunched(granted));
    }

    private static boolean relaunched(android.app.Activity activity) {
        // Drains every intent the activity started and returns true if any of them targets
        // MainActivity; intents without a component are skipped.
        for (Intent intent; (intent = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (intent.getComponent() != null && MainActivity.class.getName().equals(intent.getComponent().getClassName())) {
                return true;
            }
        }
        return false;
    }
}
