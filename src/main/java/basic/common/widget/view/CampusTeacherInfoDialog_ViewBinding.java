/*
 * Connects and releases CampusTeacherInfoDialog's close icon and its two text views for
 * ButterKnife. It searches under the window's decor view unless a root view is given.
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

public class CampusTeacherInfoDialog_ViewBinding implements Unbinder {
  private CampusTeacherInfoDialog target;

  @UiThread
  public CampusTeacherInfoDialog_ViewBinding(CampusTeacherInfoDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CampusTeacherInfoDialog_ViewBinding(CampusTeacherInfoDialog target, View source) {
    this.target = target;

    // Each lookup throws when its id is missing or belongs to another view type, naming the field.
    // A layout change that breaks this makes the dialog's constructor fail.
    target.mIvClose = Utils.findRequiredViewAsType(source, R.id.iv_campus_close, "field 'mIvClose'", ImageView.class);
    target.mTvTeacherName = Utils.findRequiredViewAsType(source, R.id.tv_teacher_name_all, "field 'mTvTeacherName'", TextView.class);
    target.mTvTeacherInfo = Utils.findRequiredViewAsType(source, R.id.tv_teacher_info_all, "field 'mTvTeacherInfo'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CampusTeacherInfoDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated call throws.
    this.target = null;

    target.mIvClose = null;
    target.mTvTeacherName = null;
    target.mTvTeacherInfo = null;
  }
}
