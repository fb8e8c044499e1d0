/*
 * Shows a full-screen, bottom-styled dialog that displays one word passed in by the caller, and
 * closes on a tap on its root layout. Closing first posts a DICTATION_TEXT_CHECK_CLOSE message on
 * the default EventBus and then dismisses, so subscribers can react to the close. Layout, window
 * sizing and binding all happen in the constructor.
 */
package basic.common.widget.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import basic.common.messageentity.MessageCode;
import basic.common.messageentity.MessageEntity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.leo.click.SingleClick;

import com.caltavan.school.R;

import org.greenrobot.eventbus.EventBus;

public class DictationTextCheckDialog  extends Dialog implements View.OnClickListener {

    @BindView(R.id.rl_root)
    RelativeLayout mRlRoot;
    @BindView(R.id.tv_check_text)
    TextView mTvCheckText;
    private final View mRoot;
    private Unbinder mUnBinder;
    private Context mContext;
    private String mWord;

    public DictationTextCheckDialog(@NonNull Context context,String word) {
        super(context, R.style.bottom_dialog);
        mRoot = View.inflate(context, R.layout.dialog_dictation_text_check, null);
        setContentView(mRoot);
        mContext = context;
        getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(params);
        // Binding must follow setContentView, since the text view is looked up in the window's
        // view tree.
        mUnBinder = ButterKnife.bind(this);
        mWord=word;
        // A null word leaves the text view empty.
        mTvCheckText.setText(mWord);
        initAction();
    }

    private void initAction() {
        mRlRoot.setOnClickListener(this);
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        // Only the root layout is registered with this listener, so the default branch does
        // nothing.
        switch (view.getId()){
            case R.id.rl_root:
                MessageEntity messageEntity = new MessageEntity();
                messageEntity.setMessageCode(MessageCode.DICTATION_TEXT_CHECK_CLOSE);
                EventBus.getDefault().post(messageEntity);
                dismiss();
                break;
            default:
                break;
        }
    }
}
