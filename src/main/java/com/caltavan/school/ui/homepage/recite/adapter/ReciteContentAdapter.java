/*
 * Binds ranking entries into rows showing the user name, an accuracy percentage, an avatar, the
 * like state and count, and a rank marker. Each field is written only when its value passes a
 * check, so a recycled row keeps the earlier value for any field that fails. The like area is
 * registered as a child click, so taps on it go to whoever listens for child clicks on this
 * adapter rather than being handled here.
 */
package com.caltavan.school.ui.homepage.recite.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import basic.common.util.GlideImgManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltavan.school.R;
import com.caltavan.school.ui.homepage.recite.bean.ReciteRankBean;

public class ReciteContentAdapter extends BaseQuickAdapter<ReciteRankBean.RankingBean, BaseViewHolder> {
    public ReciteContentAdapter() {
        super(R.layout.recite_recycler_item_content);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReciteRankBean.RankingBean item) {
        if (item != null) {
            String userName = item.getUserName();
            if (!TextUtils.isEmpty(userName)) {
                helper.setText(R.id.tv_name, userName);
            }
            // A negative value leaves the accuracy text untouched; a non-negative one prints as a
            // percentage, so 0.5 shows as 50.00%.
            double value = item.getValue();
            if (value >= 0) {
                helper.setText(R.id.tv_accuracy_rate, String.format("%.2f", Math.abs(value) * 100) + "%");
            }
            String headImage = item.getHeadImage();
            ImageView ivPortrait = helper.getView(R.id.iv_portrait);
            if (!TextUtils.isEmpty(headImage)) {
                GlideImgManager.getInstance().showImg(mContext, ivPortrait, headImage);
            }

            // The liked state switches both the icon and the colour of the count text.
            if (item.isZan()){
                helper.setBackgroundRes(R.id.iv_zan,R.mipmap.recite_zan);
                helper.setTextColor(R.id.tv_zan_count,mContext.getResources().getColor(R.color.red_FF5C4C));
            }else {
                helper.setBackgroundRes(R.id.iv_zan,R.mipmap.recite_zan_is_not);
                helper.setTextColor(R.id.tv_zan_count,mContext.getResources().getColor(R.color.color_C1C1C1));
            }

            int zanCount = item.getZanCount();
            // Counts below 10000 print in full. Larger counts print in units of 10000 with one
            // truncated decimal and a w suffix: 12345 gives 1 and (12345 - 10000) / 1000 = 2,
            // shown as 1.2w. A negative count sets no text.
            if (zanCount >= 0 && zanCount < 10000) {
                helper.setText(R.id.tv_zan_count, zanCount + "");
            } else if (zanCount >= 10000) {
                int tenThousands = zanCount / 10000;

                helper.setText(R.id.tv_zan_count, tenThousands + "." + (zanCount - (tenThousands * 10000)) / 1000 + "w");
            }
            int ranking = item.getRanking();

            // Ranks 1 to 3 show a medal image and hide the number, and ranks above 3 show the
            // number instead. A rank of 0 or below changes neither view.
            if (ranking==1){
                helper.setVisible(R.id.iv_rank,true);
                helper.setVisible(R.id.tv_rank,false);
                helper.setBackgroundRes(R.id.iv_rank, R.mipmap.recite_content_rank_first);
            }else if (ranking==2){
                helper.setVisible(R.id.iv_rank,true);
                helper.setVisible(R.id.tv_rank,false);
                helper.setBackgroundRes(R.id.iv_rank, R.mipmap.recite_content_rank_second);
            }else if (ranking==3){
                helper.setVisible(R.id.iv_rank,true);
                helper.setVisible(R.id.tv_rank,false);
                helper.setBackgroundRes(R.id.iv_rank, R.mipmap.recite_content_rank_third);
            }else if(ranking>3){
                helper.setVisible(R.id.iv_rank,false);
                helper.setVisible(R.id.tv_rank,true);
                helper.setText(R.id.tv_rank,ranking+"");
            }
            helper.addOnClickListener(R.id.rl_zan);

        }
    }
}
