/*
 * Holds the views of the layout fragment_interest_reading and the InterestReadingFragment that the
 * layout's expressions use. A caller inflates it through inflate, which returns the finished
 * object with every view field already set. The caller then hands in the fragment with
 * setFragment, which subclasses implement. InterestReadingFragment follows this order: inflate,
 * setFragment(this), then getRoot as the fragment's view.
 */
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

public abstract class FragmentInterestReadingBinding extends ViewDataBinding {

    /**
     * The view fields are final and NonNull because the constructor sets each one once, before the
     * object is handed out.
     */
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
     * The fragment the layout binds to, null until setFragment is called; only subclasses write
     * it.
     */
    @Bindable
    protected com.caltavan.school.ui.homepage.reading.ui.InterestReadingFragment mFragment;

    /**
     * localFieldCount is passed straight to ViewDataBinding, and the view arguments are stored in
     * the same order they are declared.
     */
    protected FragmentInterestReadingBinding(Object bindingComponent, View root, int localFieldCount,
            basic.common.widget.banner.Banner bannerTop, SmartRefreshLayout refresh,
            androidx.recyclerview.widget.RecyclerView rvHot, androidx.core.widget.NestedScrollView scrollView,
            android.widget.TextView tvClassify, android.widget.TextView tvEmpty, android.widget.TextView tvMandarin,
            android.widget.TextView tvMine, android.widget.TextView tvRanking) {
        // The superclass must run first, because it takes ownership of the root view that getRoot
        // later returns.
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
     * Subclasses store the fragment in mFragment; null is allowed and clears it.
     */
    public abstract void setFragment(@Nullable com.caltavan.school.ui.homepage.reading.ui.InterestReadingFragment InterestReadingFragment);
    
    /**
     * Uses the app's default binding component; with attachToParent false the root is not added to
     * parent, as a Fragment's onCreateView needs.
     */
    @NonNull
    public static FragmentInterestReadingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentInterestReadingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        // inflateInternal inflates R.layout.fragment_interest_reading, and the cast holds because
        // that layout's binding is this class or a subclass of it.
        return (FragmentInterestReadingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_interest_reading, parent, attachToParent, bindingComponent);
    }
}
