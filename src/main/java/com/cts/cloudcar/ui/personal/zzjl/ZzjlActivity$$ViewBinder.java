/*
 * Connects ZzjlActivity to its layout. The list, the loading view and the swipe container are
 * found by id and cast into rv_this, loading and swipe, and clicks on the back view call back()
 * through a debouncing listener. unbind nulls those three fields but leaves the listener in place.
 */
package com.cts.cloudcar.ui.personal.zzjl;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.cts.cloudcar.R;
import com.mingle.widget.LoadingView;

public class ZzjlActivity$$ViewBinder<T extends ZzjlActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Any failed lookup or cast stops binding with an error that names the field given in
        // quotes.
        view = finder.findRequiredView(source, R.id.swipe_target, "field 'rv_this'");
        target.rv_this = finder.castView(view, R.id.swipe_target, "field 'rv_this'");
        view = finder.findRequiredView(source, R.id.loadView, "field 'loading'");
        target.loading = finder.castView(view, R.id.loadView, "field 'loading'");
        view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'swipe'");
        target.swipe = finder.castView(view, R.id.swipeToLoadLayout, "field 'swipe'");
        view = finder.findRequiredView(source, R.id.title_back, "method 'back'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.rv_this = null;
        target.loading = null;
        target.swipe = null;
    }
}
