/*
 * Connects XslcActivity's mileage field and its click handler to the views of its layout. The back
 * and save buttons both forward to mOnClick, and unbind clears the field.
 */
package com.cts.cloudcar.ui.personal.mycar;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cts.cloudcar.R;

public class XslcActivity$$ViewBinder<T extends com.cts.cloudcar.ui.personal.mycar.XslcActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The input field is bound from the id edittext; if the layout lacks it, binding throws.
    view = finder.findRequiredView(source, R.id.edittext, "field 'et_xslc'");
    target.et_xslc = finder.castView(view, R.id.edittext, "field 'et_xslc'");
    view = finder.findRequiredView(source, R.id.title_back, "method 'mOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.mOnClick(p0);
      }
    });
    // The save button shares mOnClick with back, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.title_save, "method 'mOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.mOnClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    // After unbind et_xslc is null, so mOnClick's save branch must not run on an unbound activity.
    target.et_xslc = null;
  }
}
