/*
 * Asks the user to confirm re-recording audio. onCreate sets the layout, binds the cancel and
 * confirm text views and sends their clicks to onClick. Cancel only dismisses. Confirm posts a
 * MessageEntity tagged REMAKE_AUDIO on the default EventBus and then dismisses, so the actual
 * re-recording is done by whatever subscriber handles that code.
 */
package basic.common.widget.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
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

/**
 * 重新录制音频
 */

public class RemakeAudioDialog extends BaseDialog implements View.OnClickListener{
    private Unbinder mUnBinder;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.tv_sure)
    TextView mTvSure;

    /**
     * The theme comes from the caller and is passed straight to BaseDialog.
     */
    public RemakeAudioDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_remake_audio);
        // Must follow setContentView, since the binding looks the views up in the window's decor
        // view.
        mUnBinder = ButterKnife.bind(this);
        initAction();
    }

    private void initAction() {
        mTvCancel.setOnClickListener(this);
        mTvSure.setOnClickListener(this);
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_sure:
                MessageEntity messageEntity=new MessageEntity();
                messageEntity.setMessageCode(MessageCode.REMAKE_AUDIO);
                EventBus.getDefault().post(messageEntity);
                dismiss();
                break;
        }
    }
}
