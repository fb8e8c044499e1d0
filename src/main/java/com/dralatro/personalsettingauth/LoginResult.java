/*
 * Builds a login result from a JSON string, copying the uid, email, mobile, access token, access
 * expiry and avatar into private fields that callers read through getters.
 */
package com.dralatro.personalsettingauth;

import android.text.TextUtils;

import org.json.JSONObject;

/**
 * /member/login 接口返回的用户信息
 */
class LoginResult {

    /**
     * Returns an object even when json is null, empty or unparseable; then every field keeps its
     * default, with null strings and a zero expiry.
     */
    public static LoginResult fromJson(String json) {
        LoginResult user = new LoginResult();
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONObject jo = new JSONObject(json);
                // optString yields an empty string for an absent key, so a parsed result has
                // non-null strings, unlike the unparsed case.
                user.setUid(jo.optString("uid"));
                user.setUsername(jo.optString("username"));
                user.setEmail(jo.optString("email"));
                user.setMobile(jo.optString("mobile"));
                user.setForbidden(jo.optString("forbidden"));
                user.setAccessToken(jo.optString("access_token"));
                // optInt gives 0 when access_expire is missing or not numeric, while a numeric
                // string such as "3600" is converted to 3600.
                user.setAccessExpire(jo.optInt("access_expire"));
                user.setAvatar(jo.optString("avatar"));
            }  catch (Exception e) {
                e.printStackTrace();
            }
        }
        return user;
    }

    // 用户状态
    public void setForbidden(String forbidden) {

    }

    private String uid;

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }

    public void setUsername(String username) {

    }

    private String accessToken;

    private int accessExpire;

    public int getAccessExpire() {
        return accessExpire;
    }

    public void setAccessExpire(int accessExpire) {
        this.accessExpire = accessExpire;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getAccessToken() {
        return accessToken;
    }

    private String avatar;

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getAvatar() {
        return avatar;
    }

    private String email;

    public void setEmail(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }

    private String mobile;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
