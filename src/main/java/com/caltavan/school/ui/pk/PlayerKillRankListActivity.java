/*
 * Shows the PK ranking list with pull-to-refresh and the user's own rank below it. onCreate sets
 * up the views and then calls onRefresh. onRefresh requests rank type "1" from PKApi on an io
 * thread and delivers the result on the main thread to a RankListCallback. That callback fills
 * adapter and the user's row, reaching into this activity through its package-visible fields.
 * showLoading and dismissLoading only switch the swipe spinner.
 */
package com.caltavan.school.ui.pk;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import basic.common.base.BaseDataActivity;
import basic.common.util.UiUtil;
import basic.common.util.Utils;
import basic.common.util.net.RetrofitHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caltavan.school.R;
import com.caltavan.school.model.api.PKApi;
import com.caltavan.school.model.pk.PKRankBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import qiu.niorgai.StatusBarCompat;

public class PlayerKillRankListActivity extends BaseDataActivity implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Read and filled by RankListCallback and MyRankClickListener, so initView must set it before
     * any response arrives.
     */
    protected BaseQuickAdapter adapter;

    RecyclerView recyclerView;

    /**
     * Medal images for the top three rows, indexed by adapter position 0 to 2.
     */
    private int[] arr = {R.mipmap.pk_rang1, R.mipmap.pk_rang2, R.mipmap.pk_rang3};

    private SwipeRefreshLayout mSwipeRefreshLayout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pk_rank);
        StatusBarCompat.setStatusBarColor(this, Color.parseColor("#6278FF"));


        setDefaultBack();
        setCustomTitle(getCustomTitle());
        // initView must run before onRefresh, since showLoading uses mSwipeRefreshLayout and the
        // callback writes into adapter.
        initView();
        onRefresh();
    }

    private void initView() {
        recyclerView = findViewById(R.id.recycleView);
        recyclerView.setLayoutManager(new LinearLayoutManager(ctx));
        adapter = new BaseQuickAdapter<PKRankBean.RankingBean, BaseViewHolder>(R.layout.inflate_pk_rank_list_item) {
            @Override
            protected void convert(BaseViewHolder helper, PKRankBean.RankingBean data) {
                Glide.with(ctx).load(data.getHeadImage())
                        .apply(new RequestOptions().circleCrop().error(R.mipmap.default_head))
                        .into((ImageView) helper.getView(R.id.headImg));
                // Record index 0 fills the success column and index 1 the fail column, each 0 when
                // absent; a record of [5] shows 5 and 0. The rank is position plus one, and the
                // first row is orange.
                helper.setText(R.id.name, UiUtil.getUnNullVal(data.getUserName()))
                        .setText(R.id.tvTitle, UiUtil.getUnNullVal(data.getCaption()))
                        .setText(R.id.success, "" + ((data.getRecord() != null && data.getRecord().size() > 0) ? data.getRecord().get(0) : 0))
                        .setText(R.id.fail, "" + ((data.getRecord() != null && data.getRecord().size() > 1) ? data.getRecord().get(1) : 0))
                        .setText(R.id.num, String.valueOf(helper.getAdapterPosition() + 1))
                        .setTextColor(R.id.num, Color.parseColor(helper.getAdapterPosition() == 0 ? "#FF8A47" : "#666666"))
                        .setGone(R.id.rankImg, helper.getAdapterPosition() < 3);
                // setGone above shows rankImg only for positions below 3, and this guard keeps the
                // index inside the three-entry arr; recycled rows further down get it hidden
                // again.
                if (helper.getAdapterPosition() < 3) {
                    helper.setImageResource(R.id.rankImg, arr[helper.getAdapterPosition()]);
                }
            }
        };
        recyclerView.setAdapter(adapter);

        mSwipeRefreshLayout = findViewById(R.id.mSwipeRefreshLayout);
        UiUtil.setSwipeColor(mSwipeRefreshLayout);
        mSwipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void onRefresh() {
        showLoading(false, "");
        Map<String, String> map = new HashMap<>();
        map.put("rankType", "1");
        // The cast requires RankListCallback to be a Disposable, since subscribeWith returns the
        // subscriber passed in.
        composite((Disposable) RetrofitHelper.create(PKApi.class).getPkRankList(Utils.getParams(map))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new RankListCallback(this, this))
        );
    }

    @Override
    public void showLoading(boolean cancelable, String msg) {
        // Both arguments are ignored; loading is shown only as the swipe spinner.
        mSwipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void dismissLoading(boolean success) {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    @Override
    protected String getCustomTitle() {
        return "排行榜";
    }

    @Override
    protected boolean hasFragment() {
        return false;
    }
}
