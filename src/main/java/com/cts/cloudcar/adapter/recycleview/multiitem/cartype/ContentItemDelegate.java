/*
 * Draws a car-type content row. It writes the model's name and loads its logo from the shared
 * image base URL through the shared HttpUtils image loader.
 */
package com.cts.cloudcar.adapter.recycleview.multiitem.cartype;

import com.cts.cloudcar.R;
import com.cts.cloudcar.model.CarTypeModel;
import com.cts.cloudcar.utils.HttpUtils;
import com.zhy.adapter.recyclerview.base.ItemViewDelegate;
import com.zhy.adapter.recyclerview.base.ViewHolder;

public class ContentItemDelegate implements ItemViewDelegate<CarTypeModel> {

    @Override
    public int getItemViewLayoutId() {
        return R.layout.item_contact;
    }

    @Override
    public int getItemViewType(CarTypeModel item, int position) {
        return item.getItemtype();
    }

    @Override
    public void convert(ViewHolder holder, CarTypeModel carTypeModel, int position) {
        holder.setText(R.id.contact_name, carTypeModel.getName());
        // The default and error images are set before setImageUrl, so both fallbacks are in place
        // when the request starts.
        holder.setDefaultImageResId(R.id.cartype_img, R.mipmap.default_img);
        holder.setErrorImageResId(R.id.cartype_img, R.mipmap.default_img);
        // The URL is IMG_URL with the logo path appended directly and no separator added.
        holder.setImageUrl(R.id.cartype_img, HttpUtils.getInstance().IMG_URL + carTypeModel.getLogo(), HttpUtils.imageLoader);
    }
}
