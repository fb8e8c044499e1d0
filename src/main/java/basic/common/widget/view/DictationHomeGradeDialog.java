/*
 * The constructor inflates the layout, pins the window to the bottom and stretches it to full
 * width and height, then binds the views and sets the grade text. Clicks on the root arrive
 * through onClick, which carries the SingleClick annotation.
 */
package basic.common.widget.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.leo.click.SingleClick;

import com.caltavan.school.R;

/**
 * Full-screen bottom dialog that shows the dictation grade over a guide picture. Tapping the root
 * dismisses it.
 */
public class DictationHomeGradeDialog extends Dialog implements View.OnClickListener {

    @BindView(R.id.iv_grade_guide)
    ImageView mTvGradeGuide;
    @BindView(R.id.iv_grade)
    TextView mTvGrade;
    @BindView(R.id.rl_root)
    RelativeLayout mRlRoot;
    private Unbinder mUnBinder;

    public DictationHomeGradeDialog(@NonNull Context context, String grade) {
        super(context, R.style.bottom_dialog);
        setContentView(View.inflate(context, R.layout.dialog_dictation_home_grade, null));
        getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        // setAttributes is what applies the new gravity-bound size to the window; changing the
        // params alone is not enough.
        getWindow().setAttributes(params);
        // Binding must follow setContentView, because ButterKnife looks the views up in the
        // dialog's content, and mTvGrade is used right after.
        mUnBinder = ButterKnife.bind(this);
        mTvGrade.setText(grade);
        mRlRoot.setOnClickListener(this);
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        // Ids other than rl_root fall to default and do nothing.
        switch (view.getId()) {
            case R.id.rl_root:
                dismiss();
                break;
            default:
                break;
        }
    }
}
