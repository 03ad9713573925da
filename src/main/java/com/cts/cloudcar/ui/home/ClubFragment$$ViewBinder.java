/*
 * Binds the views and event handlers that ClubFragment declares to the views inside its inflated
 * layout. bind looks up each required view by id, casts it to the field's type and stores it on
 * the target. It also attaches an editor-action listener and four click listeners that forward to
 * the fragment's search and mOnClick methods. unbind clears the stored view fields but leaves the
 * listeners attached to the views.
 */
package com.cts.cloudcar.ui.home;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cts.cloudcar.R;

public class ClubFragment$$ViewBinder<T extends ClubFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup passes a description string that ButterKnife puts into the error it raises when
    // the id is missing from the layout, so a layout without one of these ids fails at bind time.
    view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'swipe'");
    target.swipe = finder.castView(view, R.id.swipeToLoadLayout, "field 'swipe'");
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'rv_this'");
    target.rv_this = finder.castView(view, R.id.swipe_target, "field 'rv_this'");
    view = finder.findRequiredView(source, R.id.club_popup1_line, "field 'line_popup1'");
    // The two line views need no cast because their fields are declared as plain View.
    target.line_popup1 = view;
    view = finder.findRequiredView(source, R.id.club_popup2_line, "field 'line_popup2'");
    target.line_popup2 = view;
    view = finder.findRequiredView(source, R.id.club_servetype_text, "field 'tv_servetype'");
    target.tv_servetype = finder.castView(view, R.id.club_servetype_text, "field 'tv_servetype'");
    view = finder.findRequiredView(source, R.id.club_sort_text, "field 'tv_sort'");
    target.tv_sort = finder.castView(view, R.id.club_sort_text, "field 'tv_sort'");
    view = finder.findRequiredView(source, R.id.loadView, "field 'loadingView'");
    target.loadingView = finder.castView(view, R.id.loadView, "field 'loadingView'");
    // The same view is both stored as et_search and given the editor-action listener, so its
    // description names the field and the method.
    view = finder.findRequiredView(source, R.id.club_search, "field 'et_search' and method 'search'");
    target.et_search = finder.castView(view, R.id.club_search, "field 'et_search'");
    ((TextView) view).setOnEditorActionListener(
      new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
          // The boolean from search goes straight back to the TextView, and true there means the
          // action was consumed.
          return target.search(p0, p1, p2);
        }
      });
    view = finder.findRequiredView(source, R.id.club_address_text, "field 'tv_address'");
    target.tv_address = finder.castView(view, R.id.club_address_text, "field 'tv_address'");
    // These four views are not stored in fields. They only get click listeners, and all four route
    // to mOnClick, which tells them apart by view id. DebouncingOnClickListener drops rapid repeat
    // clicks.
    view = finder.findRequiredView(source, R.id.club_servetype, "method 'mOnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.mOnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.club_sort, "method 'mOnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.mOnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.club_location, "method 'mOnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.mOnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.l1, "method 'mOnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.mOnClick(p0);
        }
      });
  }

  /**
   * Only the nine bound fields are cleared. The listeners set in bind stay on the views and keep
   * their reference to the target.
   */
  @Override public void unbind(T target) {
    target.swipe = null;
    target.rv_this = null;
    target.line_popup1 = null;
    target.line_popup2 = null;
    target.tv_servetype = null;
    target.tv_sort = null;
    target.loadingView = null;
    target.et_search = null;
    target.tv_address = null;
  }
}
