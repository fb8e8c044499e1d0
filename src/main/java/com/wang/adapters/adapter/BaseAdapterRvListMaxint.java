/*
 * Presents a list as a near-endless adapter sequence: while the list has data the item count is
 * Integer.MAX_VALUE, and every position is reduced modulo the list size before lookup or binding.
 * Subclasses bind real positions, and the list methods share mList, which may stay null until
 * addAll creates it.
 */
package com.wang.adapters.adapter;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.wang.adapters.base.BaseViewHolder;
import com.wang.adapters.interfaceabstract.IAdapterList;
import com.wang.adapters.utils.Utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * 循环列表Adapter
 */
public abstract class BaseAdapterRvListMaxint<VH extends BaseViewHolder, BEAN> extends BaseAdapterRv<VH> implements IAdapterList<BEAN> {

    public List<BEAN> mList;

    public BaseAdapterRvListMaxint(@NonNull Activity activity, @Nullable List<BEAN> list) {
        super(activity);
        mList = list;
    }


    @Override
    protected final void onBindVH(VH holder, int modPosition) {
        // map the virtual position onto the real list
        int truePos = modPosition % mList.size();
        // With 3 items, position 7 becomes index 1, and that bean is bound.
        onBindVH(holder, truePos, mList.get(truePos));
    }


    abstract protected void onBindVH(VH holder, int position, BEAN bean);


    @Override
    public final int getItemCount() {
        // effectively endless while there is data
        return Utils.isEmptyArray(mList) ? 0 : Integer.MAX_VALUE;
    }


    @Override
    public List<BEAN> getList() {
        return mList;
    }


    @NonNull
    @Override
    public BEAN get(int position) {
        if (mList == null) {
            throw new RuntimeException("lit为空或指针越界");
        }
        // Same wrap-around as binding, so any virtual position maps to a real item.
        int truePos = position % mList.size();
        return mList.get(truePos);
    }


    @Override
    public void clear() {
        if (mList == null) return;
        mList.clear();
    }


    @Override
    public void addAll(@NonNull Collection<? extends BEAN> list) {
        // A null list is replaced by a new ArrayList so the items have somewhere to go.
        if (mList == null) mList = new ArrayList<>();
        mList.addAll(list);
    }


    @Override
    public int size() {
        return mList == null ? 0 : mList.size();
    }


    @Override
    public boolean isEmptyArray() {
        return Utils.isEmptyArray(mList);
    }


    @Override
    public void setListAndNotifyDataSetChanged(List<BEAN> list) {
        // The reference is stored as given, then the whole adapter is refreshed.
        mList = list;
        notifyDataSetChanged();
    }


}
