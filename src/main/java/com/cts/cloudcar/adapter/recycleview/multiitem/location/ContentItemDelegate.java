/*
 * Draws one location content row by putting the region name into contact_name. Its view type is
 * the model's own itemtype, so only items whose itemtype equals its registered key use
 * item_location_content.
 */
package com.cts.cloudcar.adapter.recycleview.multiitem.location;

import com.cts.cloudcar.R;
import com.cts.cloudcar.model.LocationModel;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class ContentItemDelegate implements ItemViewDelegate<LocationModel> {

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_location_content;
    }

    @Override
    public int getItemViewType(LocationModel item, int position) {
        return item.getItemtype();
    }

    @Override
    public void convert(final ViewHolder holder, final LocationModel dataBean, final int position) {
        holder.setText(R.id.contact_name, dataBean.getRegion_name());
    }
}
