/*
 * A plain screen that only sets its title, for club card exchange.
 */
package com.caltavan.school.ui.mine;

import com.caltavan.school.ui.PlainScreenActivity;

/** Exchanging a club card. */
public class ClubCardExchangeActivity extends PlainScreenActivity {
    @Override
    protected String getCustomTitle() {
        return "会员卡兑换";
    }
}
