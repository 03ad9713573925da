/*
 * Adapter for paid orders that flattens each order into title, goods and total rows chosen by the
 * bean's itemType. It reuses the shared title and goods delegates but uses the total row without a
 * pay button.
 */
package com.cts.cloudcar.adapter.recycleview.multiitem.orderitem;

import android.content.Context;

import com.cts.cloudcar.data.MyOrderResult;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.List;

public class OrderAlPayAdapter extends MultiItemTypeAdapter<MyOrderResult.DataBean> {
    public OrderAlPayAdapter(Context context, List<MyOrderResult.DataBean> datas) {
        super(context, datas);
        // view type 0: title, 1: goods line, 2: total
        addItemViewDelegate(0, new NTitleItemDelegate());
        addItemViewDelegate(1, new NContentItemDelegate());
        addItemViewDelegate(2, new ATotalItemDelegate());
    }
}
