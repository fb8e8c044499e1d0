/*
 * Shows either a login fragment or an account fragment in one container, chosen from the stored
 * login state and from PackageUtils.isAuthSupported. Subclasses supply the layout ids, the two
 * fragments and callbacks for the not-supported and not-logged-in cases. onCreate wires the close
 * button, a keyboard-hiding tap on its parent and a receiver for the login-success broadcast, then
 * makes the first choice. Later resumes repeat the choice, and onDestroy unregisters the receiver.
 */
package com.dralatro.personalsettingauth;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;

import androidx.annotation.Nullable;

import app.userinfo.UserInfoReader;
import app.userinfo.model.UserInfo;

import com.dralatro.personalsettingauth.util.PackageUtils;

/**
 * Login or show personal setting.
 */

public abstract class BaseSettingActivity extends Activity implements AuthListener {

    private UserInfoReader mUserInfoReader;

    private Button mCloseBtn;

    private FragmentManager fragmentManager;

    /**
     * True until the first onResume ends; that first resume does nothing because onCreate has just
     * chosen the content.
     */
    private boolean isFirstResumed = true;

    private BroadcastReceiver mLoginSuccessedReceiver;

    /**
     * Set by showContentLayout when auth is not supported; while it is true, each later resume
     * reruns the full choice instead of only checking login.
     */
    private boolean isOldVersionType;

    /**
     * True while the login fragment is the shown content; showAuthContent clears it.
     */
    protected boolean showLoginFragment;

    protected abstract int getCloseBtnResId();

    protected abstract int getShowContentResId();

    protected abstract void onPersonalSettingNotAuthVersionCallBack();

    protected abstract void onPersonalSettingNotLoginCallBack();

    protected abstract int getContentViewResId();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the close button is looked up, since findViewById searches
        // it.
        setContentView(getContentViewResId());
        mUserInfoReader = UserInfoReader.getInstance(this);
        mCloseBtn = findViewById(getCloseBtnResId());
        fragmentManager = this.getFragmentManager();
        mCloseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!BaseSettingActivity.this.isFinishing()) {
                    BaseSettingActivity.this.finish();
                }
            }
        });
        // Tapping the close button's parent container hides the soft keyboard left open by text
        // input.
        if (mCloseBtn.getParent() != null && mCloseBtn.getParent() instanceof ViewGroup) {
            ((ViewGroup) mCloseBtn.getParent()).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    hideSoftKeyboard(BaseSettingActivity.this);
                }
            });
        }
        mLoginSuccessedReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if(intent != null) {
                    if(AuthUtils.ACTION_LOGIN_SUCCESS.equals(intent.getAction())){
                        // The login fragment field stays null until showLoginContent runs, and the
                        // broadcast is ignored while the activity is finishing.
                        if(rbStandardLoginFragment != null && !BaseSettingActivity.this.isFinishing()){
                            rbStandardLoginFragment.onLoginSuccessedCallBack();
                        }
                    }
                }
            }
        };
        IntentFilter filter = new IntentFilter(AuthUtils.ACTION_LOGIN_SUCCESS);
        // Registered here and unregistered in onDestroy, so the receiver lasts for the activity's
        // lifetime.
        this.registerReceiver(mLoginSuccessedReceiver,filter);
        showContentLayout();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(mLoginSuccessedReceiver != null) {
            this.unregisterReceiver(mLoginSuccessedReceiver);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(isFirstResumed){

        }else{
            // In old-version mode, support and login are checked again from scratch, which may now
            // show the login or auth fragment.
            if(isOldVersionType){
                showContentLayout();
            }else{
                // If the stored login state is gone and login is not already shown, switch to
                // login; an already shown login fragment is not replaced.
                if(!isUserLogin() && !showLoginFragment){
                    showLoginContent();
                    onPersonalSettingNotLoginCallBack();
                }
            }
        }
        isFirstResumed = false;
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {

    }

    /**
     * Reloads the reader and user info on each call; a user counts as logged in only with a
     * nonzero uid and a non-empty access token, so uid 0 or an empty token gives false.
     */
    protected boolean isUserLogin(){
        mUserInfoReader = UserInfoReader.getInstance(this);
        UserInfo userInfo = mUserInfoReader != null ? mUserInfoReader.loadUserInfo() : null;
        if(userInfo != null){
            if(userInfo.uid != 0 && !TextUtils.isEmpty(userInfo.accessToken)){
                return true;
            }
        }
        return false;
    }

    /**
     *  获取登陆布局类
     * @return  BaseLoginFragment子类
     */
    protected abstract BaseLoginFragment newLoginFragment();

    /**
     * 获取auth详情布局类
     * @return 返回BaseAuthFragment子类
     */
    protected abstract BaseAuthFragment newAuthFragment();

    /**
     * A new fragment is created on every call and gets this activity as its listener before it
     * replaces whatever fills the container.
     */
    protected void showAuthContent(){
        showLoginFragment = false;
        rbStandardAuthFragment = newAuthFragment();
        rbStandardAuthFragment.setAuthListener(this);
        fragmentManager.beginTransaction().replace(getShowContentResId(), rbStandardAuthFragment).commit();
    }

    protected void showLoginContent(){
        showLoginFragment = true;
        rbStandardLoginFragment = newLoginFragment();
        rbStandardLoginFragment.setAuthListener(this);
        fragmentManager.beginTransaction().replace(getShowContentResId(), rbStandardLoginFragment).commit();
    }

    /**
     * for login and auth layouts
     */
    protected BaseLoginFragment rbStandardLoginFragment;

    protected BaseAuthFragment rbStandardAuthFragment;
    /**
     * Three outcomes: when auth is unsupported, the not-supported callback runs and no fragment is
     * shown; when it is supported but the user is logged out, login is shown and the not-logged-in
     * callback runs; otherwise the auth fragment is shown.
     */
    protected void showContentLayout(){
        if(!PackageUtils.isAuthSupported(this)){
            isOldVersionType = true;
            onPersonalSettingNotAuthVersionCallBack();
        }else{
            if(!isUserLogin()){
                isOldVersionType = false;
                showLoginContent();
                onPersonalSettingNotLoginCallBack();
            }else{
                isOldVersionType = false;
                showAuthContent();
            }
        }
    }

    //hide the soft keyboard after input
    private static void hideSoftKeyboard(Activity activity) {
        // The decor view's window token is used, so no focused view has to be found; a null
        // activity does nothing.
        if (activity != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
        }
    }
}
