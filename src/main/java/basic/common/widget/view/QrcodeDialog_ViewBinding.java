/*
 * Finds the dialog's two image views by id, assigns them to its package-visible fields, and nulls
 * them again on unbind. The one-argument constructor searches the dialog window's decor view, so
 * it only finds the views once the content layout has been set.
 */
package basic.common.widget.view;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltavan.school.R;

public class QrcodeDialog_ViewBinding implements Unbinder {
  private QrcodeDialog target;

  @UiThread
  public QrcodeDialog_ViewBinding(QrcodeDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QrcodeDialog_ViewBinding(QrcodeDialog target, View source) {
    this.target = target;

    target.mIvQrcode = Utils.findRequiredViewAsType(source, R.id.iv_qrcode, "field 'mIvQrcode'", ImageView.class);
    target.mIvDownLoad = Utils.findRequiredViewAsType(source, R.id.iv_download, "field 'mIvDownLoad'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QrcodeDialog target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvQrcode = null;
    target.mIvDownLoad = null;
  }
}
