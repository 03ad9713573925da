/*
 * Draws one goods line of an order, shared by the paid and unpaid adapters. A single order is
 * shown as several rows, and each content row picks its goods entry through getProposition. The
 * image, name, price and quantity all come from that one entry.
 */
package com.cts.cloudcar.adapter.recycleview.multiitem.orderitem;

import com.cts.cloudcar.R;
import com.cts.cloudcar.data.MyOrderResult;
import com.cts.cloudcar.utils.HttpUtils;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class NContentItemDelegate implements ItemViewDelegate<MyOrderResult.DataBean> {

    @Override
    public int getItemViewLayoutId() {
        return R.layout.mo_nopay_item2;
    }

    @Override
    public int getItemViewType(MyOrderResult.DataBean item, int position) {
        return item.getItemType();
    }

    @Override
    public void convert(ViewHolder holder, MyOrderResult.DataBean dataBeen, int position) {
        holder.setErrorImageResId(R.id.morder_item_pro_img, R.mipmap.default_img);
        holder.setDefaultImageResId(R.id.morder_item_pro_img, R.mipmap.default_img);
        // getProposition is used as an index into OrderGoods, so a proposition of 2 draws the
        // third goods entry; it must be in range or get throws.
        holder.setImageUrl(R.id.morder_item_pro_img, HttpUtils.getInstance().IMG_URL + dataBeen.getOrderGoods().
                get(dataBeen.getProposition()).getGoods_img(), HttpUtils.imageLoader);
        holder.setText(R.id.morder_item_pro_name, dataBeen.getOrderGoods().
                get(dataBeen.getProposition()).getGoods_name());
        holder.setText(R.id.morder_item_pro_price, dataBeen.getOrderGoods().
                get(dataBeen.getProposition()).getGoods_price());
        // The quantity is prefixed with a multiplication sign, so a goods_number of 2 shows as "×
        // 2".
        holder.setText(R.id.morder_item_pro_count, "× " + dataBeen.getOrderGoods().
                get(dataBeen.getProposition()).getGoods_number());
    }


}
