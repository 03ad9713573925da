package com.cts.cloudcar.widget.recyclerview;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * 嵌套在ScrollView中的网格布局：inside a scroll view the RecyclerView is measured with an
 * unbounded height, and the library's auto-measure then lays out and measures every row. The
 * outer scroll view does all the scrolling.
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
