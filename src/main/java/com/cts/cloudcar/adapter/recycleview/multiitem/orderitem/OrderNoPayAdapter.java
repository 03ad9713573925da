/*
 * Adapter for unpaid orders that splits each order into title, goods and total rows by the bean's
 * itemType. Its total delegate receives the context and adds the pay button that opens the payment
 * popup.
 */
package com.cts.cloudcar.adapter.recycleview.multiitem.orderitem;

import android.content.Context;

import com.cts.cloudcar.data.MyOrderResult;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.List;

public class OrderNoPayAdapter extends MultiItemTypeAdapter<MyOrderResult.DataBean> {

    public OrderNoPayAdapter(Context context, List<MyOrderResult.DataBean> datas) {
        super(context, datas);
        // view type 0: title, 1: goods line, 2: total with pay button
        addItemViewDelegate(0, new NTitleItemDelegate());
        addItemViewDelegate(1, new NContentItemDelegate());
        addItemViewDelegate(2, new NTotalItemDelegate(context));
    }


}
