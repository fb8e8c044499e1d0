/*
 * Gates a calling activity on runtime permissions. The static helpers check the listed
 * permissions; if any is missing, they finish the caller and start this activity with the caller's
 * intent stored as an extra. This activity asks for the missing permissions in
 * REQUIRED_PERMISSIONS, whichever helper started it. On the result it relaunches the stored intent
 * when every required permission was granted, and otherwise it just finishes.
 */
package com.dralatro.aliyunlogsdk.sdk;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RequestPermissionsActivity extends Activity {

    private static final int REQUEST_ALL_PERMISSIONS = 1;

    private static final String TAG = "DreamPlayer_RequestPermissons";
    private static final String PREVIOUS_INTENT = "previous_intent";

    private static final String[] STORAGE_REQUIRED_PERMISSIONS = {
            Manifest.permission.READ_PHONE_STATE
    };

    private static final String[] REQUIRED_PERMISSIONS = {
            Manifest.permission.READ_PHONE_STATE //获取唯一设备码
    };

    private Intent mPreviousIntent;

    /**
     * storage permissions
     */
    public static boolean storageRequiredPermission(Activity activity) {
        return startRequestPermissionActivity(activity,
                STORAGE_REQUIRED_PERMISSIONS,
                RequestPermissionsActivity.class);
    }

    /**
     * must permissions
     */
    public static boolean requiredPermission(Activity activity) {
        return startRequestPermissionActivity(activity,
                REQUIRED_PERMISSIONS,
                RequestPermissionsActivity.class);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Expects the PREVIOUS_INTENT extra that startRequestPermissionActivity puts on the launch
        // intent.
        mPreviousIntent = (Intent) getIntent().getExtras().get(PREVIOUS_INTENT);
        // Only asks on first creation, so a recreated activity, for example after a rotation, does
        // not prompt again.
        if (savedInstanceState == null) {
            requestPermissions();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty permissions array, which a cancelled request can produce, finishes without
        // relaunching the caller.
        if (permissions != null && permissions.length > 0 && arePermissionsGranted(permissions, grantResults)) {
            // Suppresses the transition animation when the caller is relaunched.
            mPreviousIntent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(mPreviousIntent);
            finish();
        } else {
            finish();
        }
    }

    protected static boolean startRequestPermissionActivity(Activity base, String[] permissions, Class<?> cls) {
        if (checkPermissions(base, permissions)) {
            return false;
        } else {
            Intent intent = new Intent(base, cls);
            // Keeps the caller's own intent so the same screen can be restarted once the
            // permissions are granted.
            intent.putExtra(PREVIOUS_INTENT, base.getIntent());
            base.startActivity(intent);
            base.finish();
            return true;
        }
    }

    private static boolean checkPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (context.checkSelfPermission(permission)
                    != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    private boolean arePermissionsGranted(String[] permissions, int[] grantResults) {
        for (int index = 0; index < permissions.length; ++index) {
            // Only a denial of a permission in REQUIRED_PERMISSIONS counts; results are matched to
            // permissions by index.
            if (grantResults[index] != PackageManager.PERMISSION_GRANTED &&
                    Arrays.asList(REQUIRED_PERMISSIONS).contains(permissions[index])) {
                return false;
            }
        }
        return true;
    }

    private void requestPermissions() {
        List<String> permissionsList = new ArrayList<>();
        // Builds the request from only the permissions that are still missing.
        for (String permission : REQUIRED_PERMISSIONS) {
            if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED)
                permissionsList.add(permission);
        }
        // Reached when nothing is missing; it logs an error and asks for nothing.
        if (permissionsList.size() == 0) {
            Log.e(TAG, "Request permission activity was called even though all permissions are satisfied.");
            return;
        } else {
            requestPermissions(permissionsList.toArray(new String[permissionsList.size()]),
                    REQUEST_ALL_PERMISSIONS);
        }
    }
}
