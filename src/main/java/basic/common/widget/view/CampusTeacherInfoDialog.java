/*
 * Shows a teacher's name and details in a content-sized dialog at the bottom of the screen, with a
 * close icon. It inflates, sizes and binds everything in the constructor, so the texts are set
 * before the dialog is shown. The close click goes through onClick. onClick packs the dialog, view
 * and join point into CampusTeacherInfoDialog$AjcClosure1 and hands it to SingleClickAspect's
 * around advice, and the closure then calls onClick_aroundBody0.
 */
package basic.common.widget.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.leo.click.SingleClickAspect;

import com.caltavan.school.R;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class CampusTeacherInfoDialog extends Dialog implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    @BindView(R.id.iv_campus_close)
    ImageView mIvClose;
    @BindView(R.id.tv_teacher_name_all)
    TextView mTvTeacherName;
    @BindView(R.id.tv_teacher_info_all)
    TextView mTvTeacherInfo;
    private Unbinder mUnBinder;

    private LayoutInflater inflater;
    private List<String> mList = new ArrayList<>();

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory;
        ajc$tjp_0 = (factory = new Factory("CampusTeacherInfoDialog.java", CampusTeacherInfoDialog.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "basic.common.widget.view.CampusTeacherInfoDialog",
                "android.view.View", "view", "", "void"), 64);
    }

    /**
     * The list must hold at least two strings: index 0 is the name and index 1 the details. Fewer
     * items throw IndexOutOfBoundsException, and a null list throws NullPointerException.
     */
    public CampusTeacherInfoDialog(@NonNull Context context, List<String> list) {
        super(context, R.style.bottom_dialog);
        this.mList = list;
        initParams(context);
    }
    private void initParams(@NonNull Context context) {
        // Uses the dialog's own themed context rather than the context argument.
        inflater = LayoutInflater.from(getContext());
        // Inflating with a null parent drops the root's XML layout params, so the size comes from
        // the window attributes set below.
        setContentView(inflater.inflate(R.layout.dialog_campus_teacher_info, null));
        Window window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        // WRAP_CONTENT in both directions lets the window fit its content, and BOTTOM gravity
        // places it at the lower edge of the screen.
        wl.width = WindowManager.LayoutParams.WRAP_CONTENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wl);
        window.setGravity(Gravity.BOTTOM);
        // Must follow setContentView so that the three bound ids can be found.
        mUnBinder = ButterKnife.bind(this);
        initAction();
    }

    private void initAction() {
        mIvClose.setOnClickListener(this);
        // Example: the list ["Name", "Info"] shows Name in the name view and Info in the info
        // view; any further items are ignored.
        mTvTeacherName.setText(mList.get(0));
        mTvTeacherInfo.setText(mList.get(1));
    }

    static final void onClick_aroundBody0(CampusTeacherInfoDialog dialog, View view, JoinPoint joinPoint) {
        // Clicks on any other id do nothing.
        if (view.getId() == R.id.iv_campus_close) {
            dialog.dismiss();
        }
    }

    // Runs the click body through SingleClickAspect
    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, view, joinPoint};
            aspect.aroundJoinPoint(new CampusTeacherInfoDialog$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * T is inferred as RuntimeException and the cast is erased, so throwables from the aspect pass
     * through unwrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
