/*
 * Binds the three views of a DictationHomeGradeDialog from its window's view tree into the
 * dialog's fields, and clears them again on unbind.
 */
package basic.common.widget.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.caltavan.school.R;

public class DictationHomeGradeDialog_ViewBinding implements Unbinder {
    private DictationHomeGradeDialog target;

    @UiThread
    public DictationHomeGradeDialog_ViewBinding(DictationHomeGradeDialog target) {
        // This constructor searches the dialog's decor view, so the dialog's content must already
        // be set or the lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DictationHomeGradeDialog_ViewBinding(DictationHomeGradeDialog target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is not of the stated type, and the
        // quoted field name appears in that error.
        target.mTvGradeGuide = Utils.findRequiredViewAsType(source, R.id.iv_grade_guide, "field 'mTvGradeGuide'", ImageView.class);
        target.mTvGrade = Utils.findRequiredViewAsType(source, R.id.iv_grade, "field 'mTvGrade'", TextView.class);
        target.mRlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'mRlRoot'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DictationHomeGradeDialog target = this.target;
        // Unbinding twice throws, because the first call clears the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvGradeGuide = null;
        target.mTvGrade = null;
        target.mRlRoot = null;
    }
}
