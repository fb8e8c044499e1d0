/*
 * Concrete binding for the rank list layout, and the only binding here that wires behaviour. When
 * an activity is set, executeBindings attaches one shared click listener to the back icon and the
 * bottom bar, and each click reaches the activity's click method. The dirty mask links setActivity
 * to executeBindings under the instance lock. Clicks do not call the activity directly: onClick
 * builds an AspectJ join point and hands a closure to SingleClickAspect, which decides whether the
 * body runs.
 */
package com.caltavan.school.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.leo.click.SingleClickAspect;

import com.caltavan.school.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ReadRankListActivityBindingImpl extends ReadRankListActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids start at slot 3 because slots 1 and 2 belong to the back icon and the bottom bar,
        // which mapBindings finds by their binding tags, not by id.
        sViewsWithIds.put(R.id.appbar, 3);
        sViewsWithIds.put(R.id.tab_layout, 4);
        sViewsWithIds.put(R.id.view_pager, 5);
        sViewsWithIds.put(R.id.iv_iamge, 6);
        sViewsWithIds.put(R.id.tv_title, 7);
        sViewsWithIds.put(R.id.tv_name, 8);
        sViewsWithIds.put(R.id.rl_grade, 9);
        sViewsWithIds.put(R.id.tv_grade, 10);
        sViewsWithIds.put(R.id.iv_grade, 11);
        sViewsWithIds.put(R.id.rl_gold, 12);
        sViewsWithIds.put(R.id.tv_gold, 13);
        sViewsWithIds.put(R.id.iv_score, 14);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // listeners
    private OnClickListenerImpl mActivityClickAndroidViewViewOnClickListener;

    public ReadRankListActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fifteen slots: the root, the two tagged click targets and twelve id views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ReadRankListActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // ivBack comes from slot 1 and llBottom from slot 2, the two views that get click
        // listeners.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[9]
            , (com.flyco.tablayout.SlidingTabLayout) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (androidx.viewpager.widget.ViewPager) bindings[5]
            );
        // Clears the binding tags on the two click targets once they have been found.
        this.ivBack.setTag(null);
        this.llBottom.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the mask to 0x2, so the first pass runs the listener block whether or not an
        // activity is set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the variable id of "activity"
        if (2 == variableId) {
            setActivity((com.caltavan.school.ui.homepage.reading.ui.RankActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.caltavan.school.ui.homepage.reading.ui.RankActivity Activity) {
        // Sets flag 0 to mark the activity changed, then notifies property id 2 and schedules
        // executeBindings.
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnClickListenerImpl activityClickAndroidViewViewOnClickListener = null;
        com.caltavan.school.ui.homepage.reading.ui.RankActivity activity = mActivity;
        // 0x3 covers both the activity flag and the full-refresh flag, so either one reaches this
        // block. For example, right after construction the mask is 0x2, and 0x2 & 0x3 is nonzero.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null activity the local listener stays null, so both views below are
                // given a null listener and any earlier one is removed.
                if (activity != null) {
                    // read activity::click
                    OnClickListenerImpl mActivityClickAndroidViewViewOnClickListener = this.mActivityClickAndroidViewViewOnClickListener;
                    // Created on the first non-null activity and kept in the field, so later
                    // rebinds reuse one object.
                    if (mActivityClickAndroidViewViewOnClickListener == null) {
                        mActivityClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                        this.mActivityClickAndroidViewViewOnClickListener = mActivityClickAndroidViewViewOnClickListener;
                    }
                    // setValue returns the listener itself for a non-null activity.
                    activityClickAndroidViewViewOnClickListener = mActivityClickAndroidViewViewOnClickListener.setValue(activity);
                }
        
            this.ivBack.setOnClickListener(activityClickAndroidViewViewOnClickListener);
            this.llBottom.setOnClickListener(activityClickAndroidViewViewOnClickListener);
        }
    }
    /**
     * Holds the current activity and forwards clicks to it through the single-click aspect; one
     * instance serves both views.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Built once when the class loads and shared by every listener instance.
         */
        private static JoinPoint.StaticPart onClickJoinPoint = null;
        private com.caltavan.school.ui.homepage.reading.ui.RankActivity value;

        static {
            // Must run before any onClick, because makeJP reads this static part.
            initJoinPoints();
        }

        // Describes onClick as a join point for the single-click aspect
        private static void initJoinPoints() {
            Factory factory = new Factory("ReadRankListActivityBindingImpl.java", OnClickListenerImpl.class);
            // The signature names onClick(View) on this listener class, returning void, which is
            // the method the aspect wraps.
            onClickJoinPoint = factory.makeSJP("method-execution",
                    factory.makeMethodSig("1", "onClick",
                    "com.caltavan.school.databinding.ReadRankListActivityBindingImpl$OnClickListenerImpl",
                    "android.view.View", "arg0", "", "void"), 150);
        }

        public OnClickListenerImpl setValue(com.caltavan.school.ui.homepage.reading.ui.RankActivity value) {
            this.value = value;
            // Returning null for a null activity lets executeBindings pass the result straight to
            // setOnClickListener.
            return value == null ? null : this;
        }

        static final void onClickAroundBody(OnClickListenerImpl impl, android.view.View arg0, JoinPoint joinPoint) {
            // The views hold this listener only while a non-null activity is set, so value is the
            // activity given by the last setValue call on that path.
            impl.value.click(arg0);
        }

        @Override
        public void onClick(android.view.View arg0){
            try {
                // Records this listener as both the executing object and the target, and the
                // clicked view as the sole argument.
                JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, arg0);
                SingleClickAspect aspect = SingleClickAspect.aspectOf();
                // The closure reads this array in the same order: listener, view, join point.
                Object[] state = {this, arg0, joinPoint};
                // The aspect decides whether the click body runs
                aspect.aroundJoinPoint(new ReadRankListActivityBindingImpl$OnClickListenerImpl$AjcClosure1(state)
                        .linkClosureAndJoinPoint(69648));
            } catch (Throwable throwable) {
                // Throwables from the aspect or the click body escape as they are, without being
                // wrapped.
                throw rethrow(throwable);
            }
        }

        // Rethrows any throwable without declaring it
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // The unchecked cast to T lets the original throwable be thrown as is; control never
            // reaches a return.
            throw (T) thrown;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
}
