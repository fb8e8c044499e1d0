/*
 * Concrete binding for the message detail layout. Its constructor walks the inflated tree once
 * through mapBindings, puts each view with an id into the array slot given by sViewsWithIds, and
 * passes the views to the base constructor. A 64-bit dirty mask is shared by invalidateAll,
 * hasPendingBindings and executeBindings under the instance lock. The layout binds no expressions,
 * so executeBindings only reads and clears the mask. The activity can be set by id through
 * setVariable or directly through setActivity.
 */
package com.caltavan.school.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.caltavan.school.R;

public class ReadActivityMessageDetailBindingImpl extends ReadActivityMessageDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is kept for the root frame,
        // which has no entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topbar, 1);
        sViewsWithIds.put(R.id.recycleView_item, 2);
        sViewsWithIds.put(R.id.et_comment, 3);
        sViewsWithIds.put(R.id.tv_share, 4);
        sViewsWithIds.put(R.id.tv_learn, 5);
        sViewsWithIds.put(R.id.rl_comment, 6);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ReadActivityMessageDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0 plus the six ids numbered 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ReadActivityMessageDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since no observable fields are watched; each cast takes the slot
        // fixed in the static block, for example etComment from slot 3 and topbar from slot 1.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.RelativeLayout) bindings[6]
            , (basic.common.widget.view.Topbar) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the root's tag before setRootTag records this binding on the root view, so the
        // view can later be mapped back to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set every bit of the mask, and narrows it to 0x2,
        // the full-refresh flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 1 is set; per the mapping at the end of the class, flag 0 belongs to
                // the activity.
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
            setActivity((com.caltavan.school.ui.homepage.reading.ui.MessageDetailActivity) variable);
        }
        else {
            // Any id other than 2 returns false so the caller knows this binding has no such
            // variable; a non-matching type for id 2 would fail the cast.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.caltavan.school.ui.homepage.reading.ui.MessageDetailActivity Activity) {
        // Only stores the reference; no dirty flag is set and no rebind is requested here.
        this.mActivity = Activity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every field because the local field count passed to the base class is
        // 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing in one locked step means a flag set by another thread is either seen
        // now or kept for the next pass, never dropped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
}
