/*
 * Fills AlReleaseActivity's swipe and rv_this fields with views looked up by id in the source,
 * casting each one to its field's type. unbind sets both fields back to null so the activity stops
 * holding the views.
 */
package com.cts.cloudcar.ui.personal;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.cts.cloudcar.R;

public class AlReleaseActivity$$ViewBinder<T extends AlReleaseActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView does not return null for a missing id. It fails with an error that names
    // the quoted field.
    view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'swipe'");
    target.swipe = finder.castView(view, R.id.swipeToLoadLayout, "field 'swipe'");
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'rv_this'");
    target.rv_this = finder.castView(view, R.id.swipe_target, "field 'rv_this'");
  }

  @Override
  public void unbind(T target) {
    target.swipe = null;
    target.rv_this = null;
  }
}
