package com.dralatro.personalsettingauth;

import com.dralatro.personalsettingauth.data.UserInfoResult;

/**
 * 授权界面返回信息到使用方的回调接口。
 */
public interface AuthListener {
    // call back for login fragment
    /**
     * 业务方初始化sdk时候传入的授权信息为空
     */
    void  onAppAuthInfoEmpty();
    /**
     * 用户登录时候必要的信息为空
     */
    void onUserLoginInfoEmpty();
    /**
     * 登陆的时候网络请求失败（超时）
     */
    void onUserLoginNetFailed(int errCode, String errMsg);
    /**
     * 用户登录成功
     */
    void onUserLoginSuccessed();
    /**
     * 登陆接口的数据错误
     * @param rspCode 数据错误码
     * @param rspMsg 数据错误消息
     */
    void  onUserLoginDataError(int rspCode, String rspMsg);

    // call back for auth fragment
    /**
     * 获取用户信息的服务器返回了用户为空的响应
     */
    void  onGetUserInfoUserNull();
    /**
     * token信息可能已经过期，需要跳转到登录界面重新登录
     */
    void  onGetUserInfoTokenInvalid();
    /**
     * 获取用户信息时数据错误
     * @param rspCode 数据错误码
     * @param rspMsg 数据错误消息
     */
    void onGetUserInfoDataError(int rspCode, String rspMsg);

    /**
     * 获取用户信息，网路请求失败
     * @param errCode 错误码
     * @param errMsg 错误消息
     */
    void onGetUserInfoNetFailed(int errCode, String errMsg);

    /**
     * 返回用户信息给业务方
     * @param userInfo 用户信息对象
     */
    void  onGetUserInfoSuccessed(UserInfoResult userInfo);


}
