/*
 * Looks up three views by id in the inflated layout, casts each into the matching fragment field,
 * and on unbind sets all three back to null.
 */
package com.cts.cloudcar.ui.personal.myorder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.cts.cloudcar.R;
import com.mingle.widget.LoadingView;

public class AlpayFragment$$ViewBinder<T extends AlpayFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from the layout, and the quoted field name
    // appears only in that error message.
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'rv_find'");
    target.rv_find = finder.castView(view, R.id.swipe_target, "field 'rv_find'");
    view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'swipe'");
    target.swipe = finder.castView(view, R.id.swipeToLoadLayout, "field 'swipe'");
    view = finder.findRequiredView(source, R.id.loadView, "field 'loadingView'");
    target.loadingView = finder.castView(view, R.id.loadView, "field 'loadingView'");
  }

  /**
   * After this the fragment's list, swipe wrapper and loading fields are null and must not be
   * used.
   */
  @Override public void unbind(T target) {
    target.rv_find = null;
    target.swipe = null;
    target.loadingView = null;
  }
}
