package com.caltavan.school.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.caltavan.school.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Typed handles to the views of fragment_second_reading plus the bound fragment. A concrete
 * subclass supplies setFragment and the binding logic.
 */
public abstract class FragmentSecondReadingBinding extends ViewDataBinding {

    // Wrappers of Views
    @NonNull
    public final basic.common.widget.banner.Banner bannerTop;
    @NonNull
    public final SmartRefreshLayout refresh;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvHot;
    @NonNull
    public final androidx.core.widget.NestedScrollView scrollView;
    @NonNull
    public final android.widget.TextView tvClassify;
    @NonNull
    public final android.widget.TextView tvEmpty;
    @NonNull
    public final android.widget.TextView tvMandarin;
    @NonNull
    public final android.widget.TextView tvMine;
    @NonNull
    public final android.widget.TextView tvRanking;

    /**
     * Written only by the subclass's setFragment. It can be null.
     */
    @Bindable
    protected com.caltavan.school.ui.homepage.reading.ui.SecondReadingFragment mFragment;

    /**
     * The subclass passes views in exactly this order. Swapping two TextView arguments would still
     * compile but wire the wrong views.
     */
    protected FragmentSecondReadingBinding(Object bindingComponent, View root, int localFieldCount,
            basic.common.widget.banner.Banner bannerTop, SmartRefreshLayout refresh,
            androidx.recyclerview.widget.RecyclerView rvHot, androidx.core.widget.NestedScrollView scrollView,
            android.widget.TextView tvClassify, android.widget.TextView tvEmpty, android.widget.TextView tvMandarin,
            android.widget.TextView tvMine, android.widget.TextView tvRanking) {
        // localFieldCount tells the base class how many observable fields to track.
        super(bindingComponent, root, localFieldCount);
        this.bannerTop = bannerTop;
        this.refresh = refresh;
        this.rvHot = rvHot;
        this.scrollView = scrollView;
        this.tvClassify = tvClassify;
        this.tvEmpty = tvEmpty;
        this.tvMandarin = tvMandarin;
        this.tvMine = tvMine;
        this.tvRanking = tvRanking;
    }

    /**
    * 获取fragment.
    *
    * @return Fragment
    */

    public @Nullable com.caltavan.school.ui.homepage.reading.ui.SecondReadingFragment getFragment() {
        // Returns null until setFragment is called, or after it is called with null.
        return mFragment;
    }

    public abstract void setFragment(@Nullable com.caltavan.school.ui.homepage.reading.ui.SecondReadingFragment SecondReadingFragment);
    
    /**
     * Inflates and binds a view for the specified layout file, using the default binding component.
     *
     * @param inflater  The LayoutInflater.
     * @param parent    The container to which the layout should be attached.
     * @param attachToParent Whether the inflated view is to be attached to parent.
     * @return The FragmentSecondReadingBinding for the inflated View.
     */
    @NonNull
    public static FragmentSecondReadingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Uses the default binding component. Whether the view is attached to parent follows
        // attachToParent.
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
     * @return The FragmentSecondReadingBinding for the inflated View.
     */
    @Deprecated
    @NonNull
    public static FragmentSecondReadingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        // The cast holds only because inflateInternal picks the binding class from
        // R.layout.fragment_second_reading.
        return (FragmentSecondReadingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_second_reading, parent, attachToParent, bindingComponent);
    }

    /**
     * Inflates and binds a view for the specified layout file without a parent, using the default
     * binding component.
     *
     * @param inflater  The LayoutInflater.
     * @return The FragmentSecondReadingBinding for the inflated View.
     */
    @NonNull
    public static FragmentSecondReadingBinding inflate(@NonNull LayoutInflater inflater)
    {
        // No parent is given, so layout parameters on the root of the layout are not resolved
        // against a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates and binds a view for the specified layout file without a parent.
     *
     * @param inflater  The LayoutInflater.
     * @param bindingComponent The DataBindingComponent which should be used to bind to this
     * layout.
     * @return The FragmentSecondReadingBinding for the inflated View.
     */
    @Deprecated
    @NonNull
    public static FragmentSecondReadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // The view is inflated without a parent and never attached.
        return (FragmentSecondReadingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_second_reading,
                null, false, bindingComponent);
    }

    /**
     * Binds the specified root view, using the default binding component.
     *
     * @param rootView The root View of the layout.
     * @return The FragmentSecondReadingBinding bound to rootView.
     */
    public static FragmentSecondReadingBinding bind(@NonNull View rootView)
    {
        // rootView must be the root of an inflated fragment_second_reading, or the binding cannot
        // be created.
        return bind(rootView, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds the specified root view.
     *
     * @param rootView The root View of the layout.
     * @param bindingComponent The DataBindingComponent to use.
     * @return The FragmentSecondReadingBinding bound to rootView.
     */
    @Deprecated
    public static FragmentSecondReadingBinding bind(@NonNull View rootView, @Nullable Object bindingComponent) {
        // The cast relies on the layout id choosing this binding type.
        return (FragmentSecondReadingBinding)bind(bindingComponent, rootView, R.layout.fragment_second_reading);
    }
}
