/*
 * Connects and releases ClearCourseDialog's close icon and confirm text for ButterKnife. By
 * default it looks them up under the dialog window's decor view.
 */
package basic.common.widget.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltavan.school.R;

public class ClearCourseDialog_ViewBinding implements Unbinder {
  private ClearCourseDialog target;

  @UiThread
  public ClearCourseDialog_ViewBinding(ClearCourseDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClearCourseDialog_ViewBinding(ClearCourseDialog target, View source) {
    this.target = target;

    // Throws if iv_close is missing or is not an ImageView, or if tv_sure is missing or is not a
    // TextView.
    target.mIvClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'mIvClose'", ImageView.class);
    target.mTvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'mTvSure'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClearCourseDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a second unbind throw.
    this.target = null;

    target.mIvClose = null;
    target.mTvSure = null;
  }
}
