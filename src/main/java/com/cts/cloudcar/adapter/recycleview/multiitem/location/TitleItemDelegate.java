/*
 * Draws a location section title, writing region_name into the character view of item_character.
 * It uses the model's own itemtype as its view type, matching the adapter key it is registered
 * under.
 */
package com.cts.cloudcar.adapter.recycleview.multiitem.location;

import com.cts.cloudcar.R;
import com.cts.cloudcar.model.LocationModel;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class TitleItemDelegate implements ItemViewDelegate<LocationModel> {

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_character;
    }

    @Override
    public int getItemViewType(LocationModel item, int position) {
        return item.getItemtype();
    }

    @Override
    public void convert(final ViewHolder holder, final LocationModel dataBean, final int position) {
        holder.setText(R.id.character, dataBean.getRegion_name());
    }
}
