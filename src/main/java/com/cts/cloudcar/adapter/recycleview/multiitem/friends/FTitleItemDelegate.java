/*
 * Draws a section title row in the friends list, reusing item_character and putting the model's
 * real_name into the character view. Its view type is the model's own friendtype value.
 */
package com.cts.cloudcar.adapter.recycleview.multiitem.friends;

import com.cts.cloudcar.R;
import com.cts.cloudcar.model.FriendsModel;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class FTitleItemDelegate implements ItemViewDelegate<FriendsModel> {

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_character;
    }

    @Override
    public int getItemViewType(FriendsModel item, int position) {
        return item.getFriendtype();
    }

    @Override
    public void convert(ViewHolder holder, FriendsModel friendsModel, int position) {
        holder.setText(R.id.character, friendsModel.getReal_name());
    }
}
