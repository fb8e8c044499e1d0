/*
 * Copies the root layout and the check text view of a DictationTextCheckDialog into its fields
 * from the dialog's view tree, and sets them back to null on unbind.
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

public class DictationTextCheckDialog_ViewBinding implements Unbinder {
    private DictationTextCheckDialog target;

    @UiThread
    public DictationTextCheckDialog_ViewBinding(DictationTextCheckDialog target) {
        // Searches the decor view, so the dialog's content view must be set first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DictationTextCheckDialog_ViewBinding(DictationTextCheckDialog target, View source) {
        this.target = target;

        // Both ids are required; a missing view or a wrong type makes the lookup throw.
        target.mRlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'mRlRoot'", RelativeLayout.class);
        target.mTvCheckText = Utils.findRequiredViewAsType(source, R.id.tv_check_text, "field 'mTvCheckText'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DictationTextCheckDialog target = this.target;
        // Unbinding twice throws, because the first call clears the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRlRoot = null;
        target.mTvCheckText = null;
    }
}
