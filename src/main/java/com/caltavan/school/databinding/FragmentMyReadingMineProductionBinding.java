/*
 * Abstract binding for the my-reading production layout. It holds a recycler view, a refresh
 * layout and an empty-state text view, plus a bindable MyReadingFragment. Its static inflate and
 * bind methods create the concrete binding from R.layout.fragment_my_reading_mine_production,
 * using the default binding component unless one is passed.
 */
package com.caltavan.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.caltavan.school.R;
import com.caltavan.school.ui.homepage.reading.ui.MyReadingFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentMyReadingMineProductionBinding extends ViewDataBinding {
  /**
   * Read by getFragment. Only subclasses assign it, through setFragment.
   */
  @Bindable
  protected MyReadingFragment mFragment;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Subclasses pass the views already located in the inflated tree. _localFieldCount is the number
   * of observed fields.
   */
  protected FragmentMyReadingMineProductionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView recycleView, SmartRefreshLayout refresh, TextView tvEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycleView = recycleView;
    this.refresh = refresh;
    this.tvEmpty = tvEmpty;
  }

  @Nullable
  public MyReadingFragment getFragment() {
    return mFragment;
  }

  /**
   * Implementations store the fragment, and may schedule a rebind.
   */
  public abstract void setFragment(@Nullable MyReadingFragment fragment);

  @NonNull
  public static FragmentMyReadingMineProductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyReadingMineProductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the fixed layout. With attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_my_reading_mine_production, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyReadingMineProductionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMyReadingMineProductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the result is a detached view tree.
    return ViewDataBinding.<FragmentMyReadingMineProductionBinding>inflateInternal(inflater, R.layout.fragment_my_reading_mine_production, null, false, component);
  }

  public static FragmentMyReadingMineProductionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyReadingMineProductionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view. The cast assumes the view was inflated from this layout.
    return (FragmentMyReadingMineProductionBinding)bind(component, view, R.layout.fragment_my_reading_mine_production);
  }
}
