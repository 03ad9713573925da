/*
 * Links EditNameActivity to its layout. The editname view is stored in et_name, and the back and
 * save buttons get listeners that forward to mOnClick, which tells them apart by id. A missing id
 * or wrong view type fails at bind time, and unbind clears only et_name.
 */
package com.cts.cloudcar.ui.personal.editinfo;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cts.cloudcar.R;

public class EditNameActivity$$ViewBinder<T extends EditNameActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.editname, "field 'et_name'");
    target.et_name = finder.castView(view, R.id.editname, "field 'et_name'");
    view = finder.findRequiredView(source, R.id.title_back, "method 'mOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.mOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.editinfo_save, "method 'mOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.mOnClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.et_name = null;
  }
}
