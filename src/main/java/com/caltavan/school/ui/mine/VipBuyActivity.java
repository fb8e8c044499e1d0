/*
 * A plain screen that only sets its title, for buying a membership.
 */
package com.caltavan.school.ui.mine;

import com.caltavan.school.ui.PlainScreenActivity;

/** Buying a membership. */
public class VipBuyActivity extends PlainScreenActivity {
    @Override
    protected String getCustomTitle() {
        return "开通会员";
    }
}
