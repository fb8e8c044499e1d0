/*
 * Assigns OrderFormManagerActivity's seven bound fields from its layout and clears them again in
 * unbind. The one-argument constructor searches the window's decor view; each required lookup
 * throws if the id is absent, and the typed lookups also check the view's class. No click
 * listeners are attached here, which is why initTitle sets them itself.
 */
package com.caltavan.school.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.caltavan.school.R;

public class OrderFormManagerActivity_ViewBinding implements Unbinder {
  private OrderFormManagerActivity target;

  @UiThread
  public OrderFormManagerActivity_ViewBinding(OrderFormManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderFormManagerActivity_ViewBinding(OrderFormManagerActivity target, View source) {
    this.target = target;

    target.mIvback = Utils.findRequiredViewAsType(source, R.id.simpleBack, "field 'mIvback'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.simpleTitle, "field 'mTvTitle'", TextView.class);
    target.mIvRightImg = Utils.findRequiredViewAsType(source, R.id.simpleRightImg, "field 'mIvRightImg'", ImageView.class);
    target.mRlHeaderLayout = Utils.findRequiredViewAsType(source, R.id.headerLayout, "field 'mRlHeaderLayout'", RelativeLayout.class);
    target.stlMain = Utils.findRequiredViewAsType(source, R.id.stl_main, "field 'stlMain'", XTabLayout.class);
    target.vpMain = Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'vpMain'", ViewPager.class);
    // Untyped lookup, because mView is declared as a plain View.
    target.mView = Utils.findRequiredView(source, R.id.view, "field 'mView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderFormManagerActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views once it is being destroyed.
    target.mIvback = null;
    target.mTvTitle = null;
    target.mIvRightImg = null;
    target.mRlHeaderLayout = null;
    target.stlMain = null;
    target.vpMain = null;
    target.mView = null;
  }
}
