package com.cts.cloudcar.adapter.utils;

import android.content.Context;

/**
 * 列表分割线：the same thin line as the grouped lists draw.
 */
public class DividerItemDecoration extends com.cts.cloudcar.utils.grouprecycler.DividerItemDecoration {

    public DividerItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
