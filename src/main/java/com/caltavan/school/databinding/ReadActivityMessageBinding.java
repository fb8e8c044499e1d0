package com.caltavan.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import basic.common.widget.view.Topbar;

import com.caltavan.school.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Typed handles to the views of read_activity_message plus a ReadingMessageActivity variable.
 */
public abstract class ReadActivityMessageBinding extends ViewDataBinding {

    // Wrappers of Views
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recycleView;
    @NonNull
    public final SmartRefreshLayout refresh;
    @NonNull
    public final Topbar topbar;
    @NonNull
    public final android.widget.TextView tvEmpty;

    /**
     * Written only through setActivity. It can be null.
     */
    @Bindable
    protected com.caltavan.school.ui.homepage.reading.ui.ReadingMessageActivity mActivity;

    /**
     * The subclass passes views in this order. A swap of same-typed views would compile but
     * misassign them.
     */
    protected ReadActivityMessageBinding(Object bindingComponent, View root, int localFieldCount,
            androidx.recyclerview.widget.RecyclerView recycleView, SmartRefreshLayout refresh, Topbar topbar,
            android.widget.TextView tvEmpty) {
        super(bindingComponent, root, localFieldCount);
        this.recycleView = recycleView;
        this.refresh = refresh;
        this.topbar = topbar;
        this.tvEmpty = tvEmpty;
    }

    /**
    * 获取activity.
    *
    * @return Activity
    */

    public @Nullable com.caltavan.school.ui.homepage.reading.ui.ReadingMessageActivity getActivity() {
        // Returns null until setActivity is called with an activity.
        return mActivity;
    }

    public abstract void setActivity(@Nullable com.caltavan.school.ui.homepage.reading.ui.ReadingMessageActivity ReadingMessageActivity);
    
    /**
     * Inflates and binds a view for the specified layout file, using the default binding component.
     *
     * @param inflater  The LayoutInflater.
     * @param parent    The container to which the layout should be attached.
     * @param attachToParent Whether the inflated view is to be attached to parent.
     * @return The ReadActivityMessageBinding for the inflated View.
     */
    @NonNull
    public static ReadActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Uses the default binding component. attachToParent decides whether the view joins
        // parent.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates and binds a view for the specified layout file.
     *
     * @param inflater  The LayoutInflater.
     * @param parent    The container to which the layout should be attached.
     * @param attachToParent Whether the inflated view is to be attached to parent.
     * @param bindingComponent The DataBindingComponent which should be used to bind to this
     * layout.
     * @return The ReadActivityMessageBinding for the inflated View.
     */
    @Deprecated
    @NonNull
    public static ReadActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        // The cast holds because inflateInternal picks the binding class from
        // R.layout.read_activity_message.
        return (ReadActivityMessageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.read_activity_message, parent, attachToParent, bindingComponent);
    }

    /**
     * Inflates and binds a view for the specified layout file without a parent, using the default
     * binding component.
     *
     * @param inflater  The LayoutInflater.
     * @return The ReadActivityMessageBinding for the inflated View.
     */
    @NonNull
    public static ReadActivityMessageBinding inflate(@NonNull LayoutInflater inflater)
    {
        // Inflates with no parent and the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates and binds a view for the specified layout file without a parent.
     *
     * @param inflater  The LayoutInflater.
     * @param bindingComponent The DataBindingComponent which should be used to bind to this
     * layout.
     * @return The ReadActivityMessageBinding for the inflated View.
     */
    @Deprecated
    @NonNull
    public static ReadActivityMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent, the root's layout parameters are not resolved against a container.
        return (ReadActivityMessageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.read_activity_message,
                null, false, bindingComponent);
    }

    /**
     * Binds the specified root view, using the default binding component.
     *
     * @param rootView The root View of the layout.
     * @return The ReadActivityMessageBinding bound to rootView.
     */
    public static ReadActivityMessageBinding bind(@NonNull View rootView)
    {
        // rootView must be the root of an inflated read_activity_message.
        return bind(rootView, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds the specified root view.
     *
     * @param rootView The root View of the layout.
     * @param bindingComponent The DataBindingComponent to use.
     * @return The ReadActivityMessageBinding bound to rootView.
     */
    @Deprecated
    public static ReadActivityMessageBinding bind(@NonNull View rootView, @Nullable Object bindingComponent) {
        // The cast relies on the layout id mapping to this binding type.
        return (ReadActivityMessageBinding)bind(bindingComponent, rootView, R.layout.read_activity_message);
    }
}
