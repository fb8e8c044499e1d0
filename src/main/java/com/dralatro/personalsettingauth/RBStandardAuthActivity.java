/*
 * Concrete host for the standard login and authorization fragments. It registers itself as their
 * AuthListener and answers each callback with a toast, switching between the login and
 * authorization content as needed.
 */
package com.dralatro.personalsettingauth;

import android.os.Bundle;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.dralatro.personalsettingauth.data.UserInfoResult;
import com.dralatro.personalsettingauth.util.ToastUtils;

/**
 * 个人配置通用的授权页数层容器
 */
public class RBStandardAuthActivity extends BaseSettingActivity {
    @Override
    protected BaseAuthFragment newAuthFragment() {
        BaseAuthFragment authFragment = new RBStandardAuthFragment();
        authFragment.setAuthListener(this);
        return authFragment;
    }

    @Override
    protected BaseLoginFragment newLoginFragment() {
        BaseLoginFragment loginFragment = new RBStandardLoginFragment();
        loginFragment.setAuthListener(this);
        return loginFragment;
    }
    @Override
    protected int getContentViewResId() {
        return R.layout.main_layout;

    }
    @Override
    protected int getShowContentResId() {
        return R.id.auth_main_content_layout;
    }
    @Override
    protected int getCloseBtnResId() {
        return R.id.landing_close;
    }

    @Override
    public void onAppAuthInfoEmpty() {
        ToastUtils.show(this,"当前应用的服务器授权信息为空", Toast.LENGTH_SHORT);
    }

    @Override
    public void onGetUserInfoUserNull() {
        ToastUtils.show(this,getString(R.string.msg_ps_no_login), Toast.LENGTH_SHORT);
        showLoginContent();
    }

    @Override
    public void onGetUserInfoTokenInvalid() {
        ToastUtils.show(this,getString(R.string.msg_auth_net_login_token_expire), Toast.LENGTH_SHORT);
        showLoginContent();
    }

    @Override
    public void onGetUserInfoDataError(int rspCode, String rspMsg) {
        ToastUtils.show(this, rspMsg, Toast.LENGTH_SHORT);
    }

    @Override
    public void onGetUserInfoNetFailed(int errCode, String errMsg) {
        ToastUtils.show(this, errMsg, Toast.LENGTH_SHORT);
    }

    @Override
    public void onGetUserInfoSuccessed(UserInfoResult userInfo) {

    }

    @Override
    public void onUserLoginDataError(int rspCode, String rspMsg) {
        ToastUtils.show(this, rspMsg, Toast.LENGTH_SHORT);
    }

    @Override
    public void onUserLoginNetFailed(int errCode, String errMsg) {
        ToastUtils.show(this,errMsg, Toast.LENGTH_SHORT);
    }

    @Override
    public void onUserLoginInfoEmpty() {
        ToastUtils.show(this,getString(R.string.msg_login_net_service_info_empty), Toast.LENGTH_SHORT);
    }

    @Override
    public void onUserLoginSuccessed() {
        showAuthContent();
    }

    @Override
    protected void onPersonalSettingNotLoginCallBack() {
        ToastUtils.show(this,getString(R.string.msg_ps_no_login), Toast.LENGTH_SHORT);
    }

    @Override
    protected void onPersonalSettingNotAuthVersionCallBack() {
        ToastUtils.show(RBStandardAuthActivity.this, getString(R.string.msg_ps_no_auth_version), Toast.LENGTH_SHORT);
        RBPersonalSettingAuthSDK.appstore(RBStandardAuthActivity.this,"com.dralatro.personalsetting");
        finish();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Must come before super.onCreate, because a theme only affects views inflated after it is
        // set.
        setTheme(R.style.rb_auth_dialog_activity_theme);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void showLoginContent() {
        super.showLoginContent();

    }

    @Override
    protected void showAuthContent() {
        super.showAuthContent();
    }
}
