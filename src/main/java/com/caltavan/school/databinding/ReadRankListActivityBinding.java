/*
 * Typed holder for the read_rank_list_activity layout, which has an app bar, a sliding tab strip
 * with a view pager, several image and text views and a bottom bar, all exposed as final fields. A
 * bindable RankActivity variable is kept for the layout, and the concrete subclass uses it to
 * attach click handling. Static inflate and bind methods go through the data binding library with
 * the layout id and either a given component or the default one.
 */
package com.caltavan.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.caltavan.school.R;
import com.caltavan.school.ui.homepage.reading.ui.RankActivity;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.appbar.AppBarLayout;

public abstract class ReadRankListActivityBinding extends ViewDataBinding {
  /**
   * Set only through the subclass's setActivity, which also requests a rebind; getActivity returns
   * it as last set, possibly null.
   */
  @Bindable
  protected RankActivity mActivity;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivGrade;

  @NonNull
  public final ImageView ivIamge;

  @NonNull
  public final ImageView ivScore;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RelativeLayout rlGold;

  @NonNull
  public final RelativeLayout rlGrade;

  @NonNull
  public final SlidingTabLayout tabLayout;

  @NonNull
  public final TextView tvGold;

  @NonNull
  public final TextView tvGrade;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Fourteen views arrive in a fixed order and are stored once. The caller must keep exactly this
   * order, because four parameters are ImageViews and four are TextViews, and a swap among them
   * would still compile.
   */
  protected ReadRankListActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbar, ImageView ivBack, ImageView ivGrade, ImageView ivIamge,
      ImageView ivScore, LinearLayout llBottom, RelativeLayout rlGold, RelativeLayout rlGrade,
      SlidingTabLayout tabLayout, TextView tvGold, TextView tvGrade, TextView tvName,
      TextView tvTitle, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbar = appbar;
    this.ivBack = ivBack;
    this.ivGrade = ivGrade;
    this.ivIamge = ivIamge;
    this.ivScore = ivScore;
    this.llBottom = llBottom;
    this.rlGold = rlGold;
    this.rlGrade = rlGrade;
    this.tabLayout = tabLayout;
    this.tvGold = tvGold;
    this.tvGrade = tvGrade;
    this.tvName = tvName;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  /**
   * The subclass marks the activity flag dirty and schedules a rebind, so the click listeners
   * follow the new activity.
   */
  public abstract void setActivity(@Nullable RankActivity activity);

  @Nullable
  public RankActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ReadRankListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component with the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ReadRankListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the view is added to root; a null root means nothing is attached.
    return ViewDataBinding.<ReadRankListActivityBinding>inflateInternal(inflater, R.layout.read_rank_list_activity, root, attachToRoot, component);
  }

  @NonNull
  public static ReadRankListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ReadRankListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent.
    return ViewDataBinding.<ReadRankListActivityBinding>inflateInternal(inflater, R.layout.read_rank_list_activity, null, false, component);
  }

  public static ReadRankListActivityBinding bind(@NonNull View view) {
    // Default-component form of the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReadRankListActivityBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Returns the binding already attached to a view of this layout, or creates one for it.
    return (ReadRankListActivityBinding)bind(component, view, R.layout.read_rank_list_activity);
  }
}
