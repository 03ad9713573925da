/*
 * Binds the club list screen's RecyclerView rv, its SwipeToLoadLayout swipe and its LoadingView
 * loadingView, and makes the title back button call the target's no-argument mOnClick. unbind sets
 * all three fields to null, and the activity's network callbacks test for this to skip view work
 * after unbinding.
 */
package com.cts.cloudcar.ui.personal.editinfo;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cts.cloudcar.R;

public class BindClubActivity$$ViewBinder<T extends BindClubActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'rv'");
    target.rv = finder.castView(view, R.id.swipe_target, "field 'rv'");
    view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'swipe'");
    target.swipe = finder.castView(view, R.id.swipeToLoadLayout, "field 'swipe'");
    view = finder.findRequiredView(source, R.id.loadView, "field 'loadingView'");
    target.loadingView = finder.castView(view, R.id.loadView, "field 'loadingView'");
    view = finder.findRequiredView(source, R.id.title_back, "method 'mOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // No view is passed because the back button is the only click bound here.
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
