/*
 * Fills in the layout hooks of the standard login fragment: a loading view, plus the content
 * layout and the ids of its account field, password field and login button.
 */
package com.caltavan.school.ui.expand;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.caltavan.school.R;
import com.dralatro.personalsettingauth.RBStandardLoginFragment;

public class MyRBLoginFragment extends RBStandardLoginFragment {

    /**
     * Same approach as the auth fragment: a new load_layout without a parent on each call.
     */
    @Override
    protected ViewGroup getLoadingViewGroup() {
        // 加载时显示的视图
        return (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.load_layout, null, false);
    }

    @Override
    protected int getLoginAccountEditResId() {
        // 用户账号输入
        return R.id.login_account_edit_view;
    }

    @Override
    protected int getLoginPasswordEditResId() {
        // 用户密码输入
        return R.id.login_pw_edit_view;
    }

    @Override
    protected int getLoginLoginBtnResId() {
        // 登录按钮
        return R.id.login_btn;
    }

    @Override
    protected int getFrameLayoutContentViewResId() {
        return R.layout.login_layout;
    }

}
