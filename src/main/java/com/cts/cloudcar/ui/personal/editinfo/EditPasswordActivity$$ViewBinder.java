/*
 * Connects the password screen's three input fields and two title-bar buttons to an
 * EditPasswordActivity. bind finds each view by id in source and throws if one is missing. It
 * casts each input into the matching field and gives the back and save buttons a debouncing click
 * listener that forwards to mOnCnlck. unbind clears the three fields again.
 */
package com.cts.cloudcar.ui.personal.editinfo;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cts.cloudcar.R;

public class EditPasswordActivity$$ViewBinder<T extends EditPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.editpassword_oldpass, "field 'et_old'");
    target.et_old = finder.castView(view, R.id.editpassword_oldpass, "field 'et_old'");
    view = finder.findRequiredView(source, R.id.editpassword_newpass, "field 'et_new'");
    target.et_new = finder.castView(view, R.id.editpassword_newpass, "field 'et_new'");
    view = finder.findRequiredView(source, R.id.editpassword_newpass2, "field 'et_new2'");
    target.et_new2 = finder.castView(view, R.id.editpassword_newpass2, "field 'et_new2'");
    // Both buttons forward to the same handler, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.title_back, "method 'mOnCnlck'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.mOnCnlck(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_save, "method 'mOnCnlck'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.mOnCnlck(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.et_old = null;
    target.et_new = null;
    target.et_new2 = null;
  }
}
