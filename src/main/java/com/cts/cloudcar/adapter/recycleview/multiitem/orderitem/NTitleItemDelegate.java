/*
 * Draws the header row of an order, showing the order number and the time it was added. Both the
 * paid and unpaid order adapters register it under view type 0.
 */
package com.cts.cloudcar.adapter.recycleview.multiitem.orderitem;

import com.cts.cloudcar.R;
import com.cts.cloudcar.data.MyOrderResult;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class NTitleItemDelegate implements ItemViewDelegate<MyOrderResult.DataBean> {

    @Override
    public int getItemViewLayoutId() {
        return R.layout.mo_nopay_item1;
    }

    @Override
    public int getItemViewType(MyOrderResult.DataBean item, int position) {
        return item.getItemType();
    }

    @Override
    public void convert(ViewHolder holder, MyOrderResult.DataBean dataBeen, int position) {
        holder.setText(R.id.myorder_name, dataBeen.getOrder_sn());
        holder.setText(R.id.myorder_time, dataBeen.getAdd_time());
    }



}
