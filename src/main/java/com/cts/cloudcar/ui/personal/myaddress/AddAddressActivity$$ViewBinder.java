/*
 * Binds the address form's four text fields, two gender radio buttons and two title-bar buttons to
 * an AddAddressActivity. bind finds each view by id in source, throwing if one is missing, and
 * casts it into the field of the same role. It attaches debouncing click listeners to the back and
 * save buttons, and both call mOnClick. unbind nulls the six view fields.
 */
package com.cts.cloudcar.ui.personal.myaddress;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cts.cloudcar.R;

public class AddAddressActivity$$ViewBinder<T extends AddAddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.addadd_name, "field 'et_name'");
    target.et_name = finder.castView(view, R.id.addadd_name, "field 'et_name'");
    view = finder.findRequiredView(source, R.id.addadd_phone, "field 'et_phone'");
    target.et_phone = finder.castView(view, R.id.addadd_phone, "field 'et_phone'");
    view = finder.findRequiredView(source, R.id.addadd_mph, "field 'et_mph'");
    target.et_mph = finder.castView(view, R.id.addadd_mph, "field 'et_mph'");
    view = finder.findRequiredView(source, R.id.addadd_address, "field 'et_address'");
    target.et_address = finder.castView(view, R.id.addadd_address, "field 'et_address'");
    view = finder.findRequiredView(source, R.id.addadd_sex1, "field 'rb_sex1'");
    target.rb_sex1 = finder.castView(view, R.id.addadd_sex1, "field 'rb_sex1'");
    view = finder.findRequiredView(source, R.id.addadd_sex2, "field 'rb_sex2'");
    target.rb_sex2 = finder.castView(view, R.id.addadd_sex2, "field 'rb_sex2'");
    view = finder.findRequiredView(source, R.id.title_back, "method 'mOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.mOnClick(p0);
      }
    });
    // The save button's id is editinfo_save, the id the activity's mOnClick switches on to submit
    // the form.
    view = finder.findRequiredView(source, R.id.editinfo_save, "method 'mOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.mOnClick(p0);
      }
    });
  }

  /**
   * Only fields are cleared; listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.et_name = null;
    target.et_phone = null;
    target.et_mph = null;
    target.et_address = null;
    target.rb_sex1 = null;
    target.rb_sex2 = null;
  }
}
