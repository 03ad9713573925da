/*
 * Binds the transfer screen's amount field et_je and makes the title back button and the confirm
 * button call target.mOnClick with the clicked view, which switches on its id. unbind clears only
 * et_je, and the listeners stay on the views.
 */
package com.cts.cloudcar.ui.personal.contacts;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cts.cloudcar.R;

public class ZyunbiActivity$$ViewBinder<T extends ZyunbiActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A layout without zyb_et stops binding with the quoted description.
    view = finder.findRequiredView(source, R.id.zyb_et, "field 'et_je'");
    target.et_je = finder.castView(view, R.id.zyb_et, "field 'et_je'");
    view = finder.findRequiredView(source, R.id.title_back, "method 'mOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.mOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.zyb_qr, "method 'mOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.mOnClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.et_je = null;
  }
}
