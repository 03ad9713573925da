/*
 * Feeds a list view with second-level part categories, showing each ChildBean's cat_name in a
 * recycled row. setSelectItem stores the highlighted index only, so the caller must redraw the
 * list before the new color appears.
 */
package com.cts.cloudcar.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cts.cloudcar.R;
import com.cts.cloudcar.data.PartsSortResult;

import java.util.List;

/**
 * 配件二级分类列表（右侧），选中的一项用主题色文字
 */
public class MoreAdapter extends BaseAdapter {
    private Context context;
    private List<PartsSortResult.DataBean.ChildBean> list;
    /**
     * -1 matches no position, so no row is highlighted until setSelectItem is called.
     */
    private int selectItem = -1;

    public MoreAdapter(Context context, List<PartsSortResult.DataBean.ChildBean> list) {
        this.context = context;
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
        // Inflates a new row only when no recycled one is handed in, without attaching it to
        // parent.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_more_category, parent, false);
        }
        TextView tv = (TextView) convertView.findViewById(R.id.item_more_text);
        tv.setText(list.get(position).getCat_name());
        // Only the text color changes, and the background keeps whatever the layout gives; both
        // branches run so a recycled row drops an earlier highlight.
        if (position == selectItem) {
            tv.setTextColor(context.getResources().getColor(R.color.home_title));
        } else {
            tv.setTextColor(context.getResources().getColor(R.color.text_black1));
        }
        return convertView;
    }
}
