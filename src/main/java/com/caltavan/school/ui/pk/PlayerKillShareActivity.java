/*
 * Shows a finished PK match as a shareable card and then offers a share panel. onCreate reads the
 * PKResult under "data" plus the "rightCount" and "usedTime" extras. It fills in the user's avatar
 * and name and adjusts the card for a win or a loss. After a short delay showShare opens a bottom
 * popup whose five targets each close the popup and share one URL. onDestroy clears the pending
 * delay and the popup.
 */
package com.caltavan.school.ui.pk;

import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import basic.common.base.BaseActivity;
import basic.common.util.ShareUtil;
import basic.common.util.UiUtil;
import basic.common.widget.view.CustomPopWindow;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.caltavan.school.R;
import com.caltavan.school.config.Config;
import com.caltavan.school.model.manager.UserModel;
import com.caltavan.school.model.pk.PKResult;
import com.umeng.socialize.bean.SHARE_MEDIA;

import me.jessyan.autosize.internal.CustomAdapt;

import qiu.niorgai.StatusBarCompat;

public class PlayerKillShareActivity extends BaseActivity implements CustomAdapt {

    /**
     * Created in showShare; until then it is null, which onDestroy checks.
     */
    private CustomPopWindow customPopWindow;
    private final Handler handler = new Handler();
    private PKResult pkResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Null when the extra is missing, and the result-specific part of the card is then
        // skipped.
        pkResult = (PKResult) getIntent().getSerializableExtra("data");

        setContentView(R.layout.activity_pk_share);
        StatusBarCompat.translucentStatusBar(this, true);
        setDefaultBack();
        findViewById(R.id.simpleBackOut).setOnClickListener(view -> finish());
        Glide.with(ctx).load(UserModel.getUserInfo().getHeadurl()).apply(new RequestOptions().circleCrop().error(R.mipmap.default_head))
                .into((ImageView) findViewById(R.id.headImg));
        ((TextView) findViewById(R.id.tvName)).setText(UiUtil.getUnNullVal(UserModel.getUserInfo().getUsername()));


        ((TextView) findViewById(R.id.rightCount)).setText(String.valueOf(getIntent().getIntExtra("rightCount", 0)));
        // usedTime is in seconds: 135 shows 2 in tvTime and 分15秒 in tvMinute.
        int usedTime = getIntent().getIntExtra("usedTime", 0);
        ((TextView) findViewById(R.id.tvTime)).setText(String.valueOf(usedTime / 60));
        ((TextView) findViewById(R.id.tvMinute)).setText("分" + (usedTime % 60) + "秒");


        // scoreCount shows the first score or stays empty, and tvDesc names the outcome and the
        // coin reward.
        if (pkResult != null) {
            Glide.with(ctx).load(pkResult.getQrCode()).into((ImageView) findViewById(R.id.markImg));
            ((TextView) findViewById(R.id.scoreCount)).setText(pkResult.getScore() != null && pkResult.getScore().size() > 0 ? String.valueOf(pkResult.getScore().get(0)) : "");
            ((TextView) findViewById(R.id.tvDesc)).setText("我在【学习乐园APP】实时对战PK中" + (pkResult.isVictory() ? "获得胜利" : "惜败") + "，奖励" + pkResult.getCoinValue() + "金币");


            // Only a loss changes the images; a win keeps the layout's default background and
            // title image.
            if (!pkResult.isVictory()) {
                findViewById(R.id.resultBg).setBackgroundResource(R.mipmap.pk_share_top_fail);
                ((ImageView) findViewById(R.id.pk_result_font)).setImageResource(R.mipmap.pk_fail_font);
            }
        }
        // The 400 ms delay lets the decor view attach to its window before the popup is anchored
        // to it in showShare. onDestroy drops it if the screen closes first.
        handler.postDelayed(this::showShare, 400);

    }

    private void showShare() {
        // Name and avatar URL are appended unchanged as query parameters, and this one URL is
        // shared by all five targets.
        String shareUrlPK = Config.PK_SHARE_PAGE + "?name=" + UserModel.getUserInfo().getUsername() + "&img=" + UserModel.getUserInfo().getHeadurl();
        View view = View.inflate(this, R.layout.inflate_pk_share_pop, null);
        // Each listener reads customPopWindow only when tapped, which can only happen after the
        // assignment below has run, so the field is set by then.
        view.findViewById(R.id.tv_wechat).setOnClickListener(v -> {
            customPopWindow.dissmiss();
            ShareUtil.shareUrlPK(ctx, SHARE_MEDIA.WEIXIN, null, shareUrlPK);
        });
        view.findViewById(R.id.tv_moments).setOnClickListener(v -> {
            customPopWindow.dissmiss();
            ShareUtil.shareUrlPK(ctx, SHARE_MEDIA.WEIXIN_CIRCLE, null, shareUrlPK);
        });
        view.findViewById(R.id.tv_qq).setOnClickListener(v -> {
            customPopWindow.dissmiss();
            ShareUtil.shareUrlPK(ctx, SHARE_MEDIA.QQ, null, shareUrlPK);
        });
        view.findViewById(R.id.tv_qq_space).setOnClickListener(v -> {
            customPopWindow.dissmiss();
            ShareUtil.shareUrlPK(ctx, SHARE_MEDIA.QZONE, null, shareUrlPK);
        });
        view.findViewById(R.id.tv_sina).setOnClickListener(v -> {
            customPopWindow.dissmiss();
            ShareUtil.shareUrlPK(ctx, SHARE_MEDIA.SINA, null, shareUrlPK);
        });
        customPopWindow = new CustomPopWindow.PopupWindowBuilder(this).setView(view).size(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .enableOutsideTouchableDissmiss(true).enableBackgroundDark(true).create();
        // Anchored to the decor view at the bottom, full width and wrapped height; outside taps
        // dismiss it and the background is dimmed.
        customPopWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }


    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        // Dismisses a popup that is still open so it is not left on the closing window.
        if (customPopWindow != null) {
            customPopWindow.dissmiss();
        }
        super.onDestroy();
    }

    @Override
    protected String getCustomTitle() {
        return "PK分享界面";
    }

    @Override
    protected boolean hasFragment() {
        return false;
    }

    /**
     * Together with getSizeInDp, makes AutoSize scale this screen by height against a 667 dp
     * design height.
     */
    @Override
    public boolean isBaseOnWidth() {
        return false;
    }

    @Override
    public float getSizeInDp() {
        return 667;
    }


}
