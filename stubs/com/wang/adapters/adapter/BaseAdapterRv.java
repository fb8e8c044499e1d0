package com.wang.adapters.adapter;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.wang.adapters.base.BaseViewHolder;

/**
 * Stand-in for the com.wang.adapters library (not served by the registry): a RecyclerView adapter
 * of an Activity that binds rows through onBindVH.
 */
public abstract class BaseAdapterRv<VH extends BaseViewHolder> extends RecyclerView.Adapter<VH> {
    protected final Activity mActivity;

    public BaseAdapterRv(Activity activity) {
        mActivity = activity;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        onBindVH(holder, position);
    }

    protected void onBindVH(VH holder, int position) {
    }
}
