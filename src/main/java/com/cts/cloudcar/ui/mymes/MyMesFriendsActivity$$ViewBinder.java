/*
 * Wires MyMesFriendsActivity's views to its fields. bind looks up each required view by id, casts
 * it into the matching field, and sends title_back clicks to mOnClick. unbind sets the three view
 * fields to null, and the activity's reply callbacks check for that before touching any view.
 */
package com.cts.cloudcar.ui.mymes;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cts.cloudcar.R;

public class MyMesFriendsActivity$$ViewBinder<T extends com.cts.cloudcar.ui.mymes.MyMesFriendsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws with the quoted description if the layout lacks the id, so the
    // layout must hold all four ids.
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'rv'");
    target.rv = finder.castView(view, R.id.swipe_target, "field 'rv'");
    view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'swipe'");
    target.swipe = finder.castView(view, R.id.swipeToLoadLayout, "field 'swipe'");
    view = finder.findRequiredView(source, R.id.loadView, "field 'loadingView'");
    target.loadingView = finder.castView(view, R.id.loadView, "field 'loadingView'");
    view = finder.findRequiredView(source, R.id.title_back, "method 'mOnClick'");
    // Clicks reach mOnClick through a debouncing listener, which drops a repeat click that arrives
    // before the first one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.mOnClick();
      }
    });
  }

  @Override public void unbind(T target) {
    target.rv = null;
    target.swipe = null;
    target.loadingView = null;
  }
}
