package com.chad.library.adapter.base.entity;

/**
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served by the registry): a row that says
 * which of an adapter's layouts shows it.
 */
public interface MultiItemEntity {
    int getItemType();
}
