/*
 * Confirms clearing a course in a bottom-style dialog. The close icon only dismisses it, while the
 * confirm text calls the registered ClearCourseListener, if any, and then dismisses it. Views are
 * bound in onCreate after the layout is set. Clicks pass through SingleClickAspect's around advice
 * with a join point built from a static part prepared at class load.
 */
package basic.common.widget.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.leo.click.SingleClickAspect;

import com.caltavan.school.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ClearCourseDialog extends Dialog implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    @BindView(R.id.tv_sure)
    TextView mTvSure;
    @BindView(R.id.iv_close)
    ImageView mIvClose;
    /**
     * Optional, and may be set at any time before the confirm tap; a later call replaces the
     * earlier listener.
     */
    private ClearCourseListener clearCourseListener;
    public void setClearCourseListener(ClearCourseListener clearCourseListener) {
        this.clearCourseListener = clearCourseListener;
    }
    private Unbinder mUnBinder;
    private LayoutInflater inflater;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory;
        ajc$tjp_0 = (factory = new Factory("ClearCourseDialog.java", ClearCourseDialog.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "basic.common.widget.view.ClearCourseDialog", "android.view.View",
                "view", "", "void"), 56);
    }

    public ClearCourseDialog(@NonNull Context context) {
        super(context, R.style.bottom_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_clear_course);
        // Needs the content view set first so that iv_close and tv_sure can be found.
        mUnBinder = ButterKnife.bind(this);
        initAction();
    }

    private void initAction() {
        mIvClose.setOnClickListener(this);
        mTvSure.setOnClickListener(this);
    }

    static final void onClick_aroundBody0(ClearCourseDialog dialog, View v, JoinPoint joinPoint) {
        switch (v.getId()) {
            case R.id.iv_close:
                dialog.dismiss();
                break;
            case R.id.tv_sure:
                // The listener runs before dismiss. With no listener set, the tap only closes the
                // dialog.
                if (null != dialog.clearCourseListener)
                    dialog.clearCourseListener.clearCourse();
                dialog.dismiss();
                break;
        }
    }

    // Runs the click body through SingleClickAspect
    @Override
    public void onClick(View v) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, v, joinPoint};
            aspect.aroundJoinPoint(new ClearCourseDialog$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * T is inferred as RuntimeException and the cast is erased, so the aspect's throwables reach
     * the caller unwrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Implemented by the caller to do the clearing once the user confirms.
     */
    public interface ClearCourseListener {
        void clearCourse();
    }
}
