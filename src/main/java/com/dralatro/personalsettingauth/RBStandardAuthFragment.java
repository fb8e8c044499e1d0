/*
 * Default authorization fragment. It supplies BaseAuthFragment with its layout, view ids and a
 * loading overlay, and forwards each outcome to the registered AuthListener; when no listener is
 * set, outcomes are dropped.
 */
package com.dralatro.personalsettingauth;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dralatro.personalsettingauth.data.UserInfoResult;

/**
 * sdk默认样式的授权界面
 */
public class RBStandardAuthFragment extends BaseAuthFragment {
    @Override
    protected ViewGroup getLoadingViewGroup() {
        // Inflates a new overlay on each call, with no parent, so the base class can attach it and
        // set its layout params.
        return (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.load_layout, null, false);
    }
    @Override
    protected int getFrameLayoutContentViewResId() {
        return R.layout.auth_layout;
    }
    @Override
    protected int getAuthAppIconImageViewResId() {
        return R.id.auth_app_icon;
    }
    @Override
    protected int getAuthAppNameTextViewResId() {
        return R.id.auth_app_name;
    }
    @Override
    protected int getAuthAgreeBtnResId() {
        return R.id.auth_btn;
    }
    @Override
    public AuthListener getAuthListener() {
        return super.getAuthListener();
    }
    @Override
    protected void onAppAuthInfoEmpty() {
        // Each forwarding hook reads the listener at call time, so a listener set after creation
        // still receives later outcomes.
        AuthListener authListener = getAuthListener();
        if(authListener != null){
            authListener.onAppAuthInfoEmpty();
        }

    }
    @Override
    protected void onGetUserInfoUserNull() {
        AuthListener authListener = getAuthListener();
        if(authListener != null){
            authListener.onGetUserInfoUserNull();
        }
    }
    @Override
    protected void onGetUserInfoTokenInvalid() {
        AuthListener authListener = getAuthListener();
        if(authListener != null){
            authListener.onGetUserInfoTokenInvalid();
        }
    }
    @Override
    protected void onGetUserInfoDataError(int rspCode, String rspMsg) {
        AuthListener authListener = getAuthListener();
        if(authListener != null){
            authListener.onGetUserInfoDataError(rspCode,rspMsg);
        }
    }
    @Override
    protected void onGetUserInfoNetFailed(int errCode, String errMsg) {
        AuthListener authListener = getAuthListener();
        if(authListener != null){
            authListener.onGetUserInfoNetFailed(errCode,errMsg);
        }
    }
    @Override
    protected void onGetUserInfoSuccessed(UserInfoResult userInfo) {
        // The UserInfoResult is passed on exactly as received, including null.
        AuthListener authListener = getAuthListener();
        if(authListener != null){
            authListener.onGetUserInfoSuccessed(userInfo);
        }
    }
}
