/*
 * Abstract binding for the recommend-reading layout. It exposes fifteen views as public final
 * fields, from a top banner, scroll view, refresh layout, recycler view and swipe view to ten text
 * views, plus a bindable RecommendReadingFragment. Its static inflate and bind methods create the
 * concrete binding from R.layout.fragment_recommend_reading, using the default binding component
 * unless one is passed. A subclass supplies setFragment and decides how a fragment change reaches
 * the views.
 */
package com.caltavan.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import basic.common.widget.banner.Banner;
import basic.common.widget.view.flingswipe.SwipeFlingAdapterView;

import com.caltavan.school.R;
import com.caltavan.school.ui.homepage.reading.ui.RecommendReadingFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentRecommendReadingBinding extends ViewDataBinding {
  @NonNull
  public final Banner bannerTop;

  @NonNull
  public final NestedScrollView nslview;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView rvHot;

  @NonNull
  public final SwipeFlingAdapterView swipeView;

  @NonNull
  public final TextView tvClassify;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvEmpty2;

  @NonNull
  public final TextView tvMandarin;

  @NonNull
  public final TextView tvMine;

  @NonNull
  public final TextView tvRanking;

  @NonNull
  public final TextView tvRecommendMore;

  @NonNull
  public final TextView tvRecommendTitle;

  @NonNull
  public final TextView tvSplendidMore;

  @NonNull
  public final TextView tvSplendidTitle;

  /**
   * Read by getFragment. Only subclasses assign it, through setFragment.
   */
  @Bindable
  protected RecommendReadingFragment mFragment;

  /**
   * Subclasses pass the located views in exactly this parameter order, since each one is assigned
   * to the field of the same name. For example, swapping tvEmpty and tvEmpty2 would silently bind
   * the wrong views.
   */
  protected FragmentRecommendReadingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Banner bannerTop, NestedScrollView nslview,
      SmartRefreshLayout refresh, RecyclerView rvHot, SwipeFlingAdapterView swipeView,
      TextView tvClassify, TextView tvEmpty, TextView tvEmpty2, TextView tvMandarin,
      TextView tvMine, TextView tvRanking, TextView tvRecommendMore, TextView tvRecommendTitle,
      TextView tvSplendidMore, TextView tvSplendidTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerTop = bannerTop;
    this.nslview = nslview;
    this.refresh = refresh;
    this.rvHot = rvHot;
    this.swipeView = swipeView;
    this.tvClassify = tvClassify;
    this.tvEmpty = tvEmpty;
    this.tvEmpty2 = tvEmpty2;
    this.tvMandarin = tvMandarin;
    this.tvMine = tvMine;
    this.tvRanking = tvRanking;
    this.tvRecommendMore = tvRecommendMore;
    this.tvRecommendTitle = tvRecommendTitle;
    this.tvSplendidMore = tvSplendidMore;
    this.tvSplendidTitle = tvSplendidTitle;
  }

  @Nullable
  public RecommendReadingFragment getFragment() {
    return mFragment;
  }

  /**
   * Implementations store the fragment, and may flag it dirty and request a rebind.
   */
  public abstract void setFragment(@Nullable RecommendReadingFragment fragment);

  @NonNull
  public static FragmentRecommendReadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRecommendReadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the fixed layout. With attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_recommend_reading, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRecommendReadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRecommendReadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, returning a detached view tree.
    return ViewDataBinding.<FragmentRecommendReadingBinding>inflateInternal(inflater, R.layout.fragment_recommend_reading, null, false, component);
  }

  public static FragmentRecommendReadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRecommendReadingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view. The cast assumes the view came from this layout.
    return (FragmentRecommendReadingBinding)bind(component, view, R.layout.fragment_recommend_reading);
  }
}
