// Stand-in for the base-rvadapter library (RecyclerView adapters), which is not served; written from this app's callers.
package com.zhy.adapter.recyclerview.base;

/**
 * Stand-in for the zhy RecyclerView adapter library: one row kind of a MultiItemTypeAdapter;
 * written from this app's callers.
 * getItemViewType returns the type number of an item; the adapter uses this delegate for the
 * item when that number equals the key the delegate was added under.
 */
public interface ItemViewDelegate<T> {

    int getItemViewLayoutId();

    int getItemViewType(T item, int position);

    void convert(ViewHolder holder, T t, int position);
}
