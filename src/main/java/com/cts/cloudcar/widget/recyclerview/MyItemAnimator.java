package com.cts.cloudcar.widget.recyclerview;

import android.support.v7.widget.DefaultItemAnimator;

/**
 * 列表项动画，使用默认的增删改动画
 */
public class MyItemAnimator extends DefaultItemAnimator {
}
