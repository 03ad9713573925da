// Stand-in for the base-rvadapter library (RecyclerView adapters), which is not served; written from this app's callers.
package com.zhy.adapter.recyclerview;

import android.content.Context;

import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the zhy RecyclerView adapter library: an adapter with one row layout, plus a set
 * of selected positions; written from this app's callers.
 */
public abstract class CommonAdapter<T> extends MultiItemTypeAdapter<T> {
    protected int mLayoutId;
    /** Selected positions, in the order they were added. */
    private ArrayList<Integer> mMultiSelectPositions = new ArrayList<>();

    public CommonAdapter(Context context, final int layoutId, List<T> datas) {
        super(context, datas);
        mLayoutId = layoutId;
        addItemViewDelegate(0, new ItemViewDelegate<T>() {
            @Override
            public int getItemViewLayoutId() {
                return layoutId;
            }

            @Override
            public int getItemViewType(T item, int position) {
                return 0;
            }

            @Override
            public void convert(ViewHolder holder, T t, int position) {
                CommonAdapter.this.convert(holder, t, position);
            }
        });
    }

    protected abstract void convert(ViewHolder holder, T t, int position);

    public boolean isSelected(int position) {
        return mMultiSelectPositions.contains(position);
    }

    public void addSelectPosition(int position) {
        mMultiSelectPositions.add(position);
    }

    /**
     * Removes the position value (not the entry at that index).
     */
    public void removeSelectPosition(int position) {
        mMultiSelectPositions.remove(Integer.valueOf(position));
    }

    public void setmMultiSelectPositions(ArrayList<Integer> positions) {
        mMultiSelectPositions = positions;
    }

    public ArrayList<Integer> getmMultiSelectPositions() {
        return mMultiSelectPositions;
    }
}
