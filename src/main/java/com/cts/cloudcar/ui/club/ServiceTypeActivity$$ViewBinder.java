/*
 * Connects ServiceTypeActivity's title text and RecyclerView to its tv and rv_ser fields. Clicks
 * on the back and confirm views go to mOnClick through debouncing listeners. Each lookup uses
 * findRequiredView, so bind fails with the quoted description if any id is missing. unbind clears
 * only the two fields.
 */
package com.cts.cloudcar.ui.club;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cts.cloudcar.R;

public class ServiceTypeActivity$$ViewBinder<T extends ServiceTypeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_text, "field 'tv'");
    target.tv = finder.castView(view, R.id.title_text, "field 'tv'");
    view = finder.findRequiredView(source, R.id.servtype_rv, "field 'rv_ser'");
    target.rv_ser = finder.castView(view, R.id.servtype_rv, "field 'rv_ser'");
    view = finder.findRequiredView(source, R.id.title_back, "method 'mOnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.mOnClick(p0);
        }
      });
    // The confirm view and the back view share mOnClick, which tells them apart by view id.
    view = finder.findRequiredView(source, R.id.sertype_qr, "method 'mOnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.mOnClick(p0);
        }
      });
  }

  @Override public void unbind(T target) {
    target.tv = null;
    target.rv_ser = null;
  }
}
