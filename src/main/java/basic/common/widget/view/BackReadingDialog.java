/*
 * Asks, in a bottom-style dialog, whether to leave reading. Cancel only closes the dialog, while
 * confirm posts a close-without-saving message on the default EventBus and then closes it. Views
 * are bound in onCreate after the layout is set. Both click targets go through onClick, which
 * hands the click body to SingleClickAspect's around advice.
 */
package basic.common.widget.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import basic.common.messageentity.MessageCode;
import basic.common.messageentity.MessageEntity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.leo.click.SingleClickAspect;

import com.caltavan.school.R;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;

public class BackReadingDialog extends Dialog implements View.OnClickListener {
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.tv_sure)
    TextView mTvSure;
    private Unbinder mUnBinder;
    private LayoutInflater inflater;

    static {
        ajc$preClinit();
    }

    private static void ajc$preClinit() {
        Factory factory;
        ajc$tjp_0 = (factory = new Factory("BackReadingDialog.java", BackReadingDialog.class))
                .makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "basic.common.widget.view.BackReadingDialog", "android.view.View",
                "view", "", "void"), 49);
    }

    public BackReadingDialog(@NonNull Context context) {
        super(context, R.style.bottom_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_back_reading);
        // Binding needs the content view already set so that tv_cancel and tv_sure can be found.
        mUnBinder = ButterKnife.bind(this);
        initAction();
    }

    private void initAction() {
        mTvCancel.setOnClickListener(this);
        mTvSure.setOnClickListener(this);
    }

    /**
     * The message is posted before dismiss, so subscribers on the default bus receive
     * CLOSE_READING_NO_SAVE even if the dialog is no longer showing. Clicks on any other id are
     * ignored.
     */
    static final void onClick_aroundBody0(BackReadingDialog dialog, View v, JoinPoint joinPoint) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                dialog.dismiss();
                break;
            case R.id.tv_sure:
                MessageEntity messageEntity = new MessageEntity();
                messageEntity.setMessageCode(MessageCode.CLOSE_READING_NO_SAVE);
                EventBus.getDefault().post(messageEntity);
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
            aspect.aroundJoinPoint(new BackReadingDialog$AjcClosure1(args).linkClosureAndJoinPoint(69648));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * T is inferred as RuntimeException and the cast is erased, so any Throwable from the aspect
     * leaves onClick unwrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
