/*
 * Connects BindPhoneActivity's three view fields to the views with matching ids, and sends clicks
 * on the verify, back and save views to the activity's single mOnClick handler; unbind later
 * clears those fields.
 */
package com.cts.cloudcar.ui.personal.editinfo;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cts.cloudcar.R;

public class BindPhoneActivity$$ViewBinder<T extends BindPhoneActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.editname, "field 'et_phone'");
    target.et_phone = finder.castView(view, R.id.editname, "field 'et_phone'");
    // One lookup does two jobs: the view is stored as tv_verify and is also given the click
    // listener below.
    view = finder.findRequiredView(source, R.id.edit_verify, "field 'tv_verify' and method 'mOnClick'");
    target.tv_verify = finder.castView(view, R.id.edit_verify, "field 'tv_verify'");
    // DebouncingOnClickListener ignores a click that comes right after another one, so a fast
    // double tap reaches mOnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.mOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.edit_verifycode, "field 'et_verifycode'");
    target.et_verifycode = finder.castView(view, R.id.edit_verifycode, "field 'et_verifycode'");
    // Back and save get a listener but are never stored in a field, so unbind has nothing of
    // theirs to clear.
    view = finder.findRequiredView(source, R.id.title_back, "method 'mOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.mOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_save, "method 'mOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.mOnClick(p0);
      }
    });
  }

  /**
   * Only the fields are set to null; the listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.et_phone = null;
    target.tv_verify = null;
    target.et_verifycode = null;
  }
}
