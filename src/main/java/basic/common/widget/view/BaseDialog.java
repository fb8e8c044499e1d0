/*
 * A dialog base that also acts as a BaseView. It shows and hides a second, lazily built loading
 * dialog that spins an image.
 */
package basic.common.widget.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;

import basic.common.base.BaseView;

import com.caltavan.school.R;

import io.reactivex.disposables.Disposable;

public class BaseDialog extends Dialog implements BaseView {
    private Context context;
    private Dialog loadingView;

    public BaseDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    @Override
    public void composite(Disposable disposable) {

    }

    @Override
    public void showLoading( boolean cancelable,
                            String failMsgContent) {
        // Built once and then reused, so the rotation starts only here, at creation. Neither
        // argument changes the result, since the loading dialog is always set non-cancelable.
        if (loadingView == null) {
            View viewDialog = View.inflate(context, R.layout.loading_view, null);

            Animation ra = AnimationUtils.loadAnimation(context, R.anim.rotate_anim);
            // Linear interpolation keeps the rotation at an even speed.
            ra.setInterpolator(new LinearInterpolator());
            View loading_img = viewDialog.findViewById(R.id.img);
            loading_img.startAnimation(ra);
            loadingView = new Dialog(context, R.style.dialogLoading);
            loadingView.setContentView(viewDialog);
            loadingView.setCancelable(false);
        }
        loadingView.show();
    }

    @Override
    public void dismissLoading( boolean alreadyCompleted) {
        // Dismisses only when the loading dialog exists and is showing, so a call before
        // showLoading, or a second call, does nothing; alreadyCompleted is not consulted.
        if (loadingView != null && loadingView.isShowing()) {
            loadingView.dismiss();
        }
    }

}
