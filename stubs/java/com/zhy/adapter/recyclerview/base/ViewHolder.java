// Stand-in for the base-rvadapter library (RecyclerView adapters), which is not served; written from this app's callers.
package com.zhy.adapter.recyclerview.base;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.bumptech.glide.RequestManager;

/**
 * Stand-in for the zhy RecyclerView adapter library: a row holder with setters addressed by view
 * id; written from this app's callers.
 */
public class ViewHolder extends RecyclerView.ViewHolder {
    private final SparseArray<View> mViews = new SparseArray<>();
    private final View mConvertView;
    private final Context mContext;

    public ViewHolder(Context context, View itemView) {
        super(itemView);
        mContext = context;
        mConvertView = itemView;
    }

    public static ViewHolder createViewHolder(Context context, ViewGroup parent, int layoutId) {
        View itemView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new ViewHolder(context, itemView);
    }

    /**
     * The view with this id inside the row, cached after the first look-up.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        return (T) view;
    }

    public View getConvertView() {
        return mConvertView;
    }

    public ViewHolder setText(int viewId, String text) {
        TextView tv = getView(viewId);
        tv.setText(text);
        return this;
    }

    /**
     * VISIBLE or GONE.
     */
    public ViewHolder setVisible(int viewId, boolean visible) {
        View view = getView(viewId);
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * VISIBLE or INVISIBLE, so the view keeps its space.
     */
    public ViewHolder setVisible2(int viewId, boolean visible) {
        View view = getView(viewId);
        view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        return this;
    }

    public ViewHolder setClickAble(int viewId, boolean clickable) {
        View view = getView(viewId);
        view.setClickable(clickable);
        return this;
    }

    public ViewHolder setChecked(int viewId, boolean checked) {
        Checkable view = (Checkable) getView(viewId);
        view.setChecked(checked);
        return this;
    }

    public ViewHolder setOnClickListener(int viewId, View.OnClickListener listener) {
        View view = getView(viewId);
        view.setOnClickListener(listener);
        return this;
    }

    /**
     * Strikes the text through (old prices).
     */
    public ViewHolder setFlags(int viewId) {
        TextView tv = getView(viewId);
        tv.setPaintFlags(tv.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        return this;
    }

    public ViewHolder setDefaultImageResId(int viewId, int resId) {
        NetworkImageView view = getView(viewId);
        view.setDefaultImageResId(resId);
        return this;
    }

    public ViewHolder setErrorImageResId(int viewId, int resId) {
        NetworkImageView view = getView(viewId);
        view.setErrorImageResId(resId);
        return this;
    }

    public ViewHolder setImageUrl(int viewId, String url, ImageLoader imageLoader) {
        NetworkImageView view = getView(viewId);
        view.setImageUrl(url, imageLoader);
        return this;
    }

    /**
     * Loads the url into an ImageView with Glide.
     */
    public ViewHolder setImage(int viewId, String url, RequestManager requestManager) {
        ImageView view = getView(viewId);
        requestManager.load(url).into(view);
        return this;
    }
}
