/*
 * Connects the contact popup's layout to PopupContactsActivity. bind looks up three required views
 * by id and casts them into the target's cnimg, tv_name and tv_job fields. It then gives four
 * buttons debouncing click listeners that all call target.mOnClick with the clicked view, which
 * tells them apart by id. unbind clears only the three fields, and the listeners stay on the
 * views.
 */
package com.cts.cloudcar.ui.personal.contacts;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cts.cloudcar.R;

public class PopupContactsActivity$$ViewBinder<T extends PopupContactsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView stops binding with the quoted description when the layout lacks the id, so
    // every id used here must exist in the popup layout.
    view = finder.findRequiredView(source, R.id.popup_con_head, "field 'cnimg'");
    target.cnimg = finder.castView(view, R.id.popup_con_head, "field 'cnimg'");
    view = finder.findRequiredView(source, R.id.popup_con_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.popup_con_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.popup_con_job, "field 'tv_job'");
    target.tv_job = finder.castView(view, R.id.popup_con_job, "field 'tv_job'");
    view = finder.findRequiredView(source, R.id.popup_con_back, "method 'mOnClick'");
    // DebouncingOnClickListener ignores a click that follows another too closely, so a quick
    // double tap reaches mOnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.mOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.popup_con_delete, "method 'mOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.mOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.popup_con_zyb, "method 'mOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.mOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.popup_con_hh, "method 'mOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.mOnClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.cnimg = null;
    target.tv_name = null;
    target.tv_job = null;
  }
}
