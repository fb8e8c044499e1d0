/*
 * Looks up the title, progress text, progress bar and root layout of a DownloadProgressDialog in
 * its view tree and stores them in the dialog's fields; unbind sets them back to null.
 */
package basic.common.widget.view;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltavan.school.R;

public class DownloadProgressDialog_ViewBinding implements Unbinder {
    private DownloadProgressDialog target;

    @UiThread
    public DownloadProgressDialog_ViewBinding(DownloadProgressDialog target) {
        // The decor view holds the layout only after setContentView, which this dialog calls in
        // onCreate before binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DownloadProgressDialog_ViewBinding(DownloadProgressDialog target, View source) {
        this.target = target;

        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        target.mTvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'mTvProgress'", TextView.class);
        // The bar is looked up as a ProgressBar, so the view with this id must be one or the
        // lookup throws.
        target.mTvProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar_horizon, "field 'mTvProgressBar'", ProgressBar.class);
        target.mRlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'mRlRoot'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DownloadProgressDialog target = this.target;
        // Throws on a second unbind, as the first call clears the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mTvProgress = null;
        target.mTvProgressBar = null;
        target.mRlRoot = null;
    }
}
