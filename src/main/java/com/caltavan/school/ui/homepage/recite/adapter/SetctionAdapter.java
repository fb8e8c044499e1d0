/*
 * Binds selectable text sections into a dialog list, marking the selected ones with a check icon
 * and a tinted background. Selection is read from each bean's isSelected field. The tap on the
 * root is reported as a child click, and its handler has to change that field and refresh the row
 * for the mark to change.
 */
package com.caltavan.school.ui.homepage.recite.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltavan.school.R;
import com.caltavan.school.ui.homepage.recite.bean.ReciteContentBean;

public class SetctionAdapter extends BaseQuickAdapter<ReciteContentBean.SectionsBean, BaseViewHolder> {
    public SetctionAdapter() {
        super(R.layout.recite_dialog_recycler_section);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReciteContentBean.SectionsBean item) {

        if (item.isSelected) {
            helper.setBackgroundRes(R.id.iv_select, R.mipmap.recite_content_select_yes);
            helper.setBackgroundColor(R.id.ll_root,mContext.getResources().getColor(R.color.green_190AC5A5));
        } else {
            helper.setBackgroundRes(R.id.iv_select, R.mipmap.recite_content_select_no);
            helper.setBackgroundColor(R.id.ll_root,mContext.getResources().getColor(R.color.transparent));
        }
        String text = item.getText();
        if (!TextUtils.isEmpty(text)) {
            // Two ideographic spaces (U+3000) indent the first line. Empty text is written as
            // blank so that a recycled row does not keep its old text.
            helper.setText(R.id.tv_content, "\u3000\u3000" + text);
        } else {
            helper.setText(R.id.tv_content, "");
        }

        // The whole row is the click target for toggling selection.
        helper.addOnClickListener(R.id.ll_root);

    }
}
