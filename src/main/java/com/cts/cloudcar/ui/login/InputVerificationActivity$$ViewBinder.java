/*
 * Connects InputVerificationActivity's layout: the input field and both buttons are stored in
 * fields. Clicks on resend, submit, back and clear all go to the one mOnClick handler, which tells
 * them apart by view id. unbind nulls the three fields, and the resend callback checks bt_resend
 * for null.
 */
package com.cts.cloudcar.ui.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cts.cloudcar.R;

public class InputVerificationActivity$$ViewBinder<T extends InputVerificationActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.inpVer_input, "field 'et_input'");
    target.et_input = finder.castView(view, R.id.inpVer_input, "field 'et_input'");
    // Each lookup's description names the field or method that needs the view; findRequiredView
    // puts it in the error it throws when the id is missing.
    view = finder.findRequiredView(source, R.id.inpVer_resend, "field 'bt_resend' and method 'mOnClick'");
    target.bt_resend = finder.castView(view, R.id.inpVer_resend, "field 'bt_resend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.inpVer_submit, "field 'bt_submit' and method 'mOnClick'");
    target.bt_submit = finder.castView(view, R.id.inpVer_submit, "field 'bt_submit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mOnClick(p0);
      }
    });
    // Back and clear get listeners but no fields, so unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.inpVer_back, "method 'mOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.setpass_clean, "method 'mOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mOnClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.et_input = null;
    target.bt_resend = null;
    target.bt_submit = null;
  }
}
