/*
 * Connects RoadTripActivity's list, pull-to-refresh layout, loading view and banner fields to
 * views of the given source, and sends back-button clicks to mOnClick; unbind clears the four view
 * fields. findRequiredView stops with an error naming the described field when an id is missing,
 * so the layout must contain every id used here.
 */
package com.cts.cloudcar.ui.roadtrip;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cts.cloudcar.R;

public class RoadTripActivity$$ViewBinder<T extends RoadTripActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.rv_find = finder.castView(finder.findRequiredView(source, R.id.swipe_target, "field 'rv_find'"), R.id.swipe_target, "field 'rv_find'");
    view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'swipe'");
    target.swipe = finder.castView(view, R.id.swipeToLoadLayout, "field 'swipe'");
    view = finder.findRequiredView(source, R.id.loadView, "field 'loading'");
    target.loading = finder.castView(view, R.id.loadView, "field 'loading'");
    view = finder.findRequiredView(source, R.id.convenientBanner, "field 'convenientBanner'");
    target.convenientBanner = finder.castView(view, R.id.convenientBanner, "field 'convenientBanner'");
    view = finder.findRequiredView(source, R.id.title_back, "method 'mOnClick'");
    // The debounced listener hands the clicked view to mOnClick, which then picks its action from
    // the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mOnClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.rv_find = null;
    target.swipe = null;
    target.loading = null;
    target.convenientBanner = null;
  }
}
