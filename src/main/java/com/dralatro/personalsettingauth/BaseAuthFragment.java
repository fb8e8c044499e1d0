/*
 * Base fragment for an authorization screen: subclasses supply the layout, view ids and result
 * callbacks, and this class wires the agree button to fetch the signed-in user's profile over the
 * network. onAttach stores the context, and onCreate uses it to build the user reader, API client
 * and preferences, reporting a missing login at once. onCreateView binds the app icon and name and
 * overlays a hidden loading layer. A click passes a double-click guard and a credential check
 * before the fetch, whose callback saves encoded credentials and hands the outcome to one of the
 * abstract hooks.
 */
package com.dralatro.personalsettingauth;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.userinfo.UserInfoReader;
import app.userinfo.model.UserInfo;

import com.dralatro.personalsettingauth.data.UserInfoResult;
import com.dralatro.personalsettingauth.util.PackageUtils;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class BaseAuthFragment extends Fragment {

    protected Context mContext;
    protected Activity mActivity;

    private ApiClient mNetwork;
    private UserInfoReader mUserInfoReader;
    private UserInfoResult mUserInfoResult;
    /**
     * Set from the local user record on each agree click, after the double-click guard and
     * credential check pass, and then used for the profile request.
     */
    private int userId;
    private String userToken;

    private AuthListener authListener;
    /**
     * Private preferences file RBAuth, holding encoded rbAuthId and rbAuthSec values written by
     * the profile callback.
     */
    private SharedPreferences sharedPreferences;
    /**
     * Pending profile request, kept so releaseResource can cancel it; each fetch replaces it, so
     * only the newest call is cancelled.
     */
    private Call<JSONObject> getInfoCall;

    /**
     * Time in milliseconds of the last accepted click; it starts at zero, so the first click
     * passes the guard.
     */
    private long lastClickTime;

    protected TextView mAgreeBtn;
    protected ImageView mAppIconImageView;
    protected TextView mAppNameTextView;

    protected ViewGroup mLoadingGroup;

    protected abstract int getFrameLayoutContentViewResId();

    protected abstract int getAuthAgreeBtnResId();

    protected abstract int getAuthAppNameTextViewResId();

    protected abstract int getAuthAppIconImageViewResId();

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // mContext must be set here because onCreate and onCreateView read it without a null
        // check.
        mContext = activity;
        if (mContext != null && mContext instanceof Activity) {
            mActivity = activity;
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
        if (mContext != null && mContext instanceof Activity) {
            mActivity = (Activity) context;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relies on onAttach having run first; the reader, client and preferences built here are
        // needed later by the click path.
        mUserInfoReader = UserInfoReader.getInstance(mContext);
        mNetwork = new ApiClient();
        sharedPreferences = mContext.getSharedPreferences("RBAuth", Context.MODE_PRIVATE);
        // This hook fires during creation, before onCreateView, so a subclass handling it cannot
        // rely on the bound views.
        if (!isUserLogin()) {
            onGetUserInfoUserNull();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated without a parent, and the root view must be a FrameLayout because the loading
        // layer is added to it through a cast below.
        View contentView = LayoutInflater.from(mContext).inflate(getFrameLayoutContentViewResId(), null, false);
        mAgreeBtn = contentView.findViewById(getAuthAgreeBtnResId());
        mAppIconImageView = contentView.findViewById(getAuthAppIconImageViewResId());
        mAppNameTextView = contentView.findViewById(getAuthAppNameTextViewResId());

        mAppIconImageView.setImageBitmap(
                PackageUtils.getAppIcon(mContext, mContext.getPackageName()));

        mAppNameTextView.setText(
                PackageUtils.getAppName(mContext, mContext.getPackageName()) + " 申请获得");

        mAgreeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The guard runs before the credential check, so a rapid second tap is dropped
                // without reaching either hook.
                if(isFastDoubleClick()){
                    return;
                }
                // The static AuthUtils credentials must be set before the click; if either is
                // empty, the subclass is told and no request is made.
                if(TextUtils.isEmpty(AuthUtils.accountName)
                        || TextUtils.isEmpty(AuthUtils.accountSecret)){
                    onAppAuthInfoEmpty();
                    return;
                }
                getUserInfoFromNetwork();
            }
        });

        if (contentView != null) {
            mLoadingGroup = getLoadingViewGroup();
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            // Converts 30 dp to pixels with rounding: at density 2.0, 2.0*30+0.5 = 60.5 and
            // truncates to 60; at 1.5, 45.5 becomes 45.
            params.bottomMargin = (int) (getResources().getDisplayMetrics().density * 30 + 0.5f);
            mLoadingGroup.setLayoutParams(params);
            mLoadingGroup.setClickable(true);
            // The layer stays hidden until getUserInfoFromNetwork shows it, and every callback
            // path hides it again; the offline and not-logged-in checks return before it is ever
            // shown.
            mLoadingGroup.setVisibility(View.GONE);
            // 拦截加载层下方的点击
            mLoadingGroup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            ((FrameLayout) contentView).addView(mLoadingGroup);
        }
        return contentView;
    }

    protected abstract ViewGroup getLoadingViewGroup();

    @Override
    public void onDestroy() {
        super.onDestroy();
        releaseResource();
    }

    /**
     * Cancels the stored profile request if one was started.
     */
    protected void releaseResource() {
        if (this.getInfoCall != null) {
            this.getInfoCall.cancel();
        }
    }

    /**
     * 检测用户还没有登录平板账号
     */
    protected abstract void onGetUserInfoUserNull();

    /**
     * 检测该APP还没有配置授权码或授权秘钥
     */
    protected abstract void onAppAuthInfoEmpty();

    /**
     * Token过期
     */
    protected abstract void onGetUserInfoTokenInvalid();

    /**
     * 获取用户信息成功
     */
    protected abstract void onGetUserInfoSuccessed(UserInfoResult info);

    /**
     * 获取用户信息失败，数据错误
     */
    protected abstract void onGetUserInfoDataError(int code, String message);

    /**
     * 获取用户信息失败，网络错误
     */
    protected abstract void onGetUserInfoNetFailed(int code, String message);

    /**
     * 短时间内防止重复点击
     */
    public boolean isFastDoubleClick() {
        // A click within 0 to 500 ms of the last accepted one is rejected without updating
        // lastClickTime. Example: accepted at 1000, a tap at 1400 gives 400 and is rejected, and a
        // tap at 1600 gives 600 and is accepted. A negative gap, from a clock moved back, is
        // accepted.
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if ( 0 <= timeD && timeD <= 500) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    public void setAuthListener(AuthListener authListener) {
        this.authListener = authListener;
    }

    public AuthListener getAuthListener() {
        return authListener;
    }

    /**
     * Reloads the stored user, checks login and connectivity, shows the loading layer, then starts
     * an asynchronous profile request whose callback reports through the abstract hooks.
     */
    private void getUserInfoFromNetwork() {
        mUserInfoReader = UserInfoReader.getInstance(mContext);
        UserInfo user = null;
        String token = "";
        int userId = 0;
        if (mUserInfoReader != null) {
            user = mUserInfoReader.loadUserInfo();
            if (user != null) {
                userId = user.uid;
                token = user.accessToken;
            }
        }
        this.userToken = token;
        this.userId = userId;
        // The same login test as isUserLogin, repeated on each click because the stored user can
        // change after onCreate.
        if (this.userId == 0 || TextUtils.isEmpty(this.userToken)) {
            onGetUserInfoUserNull();
            return;
        }

        // 网络不可用
        if (!AuthUtils.isNetworkAvailable(mContext)) {
            // Reported with code 408 and the timeout message, the same values onFailure uses, so
            // the subclass receives identical arguments for being offline and for a failed
            // request.
            onGetUserInfoNetFailed(408,
                    getString(R.string.msg_auth_net_service_time_out));
            return;
        }
        mLoadingGroup.setVisibility(View.VISIBLE);

        // Captured at click time, so the values encoded and saved in the callback are the ones
        // that were checked, even if AuthUtils changes while the request is in flight.
        final String accountName = AuthUtils.accountName;
        final String accountSecret = AuthUtils.accountSecret;
        getInfoCall = mNetwork.fetchProfile(
                this.userId,
                this.userToken,
                new Callback<JSONObject>() {
                    @Override
                    public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                        // A null body is reported with code 7000 and returns before the
                        // preferences are touched, so previously stored credentials are kept.
                        if (null == response.body()) {
                            onGetUserInfoDataError(7000,
                                    getString(R.string.msg_auth_net_service_data_empty));
                            mLoadingGroup.setVisibility(View.GONE);
                            return;
                        }
                        // user info is fetched from network successfully
                        String result = response.body().toString();
                        // Both keys are cleared first and refilled only in the non-token-error
                        // branch. Because apply runs after every path below, a token error or an
                        // empty result string leaves both keys empty.
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        // 清除当前用户的当前APP的授权码及授权秘钥
                        editor.putString("rbAuthId", "");
                        editor.putString("rbAuthSec", "");

                        if (!TextUtils.isEmpty(result)) {
                            try {
                                JSONObject json = new JSONObject(result);
                                // Token failure is judged from the errno field in the body, not
                                // from the HTTP status.
                                if (isTokenInvalid(json)) {
                                    onGetUserInfoTokenInvalid();
                                } else {
                                    // 获取用户信息,成功获取用户信息后，才保存授权码和授权秘钥
                                    String authIdText = AuthUtils.encodeText(accountName);
                                    String authSecretText = AuthUtils.encodeText(accountSecret);
                                    editor.putString("rbAuthId", authIdText);
                                    editor.putString("rbAuthSec", authSecretText);

                                    // If parsing into UserProfile throws, the encoded credentials
                                    // put just above stay in the editor and are saved by apply,
                                    // while the subclass receives a data error with code 7000.
                                    UserProfile userProfile = UserProfile.fromJson(result);
                                    UserInfoResult userInfoResult = getUserInfoResultFromUserInfo(userProfile);

                                    onGetUserInfoSuccessed(userInfoResult);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                onGetUserInfoDataError(7000,
                                        getString(R.string.msg_auth_net_service_data_empty));
                            }
                        }
                        editor.apply();
                        mLoadingGroup.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFailure(Call<JSONObject> call, Throwable t) {
                        onGetUserInfoNetFailed(408,
                                getString(R.string.msg_auth_net_service_time_out));
                        mLoadingGroup.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * 该token是否有效
     */
    private boolean isTokenInvalid(JSONObject info) {
        if (null != info) {
            // A missing or non-numeric errno reads as 0, which matches none of the three codes, so
            // the token counts as valid; a null object also counts as valid.
            final int error = info.optInt("errno", 0);
            return error == 7009
                    || error == 7012
                    || error == 7200;
        }
        return false;
    }

    /**
     * 从本地数据库读取用户信息
     */
    private UserInfo getUserInfoFromLocalDB() {
        return this.mUserInfoReader.loadUserInfo();
    }

    /**
     * A null profile yields an empty result. If a getter throws, the fields set before it are kept
     * and the rest stay unset.
     */
    private UserInfoResult getUserInfoResultFromUserInfo(UserProfile info) {
        UserInfoResult result = new UserInfoResult();
        if (null != info) {
            try {
                result.setUid(info.getUid());
                result.setRealname(info.getRealname());
                result.setGender(info.getGender());
                result.setAvatar(info.getAvatar());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Logged in means a stored user with a non-zero uid and a non-empty access token. The call
     * also refreshes mUserInfoReader as a side effect.
     */
    private boolean isUserLogin() {
        this.mUserInfoReader = UserInfoReader.getInstance(mContext);
        UserInfo user = null;
        if (null != this.mUserInfoReader) {
            user = this.mUserInfoReader.loadUserInfo();
        }

        // 用户信息为空，用户未登录
        if (null == user ||
                0 == user.uid ||
                TextUtils.isEmpty(user.accessToken)) {
            return false;
        }
        return true;
    }

}
