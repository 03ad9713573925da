/*
 * Binds InformActivity's list, swipe layout and loading view into its package-private fields, and
 * wires the title back button to back(). bind looks up each id in the given source, casts the view
 * and stores it. unbind clears only the three fields.
 */
package com.cts.cloudcar.ui.find;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.cts.cloudcar.R;
import com.mingle.widget.LoadingView;

public class InformActivity$$ViewBinder<T extends InformActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error naming the quoted field when the id is absent from
        // the layout, so the inflated layout must contain every id bound here.
        view = finder.findRequiredView(source, R.id.swipe_target, "field 'rv_find'");
        target.rv_find = finder.castView(view, R.id.swipe_target, "field 'rv_find'");
        view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'swipe'");
        target.swipe = finder.castView(view, R.id.swipeToLoadLayout, "field 'swipe'");
        view = finder.findRequiredView(source, R.id.loadView, "field 'loadingView'");
        target.loadingView = finder.castView(view, R.id.loadView, "field 'loadingView'");
        view = finder.findRequiredView(source, R.id.title_back, "method 'back'");
        // The debouncing listener filters rapid repeat taps before it calls back() on the bound
        // activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the click listener set on the back view stays attached to
        // that view.
        target.rv_find = null;
        target.swipe = null;
        target.loadingView = null;
    }
}
