/*
 * Connects ReciteSyncFragment's annotated view fields to the inflated layout and later clears
 * them. The constructor looks up each id in source and throws if a view is missing or has the
 * wrong type. unbind sets every field and target to null, so a second call throws
 * IllegalStateException.
 */
package com.caltavan.school.ui.homepage.recite.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltavan.school.R;

public class ReciteSyncFragment_ViewBinding implements Unbinder {
  private ReciteSyncFragment target;

  @UiThread
  public ReciteSyncFragment_ViewBinding(ReciteSyncFragment target, View source) {
    this.target = target;

    target.mTvGradeType = Utils.findRequiredViewAsType(source, R.id.tv_grade_type, "field 'mTvGradeType'", TextView.class);
    target.mIvGradeUp = Utils.findRequiredViewAsType(source, R.id.iv_grade_up, "field 'mIvGradeUp'", ImageView.class);
    target.mIvGradeDown = Utils.findRequiredViewAsType(source, R.id.iv_grade_down, "field 'mIvGradeDown'", ImageView.class);
    target.mRlAll = Utils.findRequiredViewAsType(source, R.id.rl_all, "field 'mRlAll'", RelativeLayout.class);
    target.mRlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'mRlTop'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReciteSyncFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so any later unbind fails at the null check instead of
    // running again.
    this.target = null;

    target.mTvGradeType = null;
    target.mIvGradeUp = null;
    target.mIvGradeDown = null;
    target.mRlAll = null;
    target.mRlTop = null;
  }
}
