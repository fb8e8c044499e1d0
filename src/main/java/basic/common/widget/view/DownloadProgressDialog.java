/*
 * Shows a download progress dialog with a title naming the new version, a percentage label and a
 * horizontal progress bar on a 0 to 100 scale. The views are bound in onCreate, and callers then
 * feed progress through updateProgressInfo.
 */
package basic.common.widget.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.caltavan.school.R;

public class DownloadProgressDialog  extends Dialog {

    @BindView(R.id.rl_root)
    RelativeLayout mRlRoot;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_progress)
    TextView mTvProgress;
    @BindView(R.id.progress_bar_horizon)
    ProgressBar mTvProgressBar;
    private Unbinder mUnBinder;
    private Context mContext;
    private String versionName;

    public DownloadProgressDialog(@NonNull Context context, String versionName) {
        super(context, R.style.bottom_dialog);
        mContext = context;
        this.versionName=versionName;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Content and binding wait for onCreate, which runs when the dialog is first shown.
        setContentView(R.layout.dialog_download_progress);
        mUnBinder = ButterKnife.bind(this);
        initAction();
    }

    private void initAction() {
        mTvTitle.setText("正在下载新版本"+versionName);
        mTvProgress.setText("已完成0%");
        // With a max of 100, the progress value maps straight to a percentage of the bar.
        mTvProgressBar.setMax(100);
        mTvProgressBar.setProgress(0);
    }

    /**
     * Must be called only after the dialog is created, since the views are null until onCreate
     * binds them. The bar clamps to its max, but the label shows the raw number, so 120 fills the
     * bar and reads 120%.
     */
    public void updateProgressInfo(int progress){
        mTvProgress.setText("已完成"+progress+"%");
        mTvProgressBar.setProgress(progress);
    }

}
