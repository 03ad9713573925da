/*
 * Binds NewsFragment's list, swipe layout and loading view from the fragment's inflated view. bind
 * finds each required id in source, casts it and stores it in the matching field, failing with the
 * quoted field name when an id is missing. unbind nulls the same three fields, and no click
 * handlers are wired here.
 */
package com.cts.cloudcar.ui.find;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.cts.cloudcar.R;
import com.mingle.widget.LoadingView;

public class NewsFragment$$ViewBinder<T extends NewsFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.swipe_target, "field 'rv_find'");
        target.rv_find = finder.castView(view, R.id.swipe_target, "field 'rv_find'");
        view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'swipe'");
        target.swipe = finder.castView(view, R.id.swipeToLoadLayout, "field 'swipe'");
        view = finder.findRequiredView(source, R.id.loadView, "field 'loadingView'");
        target.loadingView = finder.castView(view, R.id.loadView, "field 'loadingView'");
    }

    @Override
    public void unbind(T target) {
        target.rv_find = null;
        target.swipe = null;
        target.loadingView = null;
    }
}
