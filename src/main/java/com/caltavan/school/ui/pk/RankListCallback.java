/*
 * Receives the ranking response and fills PlayerKillRankListActivity. The adapter gets the ranking
 * rows. The bottom row gets the user's own avatar, rank, name, caption and record, plus a
 * MyRankClickListener that scrolls to the user's row.
 */
package com.caltavan.school.ui.pk;

import android.widget.ImageView;
import android.widget.TextView;

import basic.common.base.BaseCallback;
import basic.common.base.BaseView;
import basic.common.model.BaseBean;
import basic.common.util.UiUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.caltavan.school.R;
import com.caltavan.school.model.pk.PKRankBean;

import java.util.List;

class RankListCallback extends BaseCallback<BaseBean<PKRankBean>> {
    final PlayerKillRankListActivity activity;

    RankListCallback(final PlayerKillRankListActivity playerKillRankListActivity, final BaseView baseView) {
        super(baseView);
        activity = playerKillRankListActivity;
    }

    @Override // basic.common.base.BaseCallback
    public void onSuccess(final BaseBean<PKRankBean> value) {
        // Stops when there is no payload or the activity is finishing, leaving the views
        // untouched.
        if (value.getData() == null || activity.isFinishing()) {
            return;
        }
        activity.adapter.setNewData(value.getData().getRanking());
        // The user's row is filled only when ranking info is present; its rank shows 1000+ for a
        // ranking of 0 and the number otherwise, for example 57.
        if (value.getData().getUserRankingInfo() != null) {
            Glide.with(activity.ctx).load(value.getData().getUserRankingInfo().getHeadImage()).apply(new RequestOptions().circleCrop().error(R.mipmap.default_head)).into((ImageView) activity.findViewById(R.id.myHeadImg));
            ((TextView) activity.findViewById(R.id.tvNum)).setText(("" + value.getData().getUserRankingInfo().getRanking()).equals("0") ? "1000+" : ("" + value.getData().getUserRankingInfo().getRanking()));
            // The listener gets this callback to reach the activity and the whole response to read
            // the user's id.
            activity.findViewById(R.id.rl_bottom).setOnClickListener(new MyRankClickListener(this, value));
            ((TextView) activity.findViewById(R.id.tvMyName)).setText(UiUtil.getUnNullVal(value.getData().getUserRankingInfo().getUserName()));
            ((TextView) activity.findViewById(R.id.tvMyTitle)).setText(UiUtil.getUnNullVal(value.getData().getUserRankingInfo().getCaption()));
            final List<Integer> record = value.getData().getUserRankingInfo().getRecord();
            // A null or empty record leaves both counts as they were; [3] shows 3 and 0, and [3,
            // 2] shows 3 and 2.
            if (record != null && record.size() > 0) {
                ((TextView) activity.findViewById(R.id.tvMySuccess)).setText("" + ((record.size() > 0) ? record.get(0) : 0));
                ((TextView) activity.findViewById(R.id.tvMyFail)).setText("" + ((record.size() > 1) ? record.get(1) : 0));
            }
        }
    }
}
