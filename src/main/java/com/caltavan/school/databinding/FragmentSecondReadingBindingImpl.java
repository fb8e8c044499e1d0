/*
 * Binds the second-reading fragment layout. The constructor casts nine mapped views into the base
 * fields and requests a first pass. setFragment records the fragment, sets bit 0x1 and schedules a
 * rebind. executeBindings then takes the bits under the lock and, when 0x1 or 0x2 is set, attaches
 * one cached click listener to four TextViews, or null if there is no fragment. Each click passes
 * through SingleClickAspect with a closure that invokes the fragment's click method.
 */
package com.caltavan.school.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.leo.click.SingleClickAspect;

import com.caltavan.school.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class FragmentSecondReadingBindingImpl extends com.caltavan.school.databinding.FragmentSecondReadingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id lookups fill slots 5 to 8. Slots 0 to 4 come from the layout's binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.scrollView, 5);
        sViewsWithIds.put(R.id.banner_top, 6);
        sViewsWithIds.put(R.id.rv_hot, 7);
        sViewsWithIds.put(R.id.tv_empty, 8);
    }
    // listeners
    private com.caltavan.school.databinding.FragmentSecondReadingBindingImpl.OnClickListenerImpl fragmentClickListener;

    public FragmentSecondReadingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 covers slots 0 to 8, all read by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentSecondReadingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts depend on each slot holding that view type, so a layout change that reorders
        // views raises ClassCastException here.
        super(bindingComponent, root, 0
            , (basic.common.widget.banner.Banner) bindings[6]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags mapBindings used to find these five views. setRootTag then attaches this
        // binding to the root.
        this.refresh.setTag(null);
        this.tvClassify.setTag(null);
        this.tvMandarin.setTag(null);
        this.tvMine.setTag(null);
        this.tvRanking.setTag(null);
        setRootTag(root);
        // Overrides the all-ones field initializer with 0x2, so the first pass still runs, and
        // sets null listeners, if no fragment has arrived.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags against a setter on another thread racing the binding pass.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit waits for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 1, the fragment, is accepted; other ids return false. A value of the wrong type
        // fails at the cast.
        if (1 == variableId) {
            setFragment((com.caltavan.school.ui.homepage.reading.ui.SecondReadingFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.caltavan.school.ui.homepage.reading.ui.SecondReadingFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // OR preserves a pending invalidate bit: 0x2 | 0x1 gives 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        // Defers executeBindings, so several calls before it runs share one pass.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes together. A bit set by another thread afterwards survives for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.caltavan.school.ui.homepage.reading.ui.SecondReadingFragment fragment = mFragment;
        com.caltavan.school.databinding.FragmentSecondReadingBindingImpl.OnClickListenerImpl fragmentClickListener = null;

        // With dirtyFlags 0x1, 0x1 & 0x3 is nonzero. The listener field is created on first use
        // and then only repointed by setValue.
        if ((dirtyFlags & 0x3L) != 0) {
                if (fragment != null) {
                    // read fragment::click
                    fragmentClickListener = (((this.fragmentClickListener == null) ? (this.fragmentClickListener = new com.caltavan.school.databinding.FragmentSecondReadingBindingImpl.OnClickListenerImpl()) : this.fragmentClickListener).setValue(fragment));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // When the fragment is null these calls pass null and remove the views' click
            // handling.
            this.tvClassify.setOnClickListener(fragmentClickListener);
            this.tvMandarin.setOnClickListener(fragmentClickListener);
            this.tvMine.setOnClickListener(fragmentClickListener);
            this.tvRanking.setOnClickListener(fragmentClickListener);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldCount is 0, so there is nothing observable to react to.
        return false;
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Filled by the static block, so it is ready before the first onClick builds a JoinPoint
         * from it.
         */
        private static JoinPoint.StaticPart ajc$tjp_0 = null;
        private com.caltavan.school.ui.homepage.reading.ui.SecondReadingFragment value;

        static {
            ajc$preClinit();
        }

        // Join point describing onClick, advised by SingleClickAspect
        private static void ajc$preClinit() {
            Factory factory = new Factory("FragmentSecondReadingBindingImpl.java", OnClickListenerImpl.class);
            ajc$tjp_0 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick",
                    "com.caltavan.school.databinding.FragmentSecondReadingBindingImpl$OnClickListenerImpl",
                    "android.view.View", "arg0", "", "void"), 138);
        }

        public OnClickListenerImpl setValue(com.caltavan.school.ui.homepage.reading.ui.SecondReadingFragment value) {
            this.value = value;
            // A null fragment yields a null listener, so no view gets a listener without a
            // fragment behind it.
            return value == null ? null : this;
        }

        // Original onClick body, run when the aspect proceeds
        static final void onClick_aroundBody0(OnClickListenerImpl listener, android.view.View arg0, JoinPoint joinPoint) {
            // value was set non-null by executeBindings before this listener was handed to any
            // view.
            listener.value.click(arg0);
        }

        @Override
        public void onClick(android.view.View arg0) {
            try {
                // this serves as both the executing object and the target, and arg0 is the one
                // argument.
                JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, arg0);
                SingleClickAspect aspect = SingleClickAspect.aspectOf();
                // The closure's run reads these three entries in this exact order.
                Object[] state = {this, arg0, joinPoint};
                // Control passes to the aspect, which holds the closure. The fragment is reached
                // only if the aspect runs it.
                aspect.aroundJoinPoint(new FragmentSecondReadingBindingImpl$OnClickListenerImpl$AjcClosure1(state)
                        .linkClosureAndJoinPoint(69648));
            } catch (Throwable throwable) {
                // Lets a Throwable from aroundJoinPoint leave onClick unchanged, even though
                // onClick declares no throws clause.
                throw rethrow$(throwable);
            }
        }

        // Rethrows any throwable without declaring it
        private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
            // The erased unchecked cast never fails, so the original object is thrown as is.
            throw (T) thrown;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): null
    flag mapping end*/
}
