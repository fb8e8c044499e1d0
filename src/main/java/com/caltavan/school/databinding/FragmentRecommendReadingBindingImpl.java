/*
 * Binds the recommend-reading fragment layout. The constructor maps the inflated tree into the
 * base binding's view fields and marks the binding dirty so a first pass runs. setFragment stores
 * the fragment, sets a dirty bit and schedules a rebind. executeBindings later takes and clears
 * the bits under the lock and, when either bit is set, gives six TextViews one shared click
 * listener. That listener routes each click through SingleClickAspect, handing it a closure that
 * calls the fragment's click method. mDirtyFlags, guarded by synchronized(this), is the hand-off
 * between setters and the binding pass.
 */
package com.caltavan.school.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.leo.click.SingleClickAspect;

import com.caltavan.school.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class FragmentRecommendReadingBindingImpl extends com.caltavan.school.databinding.FragmentRecommendReadingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 7 to 14 of the bindings array. Slots 0 to 6 are not listed here, so
     * mapBindings fills them from the layout's binding tags instead.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.nslview, 7);
        sViewsWithIds.put(R.id.banner_top, 8);
        sViewsWithIds.put(R.id.tv_recommend_title, 9);
        sViewsWithIds.put(R.id.rv_hot, 10);
        sViewsWithIds.put(R.id.tv_empty2, 11);
        sViewsWithIds.put(R.id.tv_splendid_title, 12);
        sViewsWithIds.put(R.id.swipe_view, 13);
        sViewsWithIds.put(R.id.tv_empty, 14);
    }
    // listeners
    private com.caltavan.school.databinding.FragmentRecommendReadingBindingImpl.OnClickListenerImpl fragmentClickListener;

    public FragmentRecommendReadingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the bindings array size: one slot for each index from 0 to 14 that the private
        // constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentRecommendReadingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast relies on its slot holding that exact view type. If a layout change moves a
        // view to another slot, these casts fail with ClassCastException.
        super(bindingComponent, root, 0
            , (basic.common.widget.banner.Banner) bindings[8]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (basic.common.widget.view.flingswipe.SwipeFlingAdapterView) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            );
        // Resets the tags that let mapBindings find these seven views. setRootTag then records
        // this binding on the root view.
        this.refresh.setTag(null);
        this.tvClassify.setTag(null);
        this.tvMandarin.setTag(null);
        this.tvMine.setTag(null);
        this.tvRanking.setTag(null);
        this.tvRecommendMore.setTag(null);
        this.tvSplendidMore.setTag(null);
        setRootTag(root);
        // The field initializer has already set mDirtyFlags to all ones, and this call replaces
        // that with 0x2. The first executeBindings therefore runs even before any fragment is set,
        // and attaches null listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Setters and the binding pass may run on different threads, so every read and write of
        // mDirtyFlags takes this lock.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one added after the last pass, means executeBindings is still
            // owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the fragment variable's id, and any other id returns false and changes nothing. A
        // value of the wrong type throws ClassCastException at the cast.
        if (1 == variableId) {
            setFragment((com.caltavan.school.ui.homepage.reading.ui.RecommendReadingFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.caltavan.school.ui.homepage.reading.ui.RecommendReadingFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // OR keeps a pending 0x2 from invalidateAll, so both bits can be set at once.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        // Schedules executeBindings instead of running it now, so repeated setter calls before it
        // runs share one pass.
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen together. A bit set by another thread after this point stays
        // in mDirtyFlags for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.caltavan.school.ui.homepage.reading.ui.RecommendReadingFragment fragment = mFragment;
        com.caltavan.school.databinding.FragmentRecommendReadingBindingImpl.OnClickListenerImpl fragmentClickListener = null;

        // Example: invalidateAll then setFragment(f) leaves 0x3, and 0x3 & 0x3 is nonzero. The
        // listener is created once, cached in the field, and repointed at f by setValue. With a
        // null fragment the local stays null.
        if ((dirtyFlags & 0x3L) != 0) {
                if (fragment != null) {
                    // read fragment::click
                    fragmentClickListener = (((this.fragmentClickListener == null) ? (this.fragmentClickListener = new com.caltavan.school.databinding.FragmentRecommendReadingBindingImpl.OnClickListenerImpl()) : this.fragmentClickListener).setValue(fragment));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // A null listener removes click handling from all six views, as after
            // setFragment(null).
            this.tvClassify.setOnClickListener(fragmentClickListener);
            this.tvMandarin.setOnClickListener(fragmentClickListener);
            this.tvMine.setOnClickListener(fragmentClickListener);
            this.tvRanking.setOnClickListener(fragmentClickListener);
            this.tvRecommendMore.setOnClickListener(fragmentClickListener);
            this.tvSplendidMore.setOnClickListener(fragmentClickListener);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (localFieldCount 0), so no field change ever asks
        // for a rebind.
        return false;
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Static description of onClick, set by the static block before any instance exists.
         * makeJP pairs it with each click's runtime values.
         */
        private static JoinPoint.StaticPart ajc$tjp_0 = null;
        private com.caltavan.school.ui.homepage.reading.ui.RecommendReadingFragment value;

        static {
            ajc$preClinit();
        }

        // Join point describing onClick, advised by SingleClickAspect
        private static void ajc$preClinit() {
            Factory factory = new Factory("FragmentRecommendReadingBindingImpl.java", OnClickListenerImpl.class);
            ajc$tjp_0 = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick",
                    "com.caltavan.school.databinding.FragmentRecommendReadingBindingImpl$OnClickListenerImpl",
                    "android.view.View", "arg0", "", "void"), 152);
        }

        public OnClickListenerImpl setValue(com.caltavan.school.ui.homepage.reading.ui.RecommendReadingFragment value) {
            this.value = value;
            // Returns null for a null fragment so no listener gets attached, although
            // executeBindings already skips that case.
            return value == null ? null : this;
        }

        // Original onClick body, run when the aspect proceeds
        static final void onClick_aroundBody0(OnClickListenerImpl listener, android.view.View arg0, JoinPoint joinPoint) {
            // value is non-null here because executeBindings hands this listener out only after
            // setValue with a non-null fragment.
            listener.value.click(arg0);
        }

        @Override
        public void onClick(android.view.View arg0) {
            try {
                // Passes this as both the executing object and the target, with arg0 as the single
                // argument.
                JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, arg0);
                SingleClickAspect aspect = SingleClickAspect.aspectOf();
                // This order must match what the closure's run unpacks.
                Object[] state = {this, arg0, joinPoint};
                // The aspect receives the closure, not the fragment. Whether click reaches the
                // fragment is decided inside aroundJoinPoint.
                aspect.aroundJoinPoint(new FragmentRecommendReadingBindingImpl$OnClickListenerImpl$AjcClosure1(state)
                        .linkClosureAndJoinPoint(69648));
            } catch (Throwable throwable) {
                // aroundJoinPoint can throw Throwable, which onClick cannot declare. rethrow$
                // passes the same object on, unwrapped.
                throw rethrow$(throwable);
            }
        }

        // Rethrows any throwable without declaring it
        private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
            // The cast to T is unchecked and erased, so it never throws. Checked exceptions escape
            // without a throws clause.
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
