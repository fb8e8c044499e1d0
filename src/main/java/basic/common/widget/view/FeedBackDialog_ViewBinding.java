/*
 * Binds the confirm and contact text views of a FeedBackDialog from its view tree into its fields,
 * and nulls them on unbind.
 */
package basic.common.widget.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltavan.school.R;

public class FeedBackDialog_ViewBinding implements Unbinder {
    private FeedBackDialog target;

    @UiThread
    public FeedBackDialog_ViewBinding(FeedBackDialog target) {
        // Uses the window's decor view, which holds the layout once onCreate has set it.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FeedBackDialog_ViewBinding(FeedBackDialog target, View source) {
        this.target = target;

        target.mTvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'mTvSure'", TextView.class);
        target.mTvContactWay = Utils.findRequiredViewAsType(source, R.id.tv_contact_way, "field 'mTvContactWay'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FeedBackDialog target = this.target;
        // A second unbind throws, since the first one clears the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvSure = null;
        target.mTvContactWay = null;
    }
}
