/*
 * RecyclerView adapter for car-type models that registers two delegates. Each delegate reports the
 * item's own itemtype as its view type, so a model's itemtype value picks which layout draws it.
 */
package com.cts.cloudcar.adapter.recycleview.multiitem.cartype;

import android.content.Context;

import com.cts.cloudcar.model.CarTypeModel;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.List;

public class CarTypeAdapter extends MultiItemTypeAdapter<CarTypeModel> {
    public CarTypeAdapter(final Context context, List<CarTypeModel> datas) {
        super(context, datas);
        // view type 1: title row, 0: content row
        addItemViewDelegate(1, new TitleItemDelegate());
        addItemViewDelegate(0, new ContentItemDelegate());
    }
}
