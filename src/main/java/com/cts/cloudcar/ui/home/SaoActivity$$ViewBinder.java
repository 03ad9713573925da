/*
 * Wires SaoActivity's views: it looks up the web view and loading view by id into their fields,
 * and routes title_back clicks to back(). unbind clears both fields, so later callbacks can find
 * them null.
 */
package com.cts.cloudcar.ui.home;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cts.cloudcar.R;

public class SaoActivity$$ViewBinder<T extends SaoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.news_detail_web, "field 'web_news'");
    target.web_news = finder.castView(view, R.id.news_detail_web, "field 'web_news'");
    view = finder.findRequiredView(source, R.id.loadView, "field 'loadingView'");
    target.loadingView = finder.castView(view, R.id.loadView, "field 'loadingView'");
    // The back button gets no field, only a debounced listener, so a burst of fast taps is
    // collapsed rather than calling back() for each one.
    view = finder.findRequiredView(source, R.id.title_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override public void unbind(T target) {
    target.web_news = null;
    target.loadingView = null;
  }
}
