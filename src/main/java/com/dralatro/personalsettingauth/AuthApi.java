package com.dralatro.personalsettingauth;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

interface AuthApi {

    /**
     * 获取用户资料详情
     * 请求地址 : /profile/get
     *
     * @param auth auth鉴权
     * @return 返回用户详情对象
     */
    @POST("/profile/get")
    @FormUrlEncoded
    Call<JSONObject> getProfile(@Field("sn") String auth);

    /**
     * 用户登录
     * 请求地址 : /member/login
     *
     * @param password md5后密码
     */
    @POST("/member/login")
    @FormUrlEncoded
    Call<JSONObject> login(@Field("sn") String auth, @Field("username") String username, @Field("password") String password);
}
