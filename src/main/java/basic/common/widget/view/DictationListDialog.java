/*
 * Shows a full-screen, bottom-styled dialog with a dictation list title and a progress badge, and
 * closes it on a tap on the root layout. Closing posts a DICTATION_LIST_CLOSE message on the
 * default EventBus before dismissing, so subscribers learn of the close. The layout is inflated
 * and bound in the constructor, so the title and badge are fixed at construction.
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

public class DictationListDialog extends Dialog implements View.OnClickListener {

    @BindView(R.id.rl_root)
    RelativeLayout mRlRoot;
    @BindView(R.id.iv_dictation_list)
    TextView mTvDictationList;
    @BindView(R.id.iv_dictation_progress)
    TextView mTvDictationProgress;
    private final View mRoot;
    private Unbinder mUnBinder;
    private Context mContext;
    private String mTitle;
    private int mProgress;

    public DictationListDialog(@NonNull Context context, String title, int progress) {
        super(context, R.style.bottom_dialog);
        // The content is set before ButterKnife.bind below, because binding looks the views up in
        // the window's decor view.
        mRoot = View.inflate(context, R.layout.dialog_dictation_list, null);
        setContentView(mRoot);
        mContext = context;
        getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(params);
        mUnBinder = ButterKnife.bind(this);
        mTitle=title;
        mProgress=progress;
        mTvDictationList.setText(mTitle);
        // The progress value picks the badge. 0 hides it. 1 to 99 shows the shape_2993ff_3
        // background with the completion text and the percentage, so 40 gives "40%". 100 or more
        // shows the shape_86d000 background and the finished label. Negative values also take the
        // percentage branch.
        if(0==mProgress){
            mTvDictationProgress.setVisibility(View.GONE);
        }else{
            mTvDictationProgress.setVisibility(View.VISIBLE);
            if(mProgress<100){
                mTvDictationProgress.setBackground(mContext.getResources().getDrawable(R.drawable.shape_2993ff_3));
                mTvDictationProgress.setText("完成"+mProgress+"%");
            }else{
                mTvDictationProgress.setBackground(mContext.getResources().getDrawable(R.drawable.shape_86d000));
                mTvDictationProgress.setText("已完成");
            }
        }
        initAction();
    }

    private void initAction() {
        // The root layout fills the window, so a tap anywhere on it reaches onClick.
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
                messageEntity.setMessageCode(MessageCode.DICTATION_LIST_CLOSE);
                EventBus.getDefault().post(messageEntity);
                dismiss();
                break;
            default:
                break;
        }
    }
}
