/*
 * Draws one friend row: the head image loaded from IMG_URL plus the headimg path, the real name,
 * and a membership label taken from userlv. Its view type is the model's friendtype, so only items
 * whose friendtype matches its registered key reach it.
 */
package com.cts.cloudcar.adapter.recycleview.multiitem.friends;

import com.cts.cloudcar.R;
import com.cts.cloudcar.model.FriendsModel;
import com.cts.cloudcar.utils.HttpUtils;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class FContentItemDelegate implements ItemViewDelegate<FriendsModel> {

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_contact2;
    }

    @Override
    public int getItemViewType(FriendsModel item, int position) {
        return item.getFriendtype();
    }

    @Override
    public void convert(ViewHolder holder, FriendsModel friendsModel, int position) {
        // The fallback images are set before the URL, so a missing or failed image shows
        // default_img.
        holder.setErrorImageResId(R.id.cartype_img, R.mipmap.default_img);
        holder.setDefaultImageResId(R.id.cartype_img,R.mipmap.default_img);
        holder.setImageUrl(R.id.cartype_img, HttpUtils.getInstance().IMG_URL + friendsModel.getHeadimg(), HttpUtils.imageLoader);
        holder.setText(R.id.contact_name, friendsModel.getReal_name());
        // Only userlv "1", "2" and "3" have a label; any other value, or none, clears the row's.
        switch (String.valueOf(friendsModel.getUserlv())) {
            case "1":
                holder.setText(R.id.contact_job, "普通会员");
                break;
            case "2":
                holder.setText(R.id.contact_job, "VIP会员");
                break;
            case "3":
                holder.setText(R.id.contact_job, "股东");
                break;
            default:
                // The text must be cleared explicitly because row holders are recycled and would
                // otherwise keep the label of an earlier friend.
                holder.setText(R.id.contact_job, "");
                break;
        }
    }
}
