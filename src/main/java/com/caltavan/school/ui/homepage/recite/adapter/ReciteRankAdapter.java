/*
 * Binds leaderboard entries into rows with a name, level, completed count, total score, avatar and
 * rank marker. Text fields are written only when their checks pass, so a recycled row otherwise
 * keeps its earlier text. No child click is registered, so these rows report no taps on their
 * parts through the adapter.
 */
package com.caltavan.school.ui.homepage.recite.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import basic.common.util.GlideImgManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltavan.school.R;
import com.caltavan.school.ui.homepage.recite.bean.ReciteRankBean;

public class ReciteRankAdapter extends BaseQuickAdapter<ReciteRankBean.RankingBean, BaseViewHolder> {
    public ReciteRankAdapter() {
        super(R.layout.recite_recycler_item_rank);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReciteRankBean.RankingBean item) {
        if (item != null) {
            String userName = item.getUserName();
            if (!TextUtils.isEmpty(userName)) {
                helper.setText(R.id.tv_name, userName);
            }
            String level = item.getLevel();
            if (!TextUtils.isEmpty(level)) {
                helper.setText(R.id.tv_grade, level + "级");
            }
            int hasRecite = item.getHasRecite();
            // The completed count and the total score are written only when level is non-empty,
            // the same check that guards the level text.
            if (!TextUtils.isEmpty(level)) {
                helper.setText(R.id.tv_complete, "完成" + hasRecite + "首");
            }
            // The cast truncates toward zero, so a value of 87.9 shows as 87.
            int value = (int) item.getValue();
            if (!TextUtils.isEmpty(level)) {
                helper.setText(R.id.tv_total, "总分" + value);
            }
            String headImage = item.getHeadImage();
            ImageView ivPortrait = helper.getView(R.id.iv_portrait);
            // With an empty URL no load starts and the view keeps whatever image it already had.
            if (!TextUtils.isEmpty(headImage)) {
                GlideImgManager.getInstance().showImg(mContext, ivPortrait, headImage, R.mipmap.icon_caltavan, R.mipmap.icon_caltavan);
            }

            int ranking = item.getRanking();

            // Ranks 1 to 3 get a medal image with the number hidden, and ranks above 3 show the
            // number; a rank of 0 or below changes neither view.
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
        }
    }
}
