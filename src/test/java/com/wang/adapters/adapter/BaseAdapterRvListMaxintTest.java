/*
 * Checks the endless adapter used for banners. It reports Integer.MAX_VALUE items whenever its
 * list is non-empty and 0 when empty. It maps any position to the item at position modulo the list
 * size, and hands that reduced position to onBindVH.
 */
package com.wang.adapters.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wang.adapters.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseAdapterRvListMaxintTest {

    /**
     * Binds each holder's TextView to "position:item", so a test can read which position and item
     * were bound.
     */
    static class Banner extends BaseAdapterRvListMaxint<BaseViewHolder, String> {
        Banner(Activity activity, List<String> list) {
            super(activity, list);
        }

        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new BaseViewHolder(new TextView(parent.getContext()));
        }

        @Override
        protected void onBindVH(BaseViewHolder holder, int position, String bean) {
            ((TextView) holder.itemView).setText(position + ":" + bean);
        }
    }

    @Test
    public void endlessListBindsPositionModuloSize() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A null list counts as empty: no items, and get throws.
        Banner banner = new Banner(activity, null);
        assertEquals(0, banner.getItemCount());
        assertTrue(banner.isEmptyArray());
        try {
            banner.get(0);
            fail();
        } catch (RuntimeException expected) {
        }
        banner.addAll(Arrays.asList("a", "b", "c"));
        // Three items give an item count of Integer.MAX_VALUE while size stays 3.
        assertEquals(Integer.MAX_VALUE, banner.getItemCount());
        assertEquals(3, banner.size());
        // 7 mod 3 is 1, so position 7 gives "b".
        assertEquals("b", banner.get(7));
        BaseViewHolder holder = banner.onCreateViewHolder(new android.widget.FrameLayout(activity), 0);
        banner.onBindViewHolder(holder, 7);
        // The text shows 1 rather than 7, so onBindVH receives the reduced position.
        assertEquals("1:b", ((TextView) holder.itemView).getText().toString());
        banner.setListAndNotifyDataSetChanged(new ArrayList<>(Arrays.asList("x")));
        // With one item every position reduces to 0, so position 5 gives "x".
        assertEquals("x", banner.get(5));
        banner.clear();
        assertEquals(0, banner.getItemCount());
    }
}
