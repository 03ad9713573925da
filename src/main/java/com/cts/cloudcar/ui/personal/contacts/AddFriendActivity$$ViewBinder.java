/*
 * Connects an AddFriendActivity to its views. Two containers and the search text field are found
 * and cast into the activity's fields, and the back, save and clear views each get a debouncing
 * listener that calls the activity's one click handler. Lookups throw if an id is missing, so bind
 * must follow setContentView.
 */
package com.cts.cloudcar.ui.personal.contacts;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cts.cloudcar.R;

public class AddFriendActivity$$ViewBinder<T extends AddFriendActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.addfriend_r1, "field 'rel_1'");
    target.rel_1 = finder.castView(view, R.id.addfriend_r1, "field 'rel_1'");
    // The view is cast to whatever type the activity declares for lin_2, so the view with this id
    // must be of that type or castView throws.
    view = finder.findRequiredView(source, R.id.addfriend_r2, "field 'lin_2'");
    target.lin_2 = finder.castView(view, R.id.addfriend_r2, "field 'lin_2'");
    view = finder.findRequiredView(source, R.id.addfriend_edit, "field 'et_this'");
    target.et_this = finder.castView(view, R.id.addfriend_edit, "field 'et_this'");
    // All three listeners call the same method, so the handler must tell the views apart by id.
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
    view = finder.findRequiredView(source, R.id.addfriend_clean, "method 'mOnCnlck'");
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
   * Clears the three fields; the listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.rel_1 = null;
    target.lin_2 = null;
    target.et_this = null;
  }
}
