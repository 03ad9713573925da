/*
 * Binds FillinInfoActivity's category text and three input fields by id, and wires three debounced
 * click targets. Confirm calls mOnClick and the category row calls mOnClick2. Back calls both, in
 * that order, because both handler methods list the back id. unbind clears the four view fields
 * only.
 */
package com.cts.cloudcar.ui.home;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cts.cloudcar.R;

public class FillinInfoActivity$$ViewBinder<T extends FillinInfoActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each required lookup throws if the layout lacks the id, so all four fields are non-null
        // once bind returns.
        view = finder.findRequiredView(source, R.id.fillin_clfl, "field 'tv_clfl'");
        target.tv_clfl = finder.castView(view, R.id.fillin_clfl, "field 'tv_clfl'");
        view = finder.findRequiredView(source, R.id.fillin_name, "field 'et_name'");
        target.et_name = finder.castView(view, R.id.fillin_name, "field 'et_name'");
        view = finder.findRequiredView(source, R.id.fillin_phone, "field 'et_phone'");
        target.et_phone = finder.castView(view, R.id.fillin_phone, "field 'et_phone'");
        view = finder.findRequiredView(source, R.id.fillin_sfzh, "field 'et_sfzh'");
        target.et_sfzh = finder.castView(view, R.id.fillin_sfzh, "field 'et_sfzh'");
        view = finder.findRequiredView(source, R.id.fillin_qr, "method 'mOnClick'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.mOnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.title_back, "method 'mOnClick' and method 'mOnClick2'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                // mOnClick runs first and mOnClick2 second; each has a title_back branch, so one
                // back tap runs both branches.
                target.mOnClick(p0);
                target.mOnClick2(p0);
            }
        });
        // The category row opens the car type picker through mOnClick2, not mOnClick.
        view = finder.findRequiredView(source, R.id.fillin_clfl_re, "method 'mOnClick2'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.mOnClick2(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Listeners stay attached to their views; only the field references are dropped.
        target.tv_clfl = null;
        target.et_name = null;
        target.et_phone = null;
        target.et_sfzh = null;
    }
}
