/*
 * Static entry points for the host app. They store the app's server credentials, which the login
 * checks before sending a request; switch the SDK's toasts on or off; and open an app store detail
 * page for a given package.
 */
package com.dralatro.personalsettingauth;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.dralatro.personalsettingauth.util.PackageUtils;
import com.dralatro.personalsettingauth.util.ToastUtils;

public class RBPersonalSettingAuthSDK {
    public static final String AUTH_SDK_VERSION = "1.1";

    public static void initRBAuthConfig(String accountName,String accountSecret){
        AuthUtils.saveCredentials(accountName,accountSecret);
    }
    public static void toggleRBAuthToast(boolean enabled) {
        ToastUtils.enabled = enabled;
    }
    /**
     * Returns false and launches nothing when the store package is not installed. NEW_TASK lets a
     * non-Activity context start the page, and CLEAR_TASK clears any existing task of the store
     * first; the target package goes in the "pkg" extra.
     */
    public static boolean appstore(Context context,String pkg) {
        String appstorePackage = "cn.dream.android.appstore";
        String appDetailActivity = "cn.dream.android.appstore.ui.activity.AppDetailActivity_";
        if (PackageUtils.isAppInstalled(context, appstorePackage)){
            Intent intent = new Intent();
            intent.setComponent(new ComponentName(appstorePackage, appDetailActivity));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.putExtra("pkg", pkg);
            context.startActivity(intent);
            return true;
        }
        return false;
    }
}
