package com.dralatro.personalsettingauth;

import b.w;

import com.dralatro.personalsettingauth.util.RetryInterceptor;
import com.dralatro.personalsettingauth.util.converter.JsonConverterFactory;

import d.m;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

class ApiClient {

    private AuthApi service;

    public ApiClient() {
        int RETRY_MAX_COUNT = 3;
        w.b_2 builder = new w.b_2();
        builder.a(15L, TimeUnit.SECONDS)
                .a(new RetryInterceptor(RETRY_MAX_COUNT));
        w okHttpClient = builder.a();
        m retrofit = new m.b_2()
                .a(AuthUtils.baseUrl)
                .a(okHttpClient)
                .a(JsonConverterFactory.create())
                .a()
                ;

        service = retrofit.a(AuthApi.class);
    }

    /**
     * 开始一个异步请求。
     *
     * @param callFuture 待执行的请求。
     * @return 请求实例，可以取消正在执行的请求。
     */
    private d.b_2 enqueue(d.b_2 callFuture, d.d_2 callback) {
        callFuture.a(callback);
        return callFuture;
    }

    /**
     * 生成auth鉴权
     */
    private String createAuthToken(String appId, String appKey) {
        long timestamp = System.currentTimeMillis() / 1000;
        while (appId.length() < 8) {
            appId = "0" + appId;
        }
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
        return uid + timestamp + AuthUtils.md5Hex(timestamp + AuthUtils.accountSecret + sessionKey) + AuthUtils.accountName;
    }

    /**
     * 获取用户详情
     *
     * @param uid 用户id
     * @param callback 回调
     */
    public d.b_2 fetchProfile(int uid, String sn, d.d_2<JSONObject> callback) {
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
    public d.b_2 login(String username, String password, d.d_2<JSONObject> callback) {
        String auth = createAuthToken("00000000", AuthUtils.md5Hex(AuthUtils.noAccountPlaceholder));
        String pwMd5 = AuthUtils.md5Hex(password);
        return enqueue(service.login(auth, username, pwMd5), callback);
    }
}
