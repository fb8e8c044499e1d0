package com.wang.adapters.interfaceabstract;

import java.util.Collection;
import java.util.List;

/**
 * Stand-in for the com.wang.adapters library (not served by the registry): an adapter's list.
 */
public interface IAdapterList<BEAN> {
    List<BEAN> getList();

    BEAN get(int position);

    void clear();

    void addAll(Collection<? extends BEAN> list);

    int size();

    boolean isEmptyArray();

    void setListAndNotifyDataSetChanged(List<BEAN> list);
}
