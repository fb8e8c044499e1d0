/*
 * Fills and clears AddErrorDialog's bound view field for ButterKnife. It looks the view up under
 * the dialog window's decor view unless another root view is passed in.
 */
package basic.common.widget.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltavan.school.R;

public class AddErrorDialog_ViewBinding implements Unbinder {
  private AddErrorDialog target;

  @UiThread
  public AddErrorDialog_ViewBinding(AddErrorDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddErrorDialog_ViewBinding(AddErrorDialog target, View source) {
    this.target = target;

    // Throws when tv_sure is missing or is not a TextView, naming the field in the message.
    target.mTvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'mTvSure'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddErrorDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the field, so a second unbind call hits the check above and
    // throws.
    this.target = null;

    target.mTvSure = null;
  }
}
