/*
 * Fills the root layout and the two text views of a DictationListDialog from its view tree, and
 * nulls them on unbind so the dialog no longer holds them.
 */
package basic.common.widget.view;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltavan.school.R;

public class DictationListDialog_ViewBinding implements Unbinder {
    private DictationListDialog target;

    @UiThread
    public DictationListDialog_ViewBinding(DictationListDialog target) {
        // Uses the decor view, which holds the dialog's content once setContentView has run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DictationListDialog_ViewBinding(DictationListDialog target, View source) {
        this.target = target;

        // All three ids are required; a missing one or a wrong view type makes the lookup throw,
        // naming the field.
        target.mRlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'mRlRoot'", RelativeLayout.class);
        target.mTvDictationList = Utils.findRequiredViewAsType(source, R.id.iv_dictation_list, "field 'mTvDictationList'", TextView.class);
        target.mTvDictationProgress = Utils.findRequiredViewAsType(source, R.id.iv_dictation_progress, "field 'mTvDictationProgress'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DictationListDialog target = this.target;
        // A second unbind throws, since the first call clears the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRlRoot = null;
        target.mTvDictationList = null;
        target.mTvDictationProgress = null;
    }
}
