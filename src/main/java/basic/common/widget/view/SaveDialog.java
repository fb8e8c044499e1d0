/*
 * Confirms leaving a screen without saving. onCreate sets the layout, binds the cancel and confirm
 * text views and sends their clicks to onClick. Cancel only dismisses. Confirm posts a
 * MessageEntity with code BACK_NO_SAVE on the default EventBus and then dismisses, leaving the
 * actual exit to whatever subscribes to that code.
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

import cn.leo.click.SingleClick;

import com.caltavan.school.R;

import org.greenrobot.eventbus.EventBus;

/**
 * 保存dialog
 *
 */

public class SaveDialog extends Dialog implements View.OnClickListener{
    private Unbinder mUnBinder;
    private LayoutInflater inflater;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.tv_sure)
    TextView mTvSure;

    public SaveDialog(@NonNull Context context){
        super(context, R.style.bottom_dialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_sure_back);
        // Binding follows setContentView because the views are searched for in the window's decor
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
                // The event carries only its code, so subscribers tell it apart from other
                // MessageEntity posts by BACK_NO_SAVE alone.
                MessageEntity messageEntity=new MessageEntity();
                messageEntity.setMessageCode(MessageCode.BACK_NO_SAVE);
                EventBus.getDefault().post(messageEntity);
                dismiss();
                break;
        }
    }
}
