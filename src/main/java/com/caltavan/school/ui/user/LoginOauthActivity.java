package com.caltavan.school.ui.user;

import app.userinfo.UserInfoReader;

import com.caltavan.school.model.manager.UserModel;
import com.caltavan.school.model.user.UserInfo;
import com.caltavan.school.ui.expand.MyRBAuthFragment;
import com.caltavan.school.ui.expand.MyRBLoginFragment;
import com.dralatro.personalsettingauth.BaseAuthFragment;
import com.dralatro.personalsettingauth.BaseLoginFragment;
import com.dralatro.personalsettingauth.RBStandardAuthActivity;
import com.dralatro.personalsettingauth.data.UserInfoResult;

/**
 * The app's login: the personal-setting auth screen with the app's own fragments. The user the
 * pad authorizes is signed in to the app, with the pad's grade and token, and the screen closes.
 */
public class LoginOauthActivity extends RBStandardAuthActivity {

    @Override
    protected BaseLoginFragment newLoginFragment() {
        BaseLoginFragment fragment = new MyRBLoginFragment();
        fragment.setAuthListener(this);
        return fragment;
    }

    @Override
    protected BaseAuthFragment newAuthFragment() {
        BaseAuthFragment fragment = new MyRBAuthFragment();
        fragment.setAuthListener(this);
        return fragment;
    }

    @Override
    public void onGetUserInfoSuccessed(UserInfoResult result) {
        app.userinfo.model.UserInfo padUser = UserInfoReader.getInstance(this).loadUserInfo();
        UserInfo user = new UserInfo();
        user.setUserid(Integer.parseInt(result.getUid()));
        user.setUsername(result.getRealname());
        user.setHeadurl(result.getAvatar());
        if (padUser != null && padUser.grade > 0) {
            user.setGrade(String.valueOf(padUser.grade));
        }
        UserModel.login(user, padUser == null ? "" : padUser.accessToken);
        finish();
    }
}
