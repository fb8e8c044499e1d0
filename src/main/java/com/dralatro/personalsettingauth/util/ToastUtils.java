package com.dralatro.personalsettingauth.util;

import android.content.Context;
import android.widget.Toast;

/**
 * The SDK's toasts; RBPersonalSettingAuthSDK.toggleRBAuthToast silences them.
 */
public class ToastUtils {
    public static boolean enabled = true;

    public static void show(Context context, CharSequence text, int duration) {
        if (enabled) {
            Toast.makeText(context, text, duration).show();
        }
    }
}
