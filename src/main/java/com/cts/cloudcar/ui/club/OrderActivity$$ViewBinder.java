/*
 * Connects OrderActivity's views for ButterKnife. bind looks up each view by id in source and
 * stores four of them in the activity's text fields. It also sends clicks on five views to
 * mOnClick through debouncing listeners. unbind clears the four field references.
 */
package com.cts.cloudcar.ui.club;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cts.cloudcar.R;

public class OrderActivity$$ViewBinder<T extends OrderActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView fails with its quoted description when the id is absent from source, so
   * the layout must contain all nine ids for bind to finish.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.order_clfl_t, "field 'et_clfl'");
    // castView converts the found view to the field's declared type, here TextView; et_this is
    // bound to an EditText in the same way.
    target.et_clfl = finder.castView(view, R.id.order_clfl_t, "field 'et_clfl'");
    view = finder.findRequiredView(source, R.id.order_fwzl_t, "field 'et_fwzl'");
    target.et_fwzl = finder.castView(view, R.id.order_fwzl_t, "field 'et_fwzl'");
    view = finder.findRequiredView(source, R.id.order_yysj_t, "field 'et_yysj'");
    target.et_yysj = finder.castView(view, R.id.order_yysj_t, "field 'et_yysj'");
    view = finder.findRequiredView(source, R.id.order_et, "field 'et_this'");
    target.et_this = finder.castView(view, R.id.order_et, "field 'et_this'");
    // The five click targets all call the same mOnClick, which tells them apart by view id.
    // DebouncingOnClickListener drops a second click that arrives before the pending one is
    // handled.
    view = finder.findRequiredView(source, R.id.title_back, "method 'mOnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.mOnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.order_clfl, "method 'mOnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.mOnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.order_fwzl, "method 'mOnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.mOnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.order_yysj, "method 'mOnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.mOnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.order_bt, "method 'mOnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.mOnClick(p0);
        }
      });
  }

  /**
   * Only the field references are cleared; the click listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.et_clfl = null;
    target.et_fwzl = null;
    target.et_yysj = null;
    target.et_this = null;
  }
}
