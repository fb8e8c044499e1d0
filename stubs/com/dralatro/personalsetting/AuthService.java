package com.dralatro.personalsetting;

import android.app.Service;
import android.content.ContentValues;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

/**
 * Stand-in for the personal-setting app's auth service. An app that logged a user in hands it
 * the login (extra login_from_app with the account and the server's answer); when the answer
 * carries a uid and a token it signs that user in on the pad and broadcasts the login-success
 * action. Other starts only connect.
 */
public class AuthService extends Service {
    public static final String ACTION_LOGIN_SUCCESS = "com.dralatro.personalsetting.action.LOGIN_SUCCESS";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.getBooleanExtra("login_from_app", false)
                && !TextUtils.isEmpty(intent.getStringExtra("uid"))
                && !TextUtils.isEmpty(intent.getStringExtra("access_token"))) {
            ContentValues user = new ContentValues();
            user.put("uid", Integer.parseInt(intent.getStringExtra("uid")));
            user.put("username", intent.getStringExtra("account"));
            user.put("accessToken", intent.getStringExtra("access_token"));
            user.put("mobile", intent.getStringExtra("mobile"));
            user.put("photoUri", intent.getStringExtra("avatar"));
            PersonalProvider.saveUser(this, user, null);
            sendBroadcast(new Intent(ACTION_LOGIN_SUCCESS));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
