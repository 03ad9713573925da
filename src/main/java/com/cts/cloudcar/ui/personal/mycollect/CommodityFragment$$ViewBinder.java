/*
 * Finds the views that CommodityFragment needs by resource id in the given source and stores them
 * in its rv_find and swipe fields, throwing through findRequiredView if either is missing. unbind
 * sets both fields back to null.
 */
package com.cts.cloudcar.ui.personal.mycollect;

import android.view.View;

import butterknife.ButterKnife;

import com.cts.cloudcar.R;

public class CommodityFragment$$ViewBinder<T extends com.cts.cloudcar.ui.personal.mycollect.CommodityFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.swipe_target, "field 'rv_find'");
        target.rv_find = finder.castView(view, R.id.swipe_target, "field 'rv_find'");
        // The layout's swipeToLoadLayout view is cast to the field's SwipeToLoadLayout type;
        // castView throws if the view has a different type.
        view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'swipe'");
        target.swipe = finder.castView(view, R.id.swipeToLoadLayout, "field 'swipe'");
    }

    @Override
    public void unbind(T target) {
        target.rv_find = null;
        target.swipe = null;
    }
}
