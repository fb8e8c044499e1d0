package com.dralatro.personalsettingauth;

import d.p.l;

import org.json.JSONObject;

interface AuthApi {

    /**
     * 获取用户资料详情
     * 请求地址 : /profile/get
     *
     * @param auth auth鉴权
     * @return 返回用户详情对象
     */
    @l("/profile/get")
    @d.p.d_2
    d.b_2<JSONObject> getProfile(@d.p.b_2("sn") String auth);

    /**
     * 用户登录
     * 请求地址 : /member/login
     *
     * @param password md5后密码
     */
    @l("/member/login")
    @d.p.d_2
    d.b_2<UserInfo2> login(@d.p.b_2("sn") String auth, @d.p.b_2("username") String username, @d.p.b_2("password") String password);
}
