/*
 * Binds the interest-reading layout to an InterestReadingFragment. The constructor maps the
 * inflated view tree into nine slots, passes them to the superclass fields and calls invalidateAll
 * to schedule a first bind. setFragment stores the fragment, sets dirty bit 0x1 and requests a
 * rebind. executeBindings then reads and clears the dirty bits under the object lock. When bit 0x1
 * or 0x2 is set, it attaches one shared OnClickListenerImpl to four text views. Each click passes
 * through SingleClickAspect by way of AjcClosure1 before it reaches the fragment's click method.
 */
package com.caltavan.school.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.leo.click.SingleClickAspect;

import com.caltavan.school.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class FragmentInterestReadingBindingImpl extends FragmentInterestReadingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views that have an id but no binding expression. Each is stored at the given slot of the
        // bindings array, after the root at slot 0 and the tagged views at slots 1 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 5);
        sViewsWithIds.put(R.id.banner_top, 6);
        sViewsWithIds.put(R.id.rv_hot, 7);
        sViewsWithIds.put(R.id.tv_empty, 8);
    }
    /**
     * Cached listener. It is created on the first bind that has a fragment, and later binds reuse
     * it with its target swapped through setValue.
     */
    private OnClickListenerImpl mFragmentClickAndroidViewViewOnClickListener;

    public FragmentInterestReadingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 is the root refresh layout, 1 to 4 are the text views found by tag, and 5
        // to 8 are the views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentInterestReadingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument, 0, means no local fields are observed, which agrees with
        // onFieldChange always returning false.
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
        // The tags were only needed for mapBindings to locate these views, so they are cleared to
        // null once the views are held in fields.
        this.refresh.setTag(null);
        this.tvClassify.setTag(null);
        this.tvMandarin.setTag(null);
        this.tvMine.setTag(null);
        this.tvRanking.setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings. Until a fragment is set, that pass installs null
        // click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 belongs to no variable; it marks a full refresh and falls inside the 0x3
                // mask that executeBindings checks. It replaces the flags rather than adding to
                // them, which drops nothing, because 0x2 alone already triggers every update.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero bit counts as pending, including the all-ones value the field starts
            // with.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 1 is the only variable id this binding accepts, for the fragment. Any other id leaves
        // state untouched and returns false.
        if (1 == variableId) {
            setFragment((com.caltavan.school.ui.homepage.reading.ui.InterestReadingFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.caltavan.school.ui.homepage.reading.ui.InterestReadingFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses to read and clear the
            // flags. notifyPropertyChanged(1) informs observers of the fragment property, and
            // requestRebind schedules executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed under the lock. A setFragment that arrives during
            // this pass therefore sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fragment is read once into a local, so the whole pass works with a single fragment
        // even if setFragment runs meanwhile.
        com.caltavan.school.ui.homepage.reading.ui.InterestReadingFragment fragment = mFragment;
        FragmentInterestReadingBindingImpl.OnClickListenerImpl androidViewViewOnClickListener = null;

        // 0x3 combines bit 0x1 (fragment changed) and bit 0x2 (full invalidation). After the
        // constructor the flags are 0x2 and 0x2 & 0x3 = 2; after setFragment, 0x1 & 0x3 = 1.
        // Either result is non-zero.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null fragment the listener stays null, so the views below have their
                // click listeners removed. Otherwise the cached listener is created if needed and
                // pointed at this fragment.
                if (fragment != null) {
                    // read fragment::click
                    androidViewViewOnClickListener = (((mFragmentClickAndroidViewViewOnClickListener == null) ? (mFragmentClickAndroidViewViewOnClickListener = new FragmentInterestReadingBindingImpl.OnClickListenerImpl()) : mFragmentClickAndroidViewViewOnClickListener).setValue(fragment));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All four views share one listener instance, so click receives the tapped view to
            // tell them apart.
            this.tvClassify.setOnClickListener(androidViewViewOnClickListener);
            this.tvMandarin.setOnClickListener(androidViewViewOnClickListener);
            this.tvMine.setOnClickListener(androidViewViewOnClickListener);
            this.tvRanking.setOnClickListener(androidViewViewOnClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fragment
        flag 1 (0x2L): null
    flag mapping end*/
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Static description of the onClick execution, used to build a join point on every click.
         * ajc$preClinit fills it in when the class is initialized.
         */
        private static JoinPoint.StaticPart ajc$tjp_0 = null;
        private com.caltavan.school.ui.homepage.reading.ui.InterestReadingFragment value;
        static {
            ajc$preClinit();
        }
        private static void ajc$preClinit() {
            Factory factory = new Factory("FragmentInterestReadingBindingImpl.java", OnClickListenerImpl.class);
            // Describes onClick as a method with one View parameter named arg0 that returns void,
            // owned by OnClickListenerImpl.
            ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.caltavan.school.databinding.FragmentInterestReadingBindingImpl$OnClickListenerImpl", "android.view.View", "arg0", "", "void"), 138);
        }
        public OnClickListenerImpl setValue(com.caltavan.school.ui.homepage.reading.ui.InterestReadingFragment
 value) {
            this.value = value;
            // Returns null for a null fragment, so executeBindings installs no listener. Otherwise
            // it returns this, so the call can be used inline.
            return value == null ? null : this;
        }
        // original click body, invoked through the AspectJ closure
        static final void onClick_aroundBody0(OnClickListenerImpl impl, android.view.View arg0, JoinPoint joinPoint) {
            // Calls the fragment's click with the tapped view. value is non-null whenever this
            // listener is installed, because setValue yields null for a null fragment.
            impl.value.click( arg0);
        }
        // routes the click through SingleClickAspect before running the body
        @Override
        public void onClick( android.view.View arg0) {
            try {
                // Builds a join point for this call and packs listener, view and join point in the
                // order AjcClosure1.run unpacks them. SingleClickAspect then decides whether the
                // closure proceeds to onClick_aroundBody0.
                JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, arg0);
                SingleClickAspect aspect = SingleClickAspect.aspectOf();
                Object[] state = {this, arg0, joinPoint};
                aspect.aroundJoinPoint(new FragmentInterestReadingBindingImpl$OnClickListenerImpl$AjcClosure1(state).linkClosureAndJoinPoint(69648));
            } catch (Throwable throwable) {
                // aroundJoinPoint can throw any Throwable. sneakyThrow rethrows it unchanged, so
                // onClick keeps the View.OnClickListener signature without wrapping checked
                // exceptions.
                throw sneakyThrow(throwable);
            }
        }
        // rethrows any throwable unchanged without declaring it
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // The cast to T is erased at runtime, so any Throwable, checked or not, is thrown as
            // is. The method never returns normally.
            throw (T) thrown;
        }
    }
}
