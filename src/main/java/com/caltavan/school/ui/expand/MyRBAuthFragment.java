/*
 * Fills in the layout hooks of the standard auth fragment: a loading view, plus the content layout
 * and the ids of its agree button, app icon and app name.
 */
package com.caltavan.school.ui.expand;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.caltavan.school.R;
import com.dralatro.personalsettingauth.RBStandardAuthFragment;

public class MyRBAuthFragment extends RBStandardAuthFragment {
    /**
     * Inflated without a parent on every call, so each call returns a new, unattached view group.
     */
    @Override
    protected ViewGroup getLoadingViewGroup() {
        // 加载时显示的视图
        return (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.load_layout, null, false);
    }

    /**
     * 授权按钮
     *
     * @return 授权确定按钮的资源id
     */
    @Override
    protected int getAuthAgreeBtnResId() {
        return R.id.auth_btn;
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
    protected int getFrameLayoutContentViewResId() {
        return R.layout.auth_layout;
    }
}
