/*
 * Typed holder for the read_fragment_first layout, exposing its list, its pull-to-refresh
 * container and its empty-state text as final fields, plus a bindable fragment variable. The
 * static inflate and bind methods pass the layout id to the data binding library, which returns
 * the concrete subclass. The overloads without a component use the library's default one.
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
import com.caltavan.school.ui.homepage.reading.ui.RankFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ReadFragmentFirstBinding extends ViewDataBinding {
  /**
   * Written only through the subclass's setFragment and read back unchanged by getFragment.
   */
  @Bindable
  protected RankFragment mFragment;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final TextView tvEmpty;

  /**
   * Stores the three views supplied by the subclass; they cannot change after construction.
   */
  protected ReadFragmentFirstBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recycleView, SmartRefreshLayout refresh, TextView tvEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycleView = recycleView;
    this.refresh = refresh;
    this.tvEmpty = tvEmpty;
  }

  /**
   * Left abstract; the subclass only stores the fragment.
   */
  public abstract void setFragment(@Nullable RankFragment fragment);

  @Nullable
  public RankFragment getFragment() {
    return mFragment;
  }

  @NonNull
  public static ReadFragmentFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ReadFragmentFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ReadFragmentFirstBinding>inflateInternal(inflater, R.layout.read_fragment_first, root, attachToRoot, component);
  }

  @NonNull
  public static ReadFragmentFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ReadFragmentFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so layout parameters from a parent are not applied and the caller
    // adds the root itself.
    return ViewDataBinding.<ReadFragmentFirstBinding>inflateInternal(inflater, R.layout.read_fragment_first, null, false, component);
  }

  public static ReadFragmentFirstBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReadFragmentFirstBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding for a view already inflated from this layout; the cast relies on the
    // layout id choosing this type.
    return (ReadFragmentFirstBinding)bind(component, view, R.layout.read_fragment_first);
  }
}
