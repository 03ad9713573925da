/*
 * Adds no behavior to NetworkImageView. Its two constructors support creation from code and from
 * layout XML.
 */
package com.cts.cloudcar.utils.volley;

import android.content.Context;
import android.util.AttributeSet;

import com.android.volley.toolbox.NetworkImageView;

/**
 * 网络图片控件，轮播图的每一页在代码中用它创建
 */
public class MyNetworkImageView extends NetworkImageView {

    public MyNetworkImageView(Context context) {
        super(context);
    }

    public MyNetworkImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
