/*
 * Assigns the dialog's cancel and confirm text views from its view tree and clears both fields on
 * unbind. The single-argument constructor searches the dialog window's decor view, so the layout
 * must already be set.
 */
package basic.common.widget.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltavan.school.R;

public class SaveDialog_ViewBinding implements Unbinder {
  private SaveDialog target;

  @UiThread
  public SaveDialog_ViewBinding(SaveDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SaveDialog_ViewBinding(SaveDialog target, View source) {
    this.target = target;

    target.mTvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    target.mTvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'mTvSure'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SaveDialog target = this.target;
    // Rejects a second unbind, since target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCancel = null;
    target.mTvSure = null;
  }
}
