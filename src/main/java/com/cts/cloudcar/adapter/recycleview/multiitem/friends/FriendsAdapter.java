/*
 * RecyclerView adapter for friend models that pairs a title delegate and a content delegate. Each
 * delegate reports the item's friendtype as its view type, so that value decides each row's
 * layout.
 */
package com.cts.cloudcar.adapter.recycleview.multiitem.friends;

import android.content.Context;

import com.cts.cloudcar.model.FriendsModel;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.List;

public class FriendsAdapter extends MultiItemTypeAdapter<FriendsModel> {
    public FriendsAdapter(final Context context, List<FriendsModel> datas) {
        super(context, datas);
        // view type 1: title row, 0: content row
        addItemViewDelegate(1, new FTitleItemDelegate());
        addItemViewDelegate(0, new FContentItemDelegate());
    }
}
