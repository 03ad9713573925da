/*
 * Draws the closing total row of a paid order, showing the number of goods lines and the order
 * amount. Unlike the unpaid total row, it attaches no click handler.
 */
package com.cts.cloudcar.adapter.recycleview.multiitem.orderitem;

import com.cts.cloudcar.R;
import com.cts.cloudcar.data.MyOrderResult;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class ATotalItemDelegate implements ItemViewDelegate<MyOrderResult.DataBean> {

    @Override
    public int getItemViewLayoutId() {
        return R.layout.mo_alpay_item3;
    }

    @Override
    public int getItemViewType(MyOrderResult.DataBean item, int position) {
        return item.getItemType();
    }

    @Override
    public void convert(ViewHolder holder, MyOrderResult.DataBean dataBeen, int position) {
        // The count is the size of the OrderGoods list, so an order with three goods entries shows
        // "3"; concatenating an empty string turns the int into text.
        holder.setText(R.id.myorder_count, dataBeen.getOrderGoods().size() + "");
        holder.setText(R.id.myorder_total, dataBeen.getOrder_amount());
    }

}
