/*
 * Draws a car-type title row by writing the model's name into the character view of
 * item_character. Its view type is the item's own itemtype, so the adapter key it is registered
 * under decides which models it draws.
 */
package com.cts.cloudcar.adapter.recycleview.multiitem.cartype;

import com.cts.cloudcar.R;
import com.cts.cloudcar.model.CarTypeModel;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class TitleItemDelegate implements ItemViewDelegate<CarTypeModel> {

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_character;
    }

    @Override
    public int getItemViewType(CarTypeModel item, int position) {
        return item.getItemtype();
    }

    @Override
    public void convert(ViewHolder holder, CarTypeModel carTypeModel, int position) {
        holder.setText(R.id.character, carTypeModel.getName());
    }
}
