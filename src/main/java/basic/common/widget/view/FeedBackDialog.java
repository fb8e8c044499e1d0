/*
 * Shows a feedback contact dialog that lists the phone and email from a FeedbackBean on two lines,
 * and dismisses when the confirm text is tapped. The bean is kept from the constructor and read in
 * onCreate, after the views are bound.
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

import cn.leo.click.SingleClick;

import com.caltavan.school.R;
import com.caltavan.school.model.mine.FeedbackBean;

public class FeedBackDialog extends Dialog implements View.OnClickListener {

    @BindView(R.id.tv_sure)
    TextView mTvSure;
    @BindView(R.id.tv_contact_way)
    TextView mTvContactWay;
    private FeedbackBean mFeedbackBean;

    public FeedBackDialog(@NonNull Context context, FeedbackBean feedbackBean) {
        super(context, R.style.bottom_dialog);
        mFeedbackBean=feedbackBean;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_feedback);
        ButterKnife.bind(this);
        initAction();
        // initData runs after bind because it writes to the bound contact text view.
        initData();
    }

    private void initData() {
        // The bean must be non-null by the time the dialog is created.
        String email=mFeedbackBean.getEmail();
        String phone=mFeedbackBean.getPhone();
        mTvContactWay.setText(phone+"\n"+email);
    }

    private void initAction() {
        mTvSure.setOnClickListener(this);
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        // Only the confirm text is registered with this listener.
        switch (view.getId()){
            case R.id.tv_sure:
                dismiss();
                break;
            default:
                break;
        }
    }
}
