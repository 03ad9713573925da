/*
 * Connects a SettingActivity to its inflated views. The cache-size label is found and cast into
 * the activity's field. Seven clickable views each get a debouncing listener that forwards the
 * click to the activity's single handler, which then branches on the view's id. bind must run
 * after the layout is set, because each required lookup throws when its id is absent from the
 * source. unbind clears only the field, and the listeners stay on the views.
 */
package com.cts.cloudcar.ui.personal;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cts.cloudcar.R;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description is used only to name the field or method in the error raised when the
    // view cannot be found.
    view = finder.findRequiredView(source, R.id.person_setting_cleancache_text, "field 'tv_clean'");
    target.tv_clean = finder.castView(view, R.id.person_setting_cleancache_text, "field 'tv_clean'");
    // One local variable is reused for every lookup. Each listener captures only the final target,
    // so reassigning the variable does not change earlier listeners.
    view = finder.findRequiredView(source, R.id.title_back, "method 'mOnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          // The debouncing base class drops a click that follows too closely after the previous
          // one, so a quick double tap does not run the handler twice.
          target.mOnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.person_setting_myaddress, "method 'mOnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.mOnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.person_setting_editpass, "method 'mOnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.mOnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.person_setting_cleancache, "method 'mOnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.mOnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.person_setting_update, "method 'mOnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.mOnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.person_setting_about, "method 'mOnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.mOnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.person_setting_exit, "method 'mOnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          target.mOnClick(p0);
        }
      });
  }

  /**
   * Only the field is cleared. The listeners set in bind keep a reference to target until the
   * views themselves go away.
   */
  @Override public void unbind(T target) {
    target.tv_clean = null;
  }
}
