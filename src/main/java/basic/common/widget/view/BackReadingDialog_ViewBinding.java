/*
 * Connects and releases BackReadingDialog's cancel and confirm views for ButterKnife. By default
 * it searches under the window's decor view.
 */
package basic.common.widget.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltavan.school.R;

public class BackReadingDialog_ViewBinding implements Unbinder {
  private BackReadingDialog target;

  @UiThread
  public BackReadingDialog_ViewBinding(BackReadingDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BackReadingDialog_ViewBinding(BackReadingDialog target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or is not a TextView, so a layout lacking either
    // view fails at bind time.
    target.mTvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    target.mTvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'mTvSure'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BackReadingDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes any repeated unbind throw instead of clearing the fields
    // twice.
    this.target = null;

    target.mTvCancel = null;
    target.mTvSure = null;
  }
}
