/*
 * Gives typed access to the views of the read_activity_message_detail layout and holds a bindable
 * activity variable for it. The static inflate and bind methods pass the layout id to the data
 * binding library, which builds the concrete subclass and hands it the six views stored here as
 * final fields. Each overload without a component forwards the library's default component, so
 * both forms end in the same call.
 */
package com.caltavan.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import basic.common.widget.view.Topbar;

import com.caltavan.school.R;
import com.caltavan.school.ui.homepage.reading.ui.MessageDetailActivity;

public abstract class ReadActivityMessageDetailBinding extends ViewDataBinding {
  /**
   * Only the subclass setter writes this, and getActivity returns it as last set, which may be
   * null.
   */
  @Bindable
  protected MessageDetailActivity mActivity;

  @NonNull
  public final EditText etComment;

  @NonNull
  public final RecyclerView recycleViewItem;

  @NonNull
  public final RelativeLayout rlComment;

  @NonNull
  public final Topbar topbar;

  @NonNull
  public final TextView tvLearn;

  @NonNull
  public final TextView tvShare;

  /**
   * Stores each view the subclass already located, so every field is fixed once construction ends;
   * _localFieldCount goes straight to the base class.
   */
  protected ReadActivityMessageDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etComment, RecyclerView recycleViewItem, RelativeLayout rlComment, Topbar topbar,
      TextView tvLearn, TextView tvShare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etComment = etComment;
    this.recycleViewItem = recycleViewItem;
    this.rlComment = rlComment;
    this.topbar = topbar;
    this.tvLearn = tvLearn;
    this.tvShare = tvShare;
  }

  /**
   * Abstract so the concrete subclass decides whether storing the activity also schedules a
   * rebind.
   */
  public abstract void setActivity(@Nullable MessageDetailActivity activity);

  @Nullable
  public MessageDetailActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ReadActivityMessageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ReadActivityMessageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root; with a null root nothing is
    // attached.
    return ViewDataBinding.<ReadActivityMessageDetailBinding>inflateInternal(inflater, R.layout.read_activity_message_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ReadActivityMessageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ReadActivityMessageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<ReadActivityMessageDetailBinding>inflateInternal(inflater, R.layout.read_activity_message_detail, null, false, component);
  }

  public static ReadActivityMessageDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReadActivityMessageDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because the layout id selects this binding type for the given view.
    return (ReadActivityMessageDetailBinding)bind(component, view, R.layout.read_activity_message_detail);
  }
}
