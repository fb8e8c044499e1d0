/*
 * Finds the five annotated views of DcitationSyncFragment in the inflated layout and assigns them
 * to its fields. The unbind method clears those fields again and detaches from the fragment.
 */
package com.caltavan.school.ui.homepage.dictation;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltavan.school.R;

public class DcitationSyncFragment_ViewBinding implements Unbinder {
  private DcitationSyncFragment target;

  @UiThread
  public DcitationSyncFragment_ViewBinding(DcitationSyncFragment target, View source) {
    this.target = target;

    // A missing view id or a view of another type fails here, at bind time, naming the field in
    // the message.
    target.mTvGradeType = Utils.findRequiredViewAsType(source, R.id.tv_grade_type, "field 'mTvGradeType'", TextView.class);
    target.mIvGradeUp = Utils.findRequiredViewAsType(source, R.id.iv_grade_up, "field 'mIvGradeUp'", ImageView.class);
    target.mIvGradeDown = Utils.findRequiredViewAsType(source, R.id.iv_grade_down, "field 'mIvGradeDown'", ImageView.class);
    target.mRlAll = Utils.findRequiredViewAsType(source, R.id.rl_all, "field 'mRlAll'", RelativeLayout.class);
    target.mRlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'mRlTop'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DcitationSyncFragment target = this.target;
    // A second unbind call fails fast, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvGradeType = null;
    target.mIvGradeUp = null;
    target.mIvGradeDown = null;
    target.mRlAll = null;
    target.mRlTop = null;
  }
}
