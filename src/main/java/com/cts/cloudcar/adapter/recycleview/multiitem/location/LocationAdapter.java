/*
 * RecyclerView adapter for location models with a title delegate and a content delegate. Both
 * return the model's itemtype as the view type, so that value selects the layout for each row.
 */
package com.cts.cloudcar.adapter.recycleview.multiitem.location;

import android.content.Context;

import com.cts.cloudcar.model.LocationModel;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.List;

public class LocationAdapter extends MultiItemTypeAdapter<LocationModel> {
    public LocationAdapter(final Context context, List<LocationModel> datas) {
        super(context, datas);
        // view type 1: title row, 0: content row
        addItemViewDelegate(1, new TitleItemDelegate());
        addItemViewDelegate(0, new ContentItemDelegate());
    }
}
