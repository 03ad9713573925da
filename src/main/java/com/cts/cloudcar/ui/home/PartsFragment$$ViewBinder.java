/*
 * Connects PartsFragment to its inflated layout. bind looks up each required view by resource id
 * and stores it in a fragment field, sends the search box's editor action to search2, and sends
 * four clickable views to mOnClick. unbind clears those field references again. The fields are
 * package-visible in PartsFragment, so this binder has to sit in the same package to write them.
 */
package com.cts.cloudcar.ui.home;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cts.cloudcar.R;

public class PartsFragment$$ViewBinder<T extends PartsFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'swipe'");
        target.swipe = finder.castView(view, R.id.swipeToLoadLayout, "field 'swipe'");
        view = finder.findRequiredView(source, R.id.swipe_target, "field 'rv_this'");
        target.rv_this = finder.castView(view, R.id.swipe_target, "field 'rv_this'");
        view = finder.findRequiredView(source, R.id.parts_popup1_line, "field 'line_popup1'");
        target.line_popup1 = view;
        view = finder.findRequiredView(source, R.id.parts_popup2_line, "field 'line_popup2'");
        target.line_popup2 = view;
        view = finder.findRequiredView(source, R.id.parts_servetype_text, "field 'tv_servetype'");
        target.tv_servetype = finder.castView(view, R.id.parts_servetype_text, "field 'tv_servetype'");
        view = finder.findRequiredView(source, R.id.parts_sort_text, "field 'tv_sort'");
        target.tv_sort = finder.castView(view, R.id.parts_sort_text, "field 'tv_sort'");
        view = finder.findRequiredView(source, R.id.loadView, "field 'loading'");
        target.loading = finder.castView(view, R.id.loadView, "field 'loading'");
        view = finder.findRequiredView(source, R.id.parts_et, "field 'et' and method 'search2'");
        target.et = finder.castView(view, R.id.parts_et, "field 'et'");
        ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
                return target.search2(p0, p1, p2);
            }
        });
        view = finder.findRequiredView(source, R.id.parts_servetype, "method 'mOnClick'");
        // DebouncingOnClickListener drops a second click that arrives before it re-enables, so a
        // quick double tap does not run mOnClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.mOnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.parts_sort, "method 'mOnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.mOnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.i2, "method 'mOnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.mOnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.i1, "method 'mOnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.mOnClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.swipe = null;
        target.rv_this = null;
        target.line_popup1 = null;
        target.line_popup2 = null;
        target.tv_servetype = null;
        target.tv_sort = null;
        target.loading = null;
        target.et = null;
    }
}
