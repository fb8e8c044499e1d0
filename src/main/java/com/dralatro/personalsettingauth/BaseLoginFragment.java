/*
 * Runs a login screen. Subclasses supply the layout, the view ids, the loading overlay and the
 * outcome hooks. This class wires up the account and password fields, sends the login request and
 * reports each outcome through those hooks. In onCreate it starts the auth service and creates a
 * Handler that both moves focus to the password field and fires a login timeout. A login shows the
 * overlay and arms that timeout, which the request callbacks, onLoginSuccessedCallBack or
 * releaseResource clear; otherwise the Handler reports a 408 failure after 5 s. A parsed reply is
 * forwarded to the auth service in an Intent, and the screen stays busy until
 * onLoginSuccessedCallBack is called.
 */
package com.dralatro.personalsettingauth;

import android.app.Activity;
import android.app.Fragment;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.userinfo.UserInfoReader;
import app.userinfo.model.UserInfo;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements OnEditorActionListener so the keyboard's Next and Done keys on both fields are routed
 * to onEditorAction.
 */
public abstract class BaseLoginFragment extends Fragment implements TextView.OnEditorActionListener {
    /**
     * Overlay from getLoadingViewGroup, shown while a login is in flight; it is made clickable so
     * touches do not reach the form beneath it.
     */
    protected ViewGroup mLoadingGroup;
    protected Context mContext;
    protected Activity mActivity;
    /**
     * Created in onCreate. A message whose what is MSG_PWD_REQUEST_FOCUS moves focus; every other
     * what (userLogin uses 0) is treated as the login timeout.
     */
    private Handler mHandler;
    /**
     * Must stay different from 0, the what of the timeout message, or the two would be handled as
     * one case.
     */
    private final static int MSG_PWD_REQUEST_FOCUS = 256;
    private EditText mAccountEditView;
    private EditText mPasswordEditView;
    /**
     * Each resource getter below is read once, in onCreateView.
     */
    protected abstract ViewGroup getLoadingViewGroup();
    protected abstract int getFrameLayoutContentViewResId();
    protected abstract int getLoginAccountEditResId();
    protected abstract int getLoginPasswordEditResId();
    protected abstract int getLoginLoginBtnResId();
    /**
     * Outcome hooks, called from userLogin, its request callbacks, the timeout message or
     * onLoginSuccessedCallBack.
     */
    protected abstract void onAppAuthInfoEmpty();
    protected abstract void onUserLoginDataError(int rspCode, String rspMsg);
    protected abstract void onUserLoginNetFailed(int errCode, String errMsg);
    protected abstract void onUserLoginInfoEmpty();
    protected abstract void onUserLoginSuccessed();
    private TextView mLoginBtn;

    /**
     * Last parsed login reply; each response overwrites it, and it is read only inside the
     * response callback.
     */
    private LoginResult loginResult;
    private ApiClient mNetwork;
    /**
     * The pending request, kept so releaseResource can cancel it.
     */
    private Call loginCall;
    private UserInfoReader mUserInfoReader;
    /**
     * Time of the last accepted click, in ms. It is not updated while clicks are being rejected.
     */
    private long lastClickTime;

    /**
     * Returns true for a click 0 to 500 ms after the last accepted one. Example: a click at 1000
     * is accepted, one at 1300 is rejected (gap 300), and one at 1600 is accepted (gap 600). A
     * negative gap, from a clock set back, counts as a new click.
     */
    public boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if (0 <= timeD && timeD <= 500) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    /**
     * True only when the stored user info exists, has a nonzero uid and has a non-empty access
     * token. It also refreshes mUserInfoReader.
     */
    private boolean isUserLogin() {
        mUserInfoReader = UserInfoReader.getInstance(mContext);
        final UserInfo userInfo = mUserInfoReader != null ? mUserInfoReader.loadUserInfo() : null;
        return userInfo != null && userInfo.uid != 0 && !TextUtils.isEmpty(userInfo.accessToken);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mContext = activity;
        if (activity != null && activity instanceof Activity) {
            mActivity = activity;
        }
    }

    @Override
    public void onAttach(Context context) {
        // mActivity is set only when the context is an Activity; mContext is always taken.
        super.onAttach(context);
        mContext = context;
        if (context != null && context instanceof Activity) {
            mActivity = (Activity) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relies on mContext, which onAttach has set, since the fragment lifecycle runs onAttach
        // before onCreate.
        mUserInfoReader = UserInfoReader.getInstance(mContext);
        mNetwork = new ApiClient();
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case MSG_PWD_REQUEST_FOCUS:
                        if (mPasswordEditView != null) {
                            mPasswordEditView.requestFocus();
                        }
                        break;
                    // Any what other than the focus message is the login timeout: it reports 408
                    // and hides the overlay. Nothing happens if the overlay was never built.
                    default:
                        if (null != mLoadingGroup) {
                            onUserLoginNetFailed(408, getString(R.string.msg_login_net_service_time_out));
                            mLoadingGroup.setVisibility(View.GONE);
                        }
                        break;
                }
            }
        };
        //用于链接服务
        Intent i = new Intent(AuthUtils.ACTION_AUTH_SERVICE);
        // Starts the auth service by explicit component with the login-send flag, so the service
        // is already started when a login reply is later forwarded to it.
        ComponentName name = new ComponentName(AuthUtils.AUTH_SERVICE_PACKAGE, AuthUtils.AUTH_SERVICE_CLASS);
        i.setComponent(name);
        i.putExtra(AuthUtils.LOGIN_SEND_ACTION, true);
        mContext.startService(i);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent. The root must be a FrameLayout because the overlay is added
        // to it through a cast further down.
        View contentView = LayoutInflater.from(mContext).inflate(getFrameLayoutContentViewResId(), null, false);
        // Tapping the background hides the soft keyboard for whichever child currently holds
        // focus.
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (contentView != null && contentView instanceof ViewGroup) {
                    hideSoftKeyboard(((ViewGroup) contentView).getFocusedChild());
                }
            }
        });
        mAccountEditView = contentView.findViewById(getLoginAccountEditResId());
        mPasswordEditView = contentView.findViewById(getLoginPasswordEditResId());
        mLoginBtn = contentView.findViewById(getLoginLoginBtnResId());
        mLoginBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button is disabled until both fields have text, and isFastDoubleClick drops
                // a second tap that comes within 500 ms.
                if (!view.isEnabled()) {
                    return;
                }
                if (isFastDoubleClick()) {
                    return;
                }
                userLogin(mAccountEditView.getText().toString(), mPasswordEditView.getText().toString());
            }
        });
        // Next on the account field and Done on the password field are both handled in
        // onEditorAction.
        mAccountEditView.setImeOptions(EditorInfo.IME_ACTION_NEXT);
        mPasswordEditView.setImeOptions(EditorInfo.IME_ACTION_DONE);
        mAccountEditView.setOnEditorActionListener(this);
        mPasswordEditView.setOnEditorActionListener(this);
        mAccountEditView.setFocusableInTouchMode(true);
        mPasswordEditView.setFocusableInTouchMode(true);
        textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mAccountEditView == null) {
                    return;
                }
                // Enables the button only when both fields are non-empty. For example, one typed
                // account character with an empty password leaves it disabled at alpha 0.5.
                boolean empty = TextUtils.isEmpty(mAccountEditView.getText())
                        || TextUtils.isEmpty(mPasswordEditView.getText());
                setCommonButtonEnable(mLoginBtn, !empty);
            }
        };
        mAccountEditView.addTextChangedListener(textWatcher);
        mPasswordEditView.addTextChangedListener(textWatcher);
        // Starts disabled; the watcher enables it once both fields have been filled.
        setCommonButtonEnable(mLoginBtn, false);
        if (contentView != null) {
            mLoadingGroup = getLoadingViewGroup();
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            // Converts a 30 dp bottom margin to pixels, rounding to nearest. At density 2.0 this
            // is 30*2+0.5 = 60.5, which becomes 60 px; at 1.5 it is 45.5, which becomes 45 px.
            params.bottomMargin = (int) (30 * getResources().getDisplayMetrics().density + 0.5f);
            mLoadingGroup.setLayoutParams(params);
            // Together with the empty listener below, this makes the overlay consume taps, so the
            // form cannot be used while a login runs.
            mLoadingGroup.setClickable(true);
            mLoadingGroup.setVisibility(View.GONE);
            mLoadingGroup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //do nothing，屏蔽一下
                }
            });
            ((FrameLayout) contentView).addView(mLoadingGroup);
        }
        return contentView;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releaseResource();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returns false in every case, so the editor's default action handling still runs after
        // this one.
        switch (actionId) {
            case EditorInfo.IME_ACTION_NEXT:
                if (v == mAccountEditView) {
                    if (mHandler != null) {
                        mHandler.removeMessages(MSG_PWD_REQUEST_FOCUS);
                        // Any pending focus request is removed before the new one is queued, so at
                        // most one is waiting; the password field gets focus 100 ms later.
                        mHandler.sendEmptyMessageDelayed(MSG_PWD_REQUEST_FOCUS, 100);
                    }
                }
                break;
            case EditorInfo.IME_ACTION_DONE:
                if (v == mPasswordEditView) {
                    // performClick goes through the same enabled and double-click checks as a tap.
                    mLoginBtn.performClick();
                }
                break;
            default:
                break;
        }
        return false;
    }

    private void userLogin(final String account, final String password) {
        // The checks run in order: empty fields report onUserLoginInfoEmpty, missing app
        // credentials from initRBAuthConfig report onAppAuthInfoEmpty, and no network reports 408.
        // Each stops before any request is made.
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(password)) {
            onUserLoginInfoEmpty();
            return;
        }
        if (TextUtils.isEmpty(AuthUtils.accountName) || TextUtils.isEmpty(AuthUtils.accountSecret)) {
            onAppAuthInfoEmpty();
            return;
        }
        if (!AuthUtils.isNetworkAvailable(mContext)) {
            onUserLoginNetFailed(408, getString(R.string.msg_login_net_service_time_out));
            return;
        }
        // Shows the overlay and arms a 5 s timeout, replacing any earlier one. An empty answer, a
        // failed request, onLoginSuccessedCallBack or releaseResource clear it.
        mLoadingGroup.setVisibility(View.VISIBLE);
        mHandler.removeMessages(0);
        mHandler.sendEmptyMessageDelayed(0, 5 * 1000);
        loginCall = mNetwork.login(account, password, new Callback<JSONObject>() {
            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                // A null response.body() is reported as data error 7000.
                if (response.body() == null) {
                    mHandler.removeMessages(0);
                    onUserLoginDataError(7000, getString(R.string.msg_login_net_service_data_empty));
                    mLoadingGroup.setVisibility(View.GONE);
                } else {
                    // A parsed reply is sent to the auth service along with the typed account, the
                    // password and the token fields. The overlay and the timeout stay in place for
                    // onLoginSuccessedCallBack. If fromJson gives null or mContext is null,
                    // nothing is reported until the 5 s timeout reports 408.
                    loginResult = LoginResult.fromJson(response.body().toString());
                    if (mContext != null && loginResult != null) {
                        Intent intent = new Intent(AuthUtils.ACTION_AUTH_SERVICE);
                        intent.setPackage(AuthUtils.AUTH_SERVICE_PACKAGE);
                        intent.putExtra(AuthUtils.EXTRA_LOGIN_FROM_APP, true);
                        intent.putExtra(AuthUtils.KEY_ACCOUNT, account);
                        intent.putExtra(AuthUtils.KEY_PASSWORD, password);
                        intent.putExtra(AuthUtils.KEY_ACCESS_TOKEN, loginResult.getAccessToken());
                        intent.putExtra(AuthUtils.KEY_ACCESS_EXPIRE, loginResult.getAccessExpire());
                        intent.putExtra(AuthUtils.KEY_UID, loginResult.getUid());
                        intent.putExtra(AuthUtils.KEY_EMAIL, loginResult.getEmail());
                        intent.putExtra(AuthUtils.KEY_MOBILE, loginResult.getMobile());
                        intent.putExtra(AuthUtils.KEY_AVATAR, loginResult.getAvatar());
                        mContext.startService(intent);
                    }
                }
            }

            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                // A failed request cancels the timeout and reports the same 408 code and message
                // as the timeout, then hides the overlay.
                mHandler.removeMessages(0);
                onUserLoginNetFailed(408, getString(R.string.msg_login_net_service_time_out));
                mLoadingGroup.setVisibility(View.GONE);
            }
        });
    }

    public AuthListener getAuthListener() {
        return authListener;
    }

    public void setAuthListener(AuthListener authListener) {
        this.authListener = authListener;
    }

    private AuthListener authListener;
    private TextWatcher textWatcher;

    protected void setCommonButtonEnable(View btn, boolean enableFlag) {
        // setEnabled is called only when the state changes. The alpha is set every time: 1.0 when
        // enabled, 0.5 when disabled.
        if (btn != null && btn.isEnabled() != enableFlag) {
            btn.setEnabled(enableFlag);
        }
        btn.setAlpha(enableFlag ? 1.0f : 0.5f);
    }

    /**
     * 隐藏软键盘
     */
    protected void hideSoftKeyboard(View focusView) {
        // A null view, meaning nothing has focus, leaves the keyboard as it is.
        if (focusView != null) {
            InputMethodManager immHide = (InputMethodManager) focusView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            immHide.hideSoftInputFromWindow(focusView.getWindowToken(), 0);
        }
    }

    /**
     * 登录成功的callback
     */
    public void onLoginSuccessedCallBack() {
        // Cancels the timeout first, so a later what=0 message cannot report 408 after the
        // success.
        if (mHandler != null) {
            mHandler.removeMessages(0);
        }
        onUserLoginSuccessed();
        mLoadingGroup.setVisibility(View.GONE);
    }

    protected void releaseResource() {
        // Called from onDestroy. It cancels the request, drops every queued Handler message
        // (timeout and focus) so none runs after destroy, and detaches the shared watcher from
        // both fields.
        if (loginCall != null) {
            loginCall.cancel();
        }
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        if (textWatcher != null) {
            mAccountEditView.removeTextChangedListener(textWatcher);
            mPasswordEditView.removeTextChangedListener(textWatcher);
        }
    }
}
