/*
 * Shows a QR code image in a bottom-styled dialog and lets the user save it to the device. The
 * constructor only stores the image string. onCreate sets the layout, binds the two image views
 * through ButterKnife and calls initAction, which wires the clicks and loads the formatted URL
 * into the image view with a loading placeholder. Tapping the image closes the dialog. Tapping the
 * download icon hands the same formatted URL to DownloadHelper, which writes into the public
 * Downloads folder; on success the dialog asks the media scanner to index the saved file.
 */
package basic.common.widget.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import basic.common.http.download.DownloadHelper;
import basic.common.http.download.DownloadListener;
import basic.common.util.GlideImgManager;
import basic.common.util.ImageUrlUtil;
import basic.common.util.ToastUtil;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.leo.click.SingleClick;

import com.caltavan.school.R;

import java.io.File;

/**
 * 二维码对话框
 *
 */

public class QrcodeDialog extends Dialog implements View.OnClickListener{
    /**
     * Holds the binding created in onCreate; calling its unbind nulls both image view fields.
     */
    private Unbinder mUnBinder;
    private LayoutInflater inflater;
    @BindView(R.id.iv_qrcode)
    ImageView mIvQrcode;
    @BindView(R.id.iv_download)
    ImageView mIvDownLoad;

    private String mWxqrcode;
    private ClearCourseListener clearCourseListener;//清空课程监听

    public interface ClearCourseListener{
        void clearCourse();
    }

    public void setClearCourseListener(ClearCourseListener clearCourseListener){
        this.clearCourseListener = clearCourseListener;
    }

    /**
     * The same string, after formatPictureUrl, is both shown as the image and downloaded on save.
     */
    public QrcodeDialog(@NonNull Context context, String wxqrcode){
        super(context, R.style.bottom_dialog);
        mWxqrcode = wxqrcode;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_qrcode);
        // Binding has to follow setContentView because the views are searched for in the window's
        // decor view.
        mUnBinder = ButterKnife.bind(this);
        initAction();
    }

    private void initAction() {
        mIvQrcode.setOnClickListener(this);
        mIvDownLoad.setOnClickListener(this);
        GlideImgManager.getInstance().showImg(getContext(),mIvQrcode, ImageUrlUtil.formatPictureUrl(mWxqrcode),R.mipmap.icon_qrcode_loading,R.mipmap.icon_qrcode_loading);
    }


    private void downLoad() {
        DownloadHelper downloadUtil = new DownloadHelper(new DownloadListener() {

            @Override
            public void onStartDownload() {

            }

            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onFinishDownload(File file) {
                ToastUtil.show("保存成功");

                // The scan broadcast lets gallery apps list the newly written file.
                getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                        Uri.fromFile(new File(file.getPath()))));

            }

            @Override
            public void onFail(Throwable ex) {
                ToastUtil.show("保存失败");
            }
        });
        // The file name is fixed, so every save targets the same path in the public Downloads
        // folder.
        downloadUtil.downloadFile(ImageUrlUtil.formatPictureUrl(mWxqrcode),Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + File.separator
                , "sample_qrcode.jpg");
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        // Any other view id matches no case and is ignored.
        switch (view.getId()){
            case R.id.iv_qrcode:
                dismiss();
                break;
            case R.id.iv_download:
                downLoad();
                break;
        }
    }
}
