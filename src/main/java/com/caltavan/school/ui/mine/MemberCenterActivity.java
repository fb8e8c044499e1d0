package com.caltavan.school.ui.mine;

import com.caltavan.school.ui.PlainScreenActivity;

/** The member's centre, for the membership type (extra "mType") it is handed. */
public class MemberCenterActivity extends PlainScreenActivity {
    @Override
    protected String getCustomTitle() {
        return "会员中心";
    }

    @Override
    protected String getText() {
        return "会员类型：" + getIntent().getIntExtra("mType", 0);
    }
}
