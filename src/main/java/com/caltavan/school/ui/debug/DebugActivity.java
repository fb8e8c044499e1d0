/*
 * Declares a titled activity with no fragment that closes itself in onCreate right after the base
 * class setup, so it is never shown.
 */
package com.caltavan.school.ui.debug;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import basic.common.base.BaseActivity;
import basic.common.util.UiUtil;

import com.caltavan.school.R;
import com.caltavan.school.model.manager.UserModel;

public class DebugActivity extends BaseActivity {

    @Override
    protected String getCustomTitle() {
        return "调试面板";
    }

    @Override
    protected boolean hasFragment() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 调试面板已停用, 打开后直接关闭
        finish();

    }

    /**
     * Overwrites the logged-in user's id with the trimmed text of the userId field; empty text or
     * no login does nothing, while non-numeric text makes parseInt throw.
     */
    private void setUserId(View view) {
        String s = ((TextView)findViewById(R.id.userId)).getText().toString().trim();
        if (s.length() > 0 && UserModel.isLogin()) {
            UserModel.getUserInfo().setUserid(Integer.parseInt(s));
            UiUtil.toast("设置成功");
        }
    }
}
