/*
 * Connects CarTypeActivity's fields and its back handler to the views of its layout. bind stores
 * each required view and forwards back clicks to mOnClick. unbind clears the stored fields.
 */
package com.cts.cloudcar.ui.personal.mycar;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.cts.cloudcar.R;
import com.cts.cloudcar.utils.grouprecycler.LetterView;
import com.mingle.widget.LoadingView;

public class CarTypeActivity$$ViewBinder<T extends com.cts.cloudcar.ui.personal.mycar.CarTypeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // swipe_target is the child id that SwipeToLoadLayout looks for as its scrolling content, so
    // the list must keep this id.
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'rv_cartype'");
    target.rv_cartype = finder.castView(view, R.id.swipe_target, "field 'rv_cartype'");
    view = finder.findRequiredView(source, R.id.cartype_letter, "field 'lt'");
    target.lt = finder.castView(view, R.id.cartype_letter, "field 'lt'");
    view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'swipe'");
    target.swipe = finder.castView(view, R.id.swipeToLoadLayout, "field 'swipe'");
    view = finder.findRequiredView(source, R.id.loadView, "field 'loadingView'");
    target.loadingView = finder.castView(view, R.id.loadView, "field 'loadingView'");
    view = finder.findRequiredView(source, R.id.title_back, "method 'mOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        // Here mOnClick takes no view argument, because the back button is the only view wired to
        // it.
        target.mOnClick();
      }
    });
  }

  @Override public void unbind(T target) {
    // Clearing these fields leaves them null, and the activity's network callbacks check
    // loadingView for null because of it.
    target.rv_cartype = null;
    target.lt = null;
    target.swipe = null;
    target.loadingView = null;
  }
}
