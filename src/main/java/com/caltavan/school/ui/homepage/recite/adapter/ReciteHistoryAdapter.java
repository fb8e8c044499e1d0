/*
 * Binds a user's past recite records, one fixed layout per row, showing the lesson name, recite
 * time, accuracy and a cover image. A null item leaves the row unbound. Taps on the root frame are
 * reported as child clicks for the owner of the adapter to handle.
 */
package com.caltavan.school.ui.homepage.recite.adapter;

import android.widget.ImageView;

import basic.common.util.GlideImgManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltavan.school.R;
import com.caltavan.school.ui.homepage.recite.bean.ReciteHistoryBean;

public class ReciteHistoryAdapter extends BaseQuickAdapter<ReciteHistoryBean, BaseViewHolder> {
    public ReciteHistoryAdapter() {
        super(R.layout.recite_recycler_item_history);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReciteHistoryBean item) {
        if (item != null) {
            helper.setText(R.id.tv_title, item.getLessonName());
            helper.setText(R.id.tv_time, "背诵时间: " + item.getCreateTimeD());
            // The rate is a fraction shown as a two-decimal percentage; Math.abs keeps it non-negative.
            helper.setText(R.id.tv_accuracy_rate, "正确率：" + String.format("%.2f", Math.abs(item.getCurrentCorrectRate()) * 100) + "%");

            ImageView imageView = helper.getView(R.id.iv_head);
            // The default image is used both while loading and if the load fails.
            GlideImgManager.getInstance().showImg(mContext, imageView, item.getSmallImagePath(),
                    R.mipmap.icon_reading_list_defult_bg, R.mipmap.icon_reading_list_defult_bg);
            helper.addOnClickListener(R.id.fl_root);

        }
    }
}
