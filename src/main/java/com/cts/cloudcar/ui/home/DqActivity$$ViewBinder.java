/*
 * Connects DqActivity to its layout. bind looks up four views by id and stores them in the
 * activity's package-visible fields. It then attaches debounced click listeners to the back and
 * locate title views, and both forward to mOnClick. unbind clears only the four view fields; the
 * two click listeners stay on their views.
 */
package com.cts.cloudcar.ui.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.cts.cloudcar.R;
import com.cts.cloudcar.utils.grouprecycler.LetterView;
import com.mingle.widget.LoadingView;

public class DqActivity$$ViewBinder<T extends DqActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the id is absent from source, so a layout without one of
        // these ids fails here instead of leaving a null field. The quoted string only names the
        // member in that error.
        view = finder.findRequiredView(source, R.id.rv, "field 'rv'");
        target.rv = finder.castView(view, R.id.rv, "field 'rv'");
        view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'swipe'");
        target.swipe = finder.castView(view, R.id.swipeToLoadLayout, "field 'swipe'");
        view = finder.findRequiredView(source, R.id.loadView, "field 'loadingView'");
        target.loadingView = finder.castView(view, R.id.loadView, "field 'loadingView'");
        view = finder.findRequiredView(source, R.id.cartype_letter, "field 'lt'");
        target.lt = finder.castView(view, R.id.cartype_letter, "field 'lt'");
        view = finder.findRequiredView(source, R.id.title_back, "method 'mOnClick'");
        // The debouncing listener ignores further clicks until the current one has been handled,
        // so taps in quick succession reach mOnClick once.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.mOnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.title_location, "method 'mOnClick'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.mOnClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Only the field references are reset; the listeners set in bind stay attached to their
        // views and keep referencing target.
        target.rv = null;
        target.swipe = null;
        target.loadingView = null;
        target.lt = null;
    }
}
