/*
 * Connects CarManageActivity's fields and click handler to the views of its layout. bind looks up
 * each required view by id and either stores it in a field or gives it a listener that forwards to
 * mOnClick. unbind clears the stored fields.
 */
package com.cts.cloudcar.ui.personal.mycar;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.cts.cloudcar.R;
import com.mingle.widget.LoadingView;

public class CarManageActivity$$ViewBinder<T extends com.cts.cloudcar.ui.personal.mycar.CarManageActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws, naming the field, when the id is not in the layout, so every one of
    // these ids must be present for binding to succeed.
    view = finder.findRequiredView(source, R.id.persona_carmanager_rv, "field 'rv_car'");
    target.rv_car = finder.castView(view, R.id.persona_carmanager_rv, "field 'rv_car'");
    view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'swipe'");
    target.swipe = finder.castView(view, R.id.swipeToLoadLayout, "field 'swipe'");
    view = finder.findRequiredView(source, R.id.loadView, "field 'loadingView'");
    target.loadingView = finder.castView(view, R.id.loadView, "field 'loadingView'");
    view = finder.findRequiredView(source, R.id.title_back, "method 'mOnClick'");
    // The back button and the add button both call the same mOnClick, which tells them apart by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.mOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.person_carmanager_add, "method 'mOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.mOnClick(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    // Only the view fields are set back to null; the listeners stay attached. The activity's
    // network callbacks test loadingView for null for this reason.
    target.rv_car = null;
    target.swipe = null;
    target.loadingView = null;
  }
}
