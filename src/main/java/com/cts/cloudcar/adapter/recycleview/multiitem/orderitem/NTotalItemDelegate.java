/*
 * Draws the closing total row of an unpaid order: the goods count, the order amount and a pay
 * button. Clicking the button asks the unpaid-orders fragment held statically by MyOrderActivity
 * to open its payment popup for this order.
 */
package com.cts.cloudcar.adapter.recycleview.multiitem.orderitem;

import android.content.Context;
import android.view.View;

import com.cts.cloudcar.R;
import com.cts.cloudcar.data.MyOrderResult;
import com.cts.cloudcar.ui.base.ActivityManager;
import com.cts.cloudcar.ui.personal.MyOrderActivity;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class NTotalItemDelegate implements ItemViewDelegate<MyOrderResult.DataBean> {
    private Context context;
    public NTotalItemDelegate(Context context) {
        this.context = context;
    }

    @Override
    public int getItemViewLayoutId() {
        return R.layout.mo_nopay_item3;
    }

    @Override
    public int getItemViewType(MyOrderResult.DataBean item, int position) {
        return item.getItemType();
    }

    @Override
    public void convert(ViewHolder holder, final MyOrderResult.DataBean dataBeen, int position) {
        // The count is the number of goods entries, so an order with two goods shows "2".
        holder.setText(R.id.myorder_count, dataBeen.getOrderGoods().size() + "");
        holder.setText(R.id.myorder_total, dataBeen.getOrder_amount());
        // dataBeen is final so the listener sends the amount and id of the order this row was
        // bound to when it was clicked.
        holder.setOnClickListener(R.id.myorder_pay, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pay only works while ActivityManager holds a MyOrderActivity; otherwise the
                // click is ignored, which keeps the static nopayFragment from being used without
                // its activity.
                if (ActivityManager.getInstance().getActivity(MyOrderActivity.class) != null) {
                    MyOrderActivity.nopayFragment.showPopwindow(dataBeen.getOrder_amount(), dataBeen.getOrder_id());
                }
            }
        });
    }


}
