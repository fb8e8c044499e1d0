/*
 * Shows a bottom-style dialog from the dialog_add_error layout, whose single confirm view closes
 * it. Views are bound in onCreate after the layout is set. The confirm click goes through
 * SingleClickAspect's around advice before onClick_aroundBody0 dismisses the dialog.
 */
package basic.common.widget.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.leo.click.SingleClickAspect;

import com.caltavan.school.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class AddErrorDialog extends Dialog implements View.OnClickListener {
    /**
     * Prepared once in the static initializer and reused for each join point built in onClick.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    @BindView(R.id.tv_sure)
    TextView mTvSure;
    private Unbinder mUnBinder;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory;
        ajc$tjp_0 = (factory = new Factory("AddErrorDialog.java", AddErrorDialog.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "basic.common.widget.view.AddErrorDialog", "android.view.View",
                "view", "", "void"), 40);
    }

    public AddErrorDialog(@NonNull Context context) {
        super(context, R.style.bottom_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_add_error);
        // Must follow setContentView, because binding looks up tv_sure in the content just set and
        // throws if it is absent.
        mUnBinder = ButterKnife.bind(this);
        // Runs after binding because it needs mTvSure to be filled.
        initAction();
    }

    private void initAction() {
        mTvSure.setOnClickListener(this);
    }

    static final void onClick_aroundBody0(AddErrorDialog dialog, View view, JoinPoint joinPoint) {
        // Only tv_sure is handled; a click on any other view id falls through and has no effect.
        switch (view.getId()) {
            case R.id.tv_sure:
                dialog.dismiss();
                break;
        }
    }

    // Runs the click body through SingleClickAspect
    @Override
    public void onClick(View view) {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, view);
            SingleClickAspect aspect = SingleClickAspect.aspectOf();
            Object[] args = {this, view, joinPoint};
            aspect.aroundJoinPoint(new AddErrorDialog$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * T is inferred as RuntimeException and the cast is erased, so checked throwables from the
     * aspect reach the caller unwrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
