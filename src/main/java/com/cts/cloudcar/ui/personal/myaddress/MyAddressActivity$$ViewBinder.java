/*
 * Wires MyAddressActivity's layout views when the binder runs. The address RecyclerView is looked
 * up and stored in the activity field, and the save and back views both send their clicks to the
 * activity's mOnClick.
 */
package com.cts.cloudcar.ui.personal.myaddress;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cts.cloudcar.R;

public class MyAddressActivity$$ViewBinder<T extends MyAddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup throws if its id is missing from the bound layout, because findRequiredView is
    // used.
    view = finder.findRequiredView(source, R.id.myaddress_rv, "field 'rv_address'");
    target.rv_address = finder.castView(view, R.id.myaddress_rv, "field 'rv_address'");
    view = finder.findRequiredView(source, R.id.editinfo_save, "method 'mOnClick'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.mOnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.title_back, "method 'mOnClick'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.mOnClick(p0);
        }
      });
  }

  /**
   * Only the list reference is cleared; the click listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.rv_address = null;
  }
}
