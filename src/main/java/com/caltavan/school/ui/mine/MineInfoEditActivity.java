package com.caltavan.school.ui.mine;

import com.caltavan.school.ui.PlainScreenActivity;

/** The settings of the signed-in user. */
public class MineInfoEditActivity extends PlainScreenActivity {
    @Override
    protected String getCustomTitle() {
        return "个人设置";
    }
}
