/*
 * Connects a ContactsActivity to its views. The list, the letter index, the swipe container and
 * the loading indicator are found and cast into the activity's fields, and the back and add views
 * get debouncing listeners that call the activity's click handler. unbind nulls all four fields,
 * which the activity's network callbacks check through loadingView before touching views.
 */
package com.cts.cloudcar.ui.personal.contacts;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.cts.cloudcar.R;
import com.cts.cloudcar.utils.grouprecycler.LetterView;
import com.mingle.widget.LoadingView;

public class ContactsActivity$$ViewBinder<T extends ContactsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'rv_cartype'");
    // The explicit type argument makes castView return the field's type directly. A view of
    // another type makes it throw.
    target.rv_cartype = finder.<RecyclerView>castView(view, R.id.swipe_target, "field 'rv_cartype'");
    view = finder.findRequiredView(source, R.id.cartype_letter, "field 'lt'");
    target.lt = finder.<LetterView>castView(view, R.id.cartype_letter, "field 'lt'");
    view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'swipe'");
    target.swipe = finder.<SwipeToLoadLayout>castView(view, R.id.swipeToLoadLayout, "field 'swipe'");
    view = finder.findRequiredView(source, R.id.loadView, "field 'loadingView'");
    target.loadingView = finder.<LoadingView>castView(view, R.id.loadView, "field 'loadingView'");
    // Both listeners call the same method, which branches on the clicked view's id.
    view = finder.findRequiredView(source, R.id.title_back, "method 'mOnCnlck'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.mOnCnlck(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.title_save, "method 'mOnCnlck'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.mOnCnlck(p0);
        }
      });
  }

  /**
   * After this, loadingView is null, which is what the activity's friend-list callbacks test
   * before using any view.
   */
  @Override public void unbind(T target) {
    target.rv_cartype = null;
    target.lt = null;
    target.swipe = null;
    target.loadingView = null;
  }
}
