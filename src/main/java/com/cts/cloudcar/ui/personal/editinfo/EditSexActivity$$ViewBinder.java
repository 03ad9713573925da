/*
 * Wires the gender screen's two check boxes and four clickable views to an EditSexActivity. bind
 * finds each view by id in source, throws if one is missing and casts the check boxes into ck_1
 * and ck_2. It gives the two option views, the back button and the save button one debouncing
 * listener each, all forwarding to mOnClick. unbind nulls only the two check box fields.
 */
package com.cts.cloudcar.ui.personal.editinfo;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cts.cloudcar.R;

public class EditSexActivity$$ViewBinder<T extends EditSexActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.ck1, "field 'ck_1'");
    target.ck_1 = finder.castView(view, R.id.ck1, "field 'ck_1'");
    view = finder.findRequiredView(source, R.id.ck2, "field 'ck_2'");
    target.ck_2 = finder.castView(view, R.id.ck2, "field 'ck_2'");
    // The option views editsex_1 and editsex_2 are separate from the check boxes ck1 and ck2, so a
    // tap on either option goes through mOnClick.
    view = finder.findRequiredView(source, R.id.editsex_1, "method 'mOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.mOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.editsex_2, "method 'mOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.mOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_back, "method 'mOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.mOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.editsex_save, "method 'mOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.mOnClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.ck_1 = null;
    target.ck_2 = null;
  }
}
