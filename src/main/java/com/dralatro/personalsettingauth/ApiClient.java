/*
 * Sends login and profile requests to the auth server asynchronously through an AuthApi proxy that
 * the constructor builds once over OkHttp and Retrofit. Each request first gets an "sn" token
 * built from an id padded to eight characters, the current Unix second and an MD5 digest. It is
 * then enqueued and returned, so the caller can cancel it. AuthUtils.baseUrl and the signing
 * fields must be set before construction.
 */
package com.dralatro.personalsettingauth;

import com.dralatro.personalsettingauth.util.RetryInterceptor;
import com.dralatro.personalsettingauth.util.converter.JsonConverterFactory;

import okhttp3.OkHttpClient;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Retrofit;

class ApiClient {

    private AuthApi service;

    public ApiClient() {
        int RETRY_MAX_COUNT = 3;
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(15L, TimeUnit.SECONDS)
                .addInterceptor(new RetryInterceptor(RETRY_MAX_COUNT));
        OkHttpClient okHttpClient = builder.build();
        // The base URL is read once here, so later changes to AuthUtils.baseUrl do not affect a
        // client that already exists.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(AuthUtils.baseUrl)
                .client(okHttpClient)
                .addConverterFactory(JsonConverterFactory.create())
                .build()
                ;

        service = retrofit.create(AuthApi.class);
    }

    /**
     * 开始一个异步请求。
     *
     * @param callFuture 待执行的请求。
     * @return 请求实例，可以取消正在执行的请求。
     */
    private Call enqueue(Call callFuture, Callback callback) {
        callFuture.enqueue(callback);
        return callFuture;
    }

    /**
     * 生成auth鉴权
     */
    private String createAuthToken(String appId, String appKey) {
        long timestamp = System.currentTimeMillis() / 1000;
        // Left-pads with zeros to eight characters, so "42" becomes "00000042"; ids of eight or
        // more characters are kept as they are.
        while (appId.length() < 8) {
            appId = "0" + appId;
        }
        // Token layout: the padded id, then the second count in decimal, then the 32 hex
        // characters of MD5 over the second, salt and key concatenated, then the placeholder
        // suffix.
        return appId + timestamp + AuthUtils.md5Hex(timestamp + AuthUtils.signSaltOne + appKey) + AuthUtils.noAccountPlaceholder;
    }

    /**
     * 生成用户签名
     *
     * @param uid 用户id
     */
    private String createSessionToken(String uid, String sessionKey) {
        long timestamp = System.currentTimeMillis() / 1000;
        while (uid.length() < 8) {
            uid = "0" + uid;
        }
        // Same layout as the auth token, but signed with the current accountSecret and suffixed
        // with accountName, both read from AuthUtils at call time.
        return uid + timestamp + AuthUtils.md5Hex(timestamp + AuthUtils.accountSecret + sessionKey) + AuthUtils.accountName;
    }

    /**
     * 获取用户详情
     *
     * @param uid 用户id
     * @param callback 回调
     */
    public Call fetchProfile(int uid, String sn, Callback<JSONObject> callback) {
        String auth = createSessionToken(uid + "", sn);
        return enqueue(service.getProfile(auth), callback);
    }

    /**
     * 用户登录
     *
     * @param username 用户名
     * @param password 密码
     * @param callback 回调
     */
    public Call login(String username, String password, Callback<JSONObject> callback) {
        String auth = createAuthToken("00000000", AuthUtils.md5Hex(AuthUtils.noAccountPlaceholder));
        // The password is sent only as its MD5 hex, matching the hashed password field of
        // AuthApi.login.
        String pwMd5 = AuthUtils.md5Hex(password);
        return enqueue(service.login(auth, username, pwMd5), callback);
    }
}
