/*
 * Fills the dialog's four TextView fields from a view hierarchy and sets them back to null on
 * unbind. The one-argument constructor searches the dialog window's decor view.
 */
package basic.common.widget.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltavan.school.R;

public class MapSelectDialog_ViewBinding implements Unbinder {
  private MapSelectDialog target;

  @UiThread
  public MapSelectDialog_ViewBinding(MapSelectDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapSelectDialog_ViewBinding(MapSelectDialog target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view is not a TextView, so the layout must
    // contain all four ids.
    target.mTvGD = Utils.findRequiredViewAsType(source, R.id.tv_gaode, "field 'mTvGD'", TextView.class);
    target.mTvBD = Utils.findRequiredViewAsType(source, R.id.tv_baidu, "field 'mTvBD'", TextView.class);
    target.mTvTencent = Utils.findRequiredViewAsType(source, R.id.tv_tencent, "field 'mTvTencent'", TextView.class);
    target.mTvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MapSelectDialog target = this.target;
    // Because target is set to null on the first call, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvGD = null;
    target.mTvBD = null;
    target.mTvTencent = null;
    target.mTvCancel = null;
  }
}
