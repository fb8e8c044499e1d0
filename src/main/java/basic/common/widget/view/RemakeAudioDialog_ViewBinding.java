/*
 * Finds the cancel and confirm text views in the dialog's view tree, assigns them to its fields,
 * and nulls them on unbind. The one-argument form searches the window's decor view, so it only
 * succeeds once the content layout has been set.
 */
package basic.common.widget.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltavan.school.R;

public class RemakeAudioDialog_ViewBinding implements Unbinder {
  private RemakeAudioDialog target;

  @UiThread
  public RemakeAudioDialog_ViewBinding(RemakeAudioDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RemakeAudioDialog_ViewBinding(RemakeAudioDialog target, View source) {
    this.target = target;

    target.mTvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    target.mTvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'mTvSure'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RemakeAudioDialog target = this.target;
    // A repeated unbind throws, because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCancel = null;
    target.mTvSure = null;
  }
}
