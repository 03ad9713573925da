/*
 * Binds FillinInfoBxActivity's category text and three input fields by id. It sends the confirm,
 * back and category-row clicks, debounced, to the single mOnClick, which tells them apart by view
 * id. unbind clears the four view fields but leaves the listeners in place.
 */
package com.cts.cloudcar.ui.home;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cts.cloudcar.R;

public class FillinInfoBxActivity$$ViewBinder<T extends FillinInfoBxActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // A missing id makes findRequiredView throw, so the activity never sees a null field after
        // a successful bind; the quoted text is used only in that error.
        view = finder.findRequiredView(source, R.id.fillin_clfl, "field 'tv_clfl'");
        target.tv_clfl = finder.castView(view, R.id.fillin_clfl, "field 'tv_clfl'");
        view = finder.findRequiredView(source, R.id.fillin_name, "field 'et_name'");
        target.et_name = finder.castView(view, R.id.fillin_name, "field 'et_name'");
        view = finder.findRequiredView(source, R.id.fillin_phone, "field 'et_phone'");
        target.et_phone = finder.castView(view, R.id.fillin_phone, "field 'et_phone'");
        view = finder.findRequiredView(source, R.id.fillin_sfzh, "field 'et_sfzh'");
        target.et_sfzh = finder.castView(view, R.id.fillin_sfzh, "field 'et_sfzh'");
        view = finder.findRequiredView(source, R.id.fillin_qr, "method 'mOnClick'");
        // The debouncing listener ignores further clicks until the current one has run, so taps in
        // quick succession on confirm reach mOnClick once.
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.mOnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.title_back, "method 'mOnClick'");
        view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
            @Override
            public void doClick(
                    android.view.View p0
            ) {
                target.mOnClick(p0);
            }
        });
        // Same handler as the other two; mOnClick switches on the view id and opens the car type
        // picker for this row.
        view = finder.findRequiredView(source, R.id.fillin_clfl_re, "method 'mOnClick'");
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
        target.tv_clfl = null;
        target.et_name = null;
        target.et_phone = null;
        target.et_sfzh = null;
    }
}
