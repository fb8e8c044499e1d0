/*
 * Shows a bottom sheet of share targets for a recitation result. The constructor stores the
 * lesson, task, title, accuracy and image values, then sets the content view, makes the window
 * full width and 167 dp high at the bottom, and hooks up the five share buttons. initAction also
 * builds the share link from the current user id and the lesson and task ids. Each button passes
 * the same title, accuracy, link and image to ShareUtil.shareReciteUrl; only the SHARE_MEDIA
 * platform differs between them.
 */
package basic.common.widget.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import basic.common.util.ShareUtil;
import basic.common.widget.view.jdaddressselector.utils.Dev;

import cn.leo.click.SingleClick;

import com.caltavan.school.R;
import com.caltavan.school.model.manager.UserModel;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 背诵分享
 */

public class ReciteShareDialog extends Dialog implements View.OnClickListener{
    private LayoutInflater inflater;
    /**
     * Every share call casts this to Activity, so the dialog must be built with an Activity
     * context or a click throws ClassCastException.
     */
    private Context mContext;
    private String mLessonId;   //绘本id
    private String mTaskId;     //任务id
    private String lessonName;  //绘本名称
    private String correctRate; //正确率
    private String mSmallImagePath;
    private String mUserName;   //用户名   TODO 没有用到

    private SelfCommonShareDialog mSelfCommonShareDialog;
    private String shareUrl;        //路由地址
    public ReciteShareDialog(@NonNull Context context, String lessonId, String taskId, String lessonName ,String correctRate ,String smallImagePath, String userName){
        super(context, R.style.bottom_dialog);
        mContext = context;
        mLessonId = lessonId;
        mTaskId = taskId;
        this.lessonName = lessonName;
        this.correctRate = correctRate;
        mSmallImagePath = smallImagePath;
        mUserName = userName;
        // Layout, sizing and listeners are set up in the constructor rather than in onCreate, so
        // they are ready as soon as the object exists.
        initParams(context);
    }

    private void initParams(@NonNull Context context) {
        inflater = LayoutInflater.from(getContext());
        setContentView(inflater.inflate(R.layout.inflate_recite_share_pop, null));
        //弹框边框到屏幕边框
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        //dp转px
        params.height = Dev.dp2px(context, 167.0F);
        window.setAttributes(params);
        //弹出效果
        window.setGravity(Gravity.BOTTOM);
        initAction();
    }


    private void initAction() {
        findViewById(R.id.tv_wechat).setOnClickListener(this);
        findViewById(R.id.tv_moments).setOnClickListener(this);
        findViewById(R.id.tv_qq).setOnClickListener(this);
        findViewById(R.id.tv_qq_space).setOnClickListener(this);
        findViewById(R.id.tv_sina).setOnClickListener(this);
        // The user id is read once, when the dialog is built, so the link refers to the user
        // logged in at that moment; the three ids are joined into the query string exactly as
        // given.
        shareUrl = "http://r.share.example/dfh5/recite/index.html?userid=" + UserModel.getUserId() + "&lessonid=" + mLessonId + "&taskid=" + mTaskId;
    }

    @SingleClick
    @Override
    public void onClick(View view) {
        // Views other than the five share buttons match no case and do nothing.
        switch (view.getId()) {
            case R.id.tv_wechat:
                ShareUtil.shareReciteUrl(((Activity) mContext), lessonName, correctRate, SHARE_MEDIA.WEIXIN, null, shareUrl, mSmallImagePath);
                break;
            case R.id.tv_moments:
                ShareUtil.shareReciteUrl(((Activity) mContext), lessonName, correctRate, SHARE_MEDIA.WEIXIN_CIRCLE, null, shareUrl, mSmallImagePath);
                break;
            case R.id.tv_qq:
                ShareUtil.shareReciteUrl(((Activity) mContext), lessonName, correctRate, SHARE_MEDIA.QQ, null, shareUrl, mSmallImagePath);
                break;
            case R.id.tv_qq_space:
                ShareUtil.shareReciteUrl(((Activity) mContext), lessonName, correctRate, SHARE_MEDIA.QZONE, null, shareUrl, mSmallImagePath);
                break;
            case R.id.tv_sina:
                ShareUtil.shareReciteUrl(((Activity) mContext), lessonName, correctRate, SHARE_MEDIA.SINA, null, shareUrl, mSmallImagePath);
                break;
        }
    }
}
