/*
 * Connects PayActivity to its layout. It finds the amount input by id and stores it in et_je, and
 * sends clicks on the back and confirm views to mOnClick through debouncing listeners. unbind only
 * clears et_je; the click listeners stay on their views.
 */
package com.cts.cloudcar.ui.personal.pay;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cts.cloudcar.R;

public class PayActivity$$ViewBinder<T extends PayActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // If the id is missing from the layout, findRequiredView fails with an error naming "field
        // 'et_je'".
        view = finder.findRequiredView(source, R.id.et, "field 'et_je'");
        target.et_je = finder.castView(view, R.id.et, "field 'et_je'");
        view = finder.findRequiredView(source, R.id.title_back, "method 'mOnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.mOnClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.qr, "method 'mOnClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.mOnClick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.et_je = null;
    }
}
