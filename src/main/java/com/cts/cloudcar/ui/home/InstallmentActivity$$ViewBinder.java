/*
 * Connects InstallmentActivity's layout to its title field and to its single click handler. bind
 * finds the title text view and stores it on the target. It then gives each of five views its own
 * listener, and every listener calls mOnClick with the clicked view, so the target tells them
 * apart by id. Each listener is a DebouncingOnClickListener, which suppresses rapid repeated
 * clicks.
 */
package com.cts.cloudcar.ui.home;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cts.cloudcar.R;

public class InstallmentActivity$$ViewBinder<T extends InstallmentActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field or method if the id is missing
    // from the layout, so all six ids must be present.
    view = finder.findRequiredView(source, R.id.title_text, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.title_text, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.title_back, "method 'mOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.mOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.installment_check_0, "method 'mOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.mOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.installment_check_30, "method 'mOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.mOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.installment_check_50, "method 'mOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.mOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.installment_check_all, "method 'mOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.mOnClick(p0);
      }
    });
  }

  /**
   * Only tv_title is cleared; the clickable views were never stored on the target, so there is
   * nothing else to release.
   */
  @Override public void unbind(T target) {
    target.tv_title = null;
  }
}
