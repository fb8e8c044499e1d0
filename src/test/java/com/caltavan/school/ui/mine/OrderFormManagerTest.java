/*
 * Robolectric tests cover the order management screen and the debug activity. The main test builds
 * OrderFormManagerActivity and checks that its four tabs line up with four pager fragments, whose
 * views are TextViews holding the empty-state text. It then taps the helpdesk button once with no
 * active network and once with the network restored, using the shadow ConnectivityManager, and
 * finally taps back.
 */
package com.caltavan.school.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import basic.common.widget.view.FragmentAdapter;

import com.androidkun.xtablayout.XTabLayout;
import com.caltavan.school.R;
import com.caltavan.school.ui.debug.DebugActivity;
import com.hyphenate.helpdesk.easeui.ChatActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OrderFormManagerTest {

    @Test
    public void fourOrderTabsAndTheHelpdesk() {
        OrderFormManagerActivity orders = Robolectric.buildActivity(OrderFormManagerActivity.class).setup().get();
        assertEquals("订单管理", ((TextView) orders.findViewById(R.id.simpleTitle)).getText().toString());
        XTabLayout tabs = orders.findViewById(R.id.stl_main);
        ViewPager pager = orders.findViewById(R.id.vp_main);
        FragmentAdapter adapter = (FragmentAdapter) pager.getAdapter();
        String[] titles = {"全部", "待付款", "已完成", "已取消"};
        String[] empty = {"暂无订单", "暂无待付款订单", "暂无已完成订单", "暂无已取消订单"};
        // Tab i and fragment i belong together; each fragment's root view is read directly as a
        // TextView.
        for (int i = 0; i < 4; i++) {
            assertEquals(titles[i], ((TextView) tabs.getChildAt(i)).getText().toString());
            assertEquals(empty[i], ((TextView) adapter.getItem(i).getView()).getText().toString());
        }
        // Clicking the third tab (index 2) moves the pager to item 2.
        tabs.getChildAt(2).performClick();
        assertEquals(2, pager.getCurrentItem());

        ConnectivityManager connectivity = (ConnectivityManager) orders.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network info is kept so it can be restored before the second tap.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // A null active network makes the device look offline to the helpdesk tap.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        orders.findViewById(R.id.simpleRightImg).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // While offline a dialog was shown and dismissed, a toast reports the failure, and no
        // activity is started.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("客服连接失败，请稍后重试", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(orders).getNextStartedActivity());
        shadowOf(connectivity).setActiveNetworkInfo(online);
        // Advances the main looper clock by 510 ms, so work the first tap scheduled within that
        // time has run before the second tap.
        ShadowLooper.idleMainLooper(510, TimeUnit.MILLISECONDS);
        orders.findViewById(R.id.simpleRightImg).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Once the network is back, the same tap opens ChatActivity.
        assertEquals(ChatActivity.class.getName(), shadowOf(orders).getNextStartedActivity().getComponent().getClassName());
        orders.findViewById(R.id.simpleBack).performClick();
        assertTrue(orders.isFinishing());
    }

    @Test
    public void debugPanelClosesAtOnce() {
        // DebugActivity is already finishing when setup() returns.
        assertTrue(Robolectric.buildActivity(DebugActivity.class).setup().get().isFinishing());
    }
}
