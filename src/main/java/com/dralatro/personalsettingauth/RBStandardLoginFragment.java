/*
 * Default login fragment. It supplies BaseLoginFragment with its layout, field and button ids and
 * a loading overlay, and forwards each login outcome to the registered AuthListener; when none is
 * set, outcomes are dropped.
 */
package com.dralatro.personalsettingauth;

import android.view.LayoutInflater;
import android.view.ViewGroup;

/**
 * 授权页面的登录界面
 */

public class RBStandardLoginFragment extends BaseLoginFragment {
    @Override
    protected int getFrameLayoutContentViewResId() {
        // The root of this layout must be a FrameLayout, because the base class casts the inflated
        // view to add the overlay.
        return R.layout.login_layout;
    }
    @Override
    protected ViewGroup getLoadingViewGroup() {
        // Inflates a new overlay with no parent; the base class sets its layout params and adds it
        // to the root.
        return (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.load_layout, null, false);
    }
    @Override
    protected int getLoginAccountEditResId() {
        return R.id.login_account_edit_view;
    }

    @Override
    protected int getLoginPasswordEditResId() {
        return R.id.login_pw_edit_view;
    }
    @Override
    protected int getLoginLoginBtnResId() {
        return R.id.login_btn;
    }
    @Override
    public AuthListener getAuthListener() {
        return super.getAuthListener();
    }
    @Override
    protected void onAppAuthInfoEmpty() {
        AuthListener authListener = getAuthListener();
        if(authListener != null) authListener.onAppAuthInfoEmpty();
    }
    @Override
    protected void onUserLoginDataError(int rspCode, String rspMsg) {
        AuthListener authListener = getAuthListener();
        if(authListener != null) authListener.onUserLoginDataError(rspCode, rspMsg);
    }
    @Override
    protected void onUserLoginNetFailed(int errCode, String errMsg) {
        AuthListener authListener = getAuthListener();
        if(authListener != null) authListener.onUserLoginNetFailed(errCode,errMsg);
    }
    @Override
    protected void onUserLoginInfoEmpty() {
        AuthListener authListener = getAuthListener();
        if(authListener != null) authListener.onUserLoginInfoEmpty();
    }
    @Override
    protected void onUserLoginSuccessed() {
        // Runs from onLoginSuccessedCallBack, after the login timeout has been cancelled.
        AuthListener authListener = getAuthListener();
        if(authListener != null) authListener.onUserLoginSuccessed();
    }
}
