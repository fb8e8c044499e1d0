package com.caltavan.school.model.manager;

import android.content.Context;
import android.content.SharedPreferences;

import basic.common.widget.application.LXApplication;

import com.alibaba.fastjson.JSON;
import com.caltavan.school.model.user.UserInfo;

/**
 * The signed-in user of the app and its token, kept in the preferences file "user".
 */
public class UserModel {
    private static final String USER = "user_info";
    private static final String TOKEN = "token";

    private static SharedPreferences preferences() {
        return LXApplication.getInstance().getSharedPreferences("user", Context.MODE_PRIVATE);
    }

    public static void login(UserInfo userInfo, String token) {
        preferences().edit().putString(USER, JSON.toJSONString(userInfo)).putString(TOKEN, token).apply();
    }

    /** The signed-in user, or null when nobody is signed in. */
    public static UserInfo getUserInfo() {
        String json = preferences().getString(USER, null);
        return json == null ? null : JSON.parseObject(json, UserInfo.class);
    }

    public static boolean isLogin() {
        return getUserInfo() != null;
    }

    /** The signed-in user's id, 0 when nobody is signed in. */
    public static long getUserId() {
        UserInfo userInfo = getUserInfo();
        return userInfo == null ? 0 : userInfo.getUserid();
    }

    public static String getToken() {
        return preferences().getString(TOKEN, "");
    }
}
