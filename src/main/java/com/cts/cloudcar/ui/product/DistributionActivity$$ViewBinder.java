/*
 * Binds DistributionActivity's views for ButterKnife. bind finds each required view in source by
 * id and casts it into the matching target field. It also puts a debounced click listener on the
 * back button that forwards to mOnCnlck. unbind later nulls the three view fields.
 */
package com.cts.cloudcar.ui.product;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cts.cloudcar.R;

public class DistributionActivity$$ViewBinder<T extends com.cts.cloudcar.ui.product.DistributionActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is missing, so every id here
    // must exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'rv_find'");
    target.rv_find = finder.castView(view, R.id.swipe_target, "field 'rv_find'");
    view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'swipe'");
    target.swipe = finder.castView(view, R.id.swipeToLoadLayout, "field 'swipe'");
    view = finder.findRequiredView(source, R.id.loadView, "field 'loadingView'");
    target.loadingView = finder.castView(view, R.id.loadView, "field 'loadingView'");
    view = finder.findRequiredView(source, R.id.title_back, "method 'mOnCnlck'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.mOnCnlck(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.rv_find = null;
    target.swipe = null;
    target.loadingView = null;
  }
}
