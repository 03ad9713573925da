/*
 * Feeds a list view with first-level part categories, one recycled row per DataBean showing its
 * cat_name. The caller picks the highlighted row with setSelectItem, which stores the index only,
 * so the list has to be redrawn before getView paints it differently.
 */
package com.cts.cloudcar.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cts.cloudcar.R;
import com.cts.cloudcar.data.PartsSortResult;

import java.util.List;

/**
 * 配件一级分类列表（左侧），选中的一项白底、主题色文字
 */
public class MainAdapter extends BaseAdapter {
    private Context context;
    private List<PartsSortResult.DataBean> list;
    /**
     * -1 matches no position, so every row draws unselected until setSelectItem is called.
     */
    private int selectItem = -1;

    public MainAdapter(Context context, List<PartsSortResult.DataBean> list) {
        this.context = context;
        // The list is kept by reference, so entries the caller adds or removes show after the next
        // redraw; a null list makes getCount throw.
        this.list = list;
    }

    public void setSelectItem(int selectItem) {
        this.selectItem = selectItem;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates only when no recycled row is handed in; passing parent with attachToRoot false
        // gives the row the parent's layout params without attaching it.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_main_category, parent, false);
        }
        TextView tv = (TextView) convertView.findViewById(R.id.item_main_text);
        tv.setText(list.get(position).getCat_name());
        // Both branches set background and text color because a recycled row may still carry the
        // colors of the row it last showed.
        if (position == selectItem) {
            convertView.setBackgroundColor(Color.WHITE);
            tv.setTextColor(context.getResources().getColor(R.color.home_title));
        } else {
            convertView.setBackgroundColor(Color.parseColor("#F2F2F2"));
            tv.setTextColor(context.getResources().getColor(R.color.text_black1));
        }
        return convertView;
    }
}
