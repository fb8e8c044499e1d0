/*
 * Binds MyTotalGradeActivity's two view fields and its click handler to views in its layout, and
 * undoes that in unbind. The one-argument constructor searches the window's decor view, and each
 * lookup throws if the id is missing or the view is of the wrong type. Both buttons get
 * ButterKnife debouncing listeners that call onViewClicked, where SingleClickAspect adds its own
 * click filtering.
 */
package com.caltavan.school.ui.mine;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.caltavan.school.R;
import com.caltavan.school.ui.homepage.recite.ui.MyWebView;

public class MyTotalGradeActivity_ViewBinding implements Unbinder {
  private MyTotalGradeActivity target;

  private View viewSource;

  private View viewSource1;

  @UiThread
  public MyTotalGradeActivity_ViewBinding(MyTotalGradeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyTotalGradeActivity_ViewBinding(final MyTotalGradeActivity target, View source) {
    this.target = target;

    View view;
    target.mRlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'mRlTop'", RelativeLayout.class);
    target.mWebview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebview'", MyWebView.class);
    view = Utils.findRequiredView(source, R.id.simpleBack, "method 'onViewClicked'");
    // Kept so unbind can remove this listener later.
    viewSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rule, "method 'onViewClicked'");
    viewSource1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyTotalGradeActivity target = this.target;
    // A second unbind throws instead of passing silently, because target is cleared on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlTop = null;
    target.mWebview = null;

    // Removing the listeners stops these views from calling back into the finished activity.
    viewSource.setOnClickListener(null);
    viewSource = null;
    viewSource1.setOnClickListener(null);
    viewSource1 = null;
  }
}
