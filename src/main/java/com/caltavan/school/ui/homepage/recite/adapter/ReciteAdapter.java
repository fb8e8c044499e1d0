/*
 * Binds lesson recite entries into a list with three layouts, one per item type: type 1 is a unit
 * header, and types 2 and 3 are lesson rows. The two lesson-row types share the same title, count,
 * accuracy and free-badge binding and differ only in their placeholder image. The type each bean
 * reports picks the layout registered in the constructor, and convert then fills that layout.
 * Lesson rows pass taps on their root frame to the one listener stored by setOnItemClickListener.
 * That listener must be set before a row is tapped, because the click handler calls it directly.
 */
package com.caltavan.school.ui.homepage.recite.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import basic.common.util.GlideImgManager;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltavan.school.R;
import com.caltavan.school.ui.homepage.recite.bean.ClassInOrOutBean;

import java.util.ArrayList;

public class ReciteAdapter extends BaseMultiItemQuickAdapter<ClassInOrOutBean.LessonRecitesBean, BaseViewHolder> {


    /**
     * Read only when a lesson row is clicked, not when it is bound, so a later
     * setOnItemClickListener call also redirects taps on rows that are already bound.
     */
    OnItemClickListener onItemClickListener;

    public ReciteAdapter() {
        // The list starts empty and is filled later through the base adapter.
        super(new ArrayList<ClassInOrOutBean.LessonRecitesBean>());
        // Each type number must match the item type the beans report; a bean whose type has no
        // layout here also has no branch in convert.
        addItemType(1, R.layout.recite_recycler_item_recite_select_top);
        addItemType(2, R.layout.recite_recycler_item_recite_select_middle);
        addItemType(3, R.layout.recite_recycler_item_recite_select_bottom);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ClassInOrOutBean.LessonRecitesBean item) {
        if (helper.getItemViewType() == 1) {
            helper.setText(R.id.tv_unit, item.getCaption());
            // Whether lessons follow decides which of two top backgrounds the header gets.
            if (item.isHasLessons()){
                helper.setBackgroundRes(R.id.iv_background, R.mipmap.recite_content_list_top);
            }else {
                helper.setBackgroundRes(R.id.iv_background, R.mipmap.recite_content_list_top_round);
            }
        } else if (helper.getItemViewType() == 2) {
            double correctRate = item.getCorrectRate();

            helper.setText(R.id.tv_title, item.getMyIndex() + ". " + item.getCaption());
            helper.setText(R.id.tv_count, item.getRecitedCount() + " 人背出");
            // The rate is a fraction, so 0.8567 shows as 85.67%; Math.abs drops any sign before
            // formatting.
            helper.setText(R.id.tv_accuracy_rate, String.format("%.2f", Math.abs(correctRate) * 100) + "%");
            // Only a strictly positive rate shows the rate block. A rate of exactly 0, or a
            // negative one, shows the no-data view instead.
            if (correctRate > 0) {
                helper.setVisible(R.id.rl_accuracy_rate, true);
                helper.setVisible(R.id.cv_no_data, false);
            } else {
                helper.setVisible(R.id.rl_accuracy_rate, false);
                helper.setVisible(R.id.cv_no_data, true);
            }
            if (item.isFree()) {
                helper.setVisible(R.id.tv_free, true);
            } else {
                helper.setVisible(R.id.tv_free, false);
            }
            ImageView imageView = helper.getView(R.id.iv_head);
            // The same default image serves as placeholder while loading and on failure.
            GlideImgManager.getInstance().showImg(mContext, imageView, item.getSmallImagePath(),
                    R.mipmap.icon_reading_list_defult_bg, R.mipmap.icon_reading_list_defult_bg);

            FrameLayout flRoot = helper.getView(R.id.fl_root);
            // A new listener is attached on every bind, so a recycled view always reports the item
            // it now shows, captured through the final parameter.
            flRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    onItemClickListener.onItemClick(item);
                }
            });
        } else if (helper.getItemViewType() == 3) {
            // This branch repeats the type 2 binding with a different placeholder image, so any
            // change to how lesson rows look has to be made in both branches.
            double correctRate = item.getCorrectRate();
            helper.setText(R.id.tv_title, item.getMyIndex() + ". " + item.getCaption());
            helper.setText(R.id.tv_count, item.getRecitedCount() + " 人背出");
            helper.setText(R.id.tv_accuracy_rate, String.format("%.2f", Math.abs(correctRate) * 100) + "%");
            if (correctRate > 0) {
                helper.setVisible(R.id.rl_accuracy_rate, true);
                helper.setVisible(R.id.cv_no_data, false);
            } else {
                helper.setVisible(R.id.rl_accuracy_rate, false);
                helper.setVisible(R.id.cv_no_data, true);
            }
            if (item.isFree()) {
                helper.setVisible(R.id.tv_free, true);
            } else {
                helper.setVisible(R.id.tv_free, false);
            }
            ImageView imageView = helper.getView(R.id.iv_head);
            GlideImgManager.getInstance().showImg(mContext, imageView, item.getSmallImagePath(),
                    R.drawable.bg_game_logo_white, R.drawable.bg_game_logo_white);
            FrameLayout flRoot = helper.getView(R.id.fl_root);
            flRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(item);
                }
            });
        }
    }

    /**
     * Receives taps on lesson rows only; header rows never call it.
     */
    public interface OnItemClickListener {
        void onItemClick(ClassInOrOutBean.LessonRecitesBean item);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
