/*
 * Connects ProductDetailActivity to its layout. bind looks up each required view by id in source
 * and stores it in the matching activity field. It also gives five clickable views a listener that
 * forwards to the activity's mOnClick, and unbind clears the seven view fields again. bind has to
 * run after the layout is in place, because a missing id makes findRequiredView fail.
 */
package com.cts.cloudcar.ui.product;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cts.cloudcar.R;

public class ProductDetailActivity$$ViewBinder<T extends com.cts.cloudcar.ui.product.ProductDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The last argument only names the field in the error that is raised when the id is absent
    // from source.
    view = finder.findRequiredView(source, R.id.prodetail_name, "field 'tv_name'");
    // castView converts the found view to the declared type of the field, for example WebView for
    // web_news.
    target.tv_name = finder.castView(view, R.id.prodetail_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.prodetail_price, "field 'tv_price'");
    target.tv_price = finder.castView(view, R.id.prodetail_price, "field 'tv_price'");
    view = finder.findRequiredView(source, R.id.prodetail_price_old, "field 'tv_price_old'");
    target.tv_price_old = finder.castView(view, R.id.prodetail_price_old, "field 'tv_price_old'");
    view = finder.findRequiredView(source, R.id.prodetail_count, "field 'tv_count'");
    target.tv_count = finder.castView(view, R.id.prodetail_count, "field 'tv_count'");
    view = finder.findRequiredView(source, R.id.prodetail_collect_img, "field 'iv_iscollect'");
    target.iv_iscollect = finder.castView(view, R.id.prodetail_collect_img, "field 'iv_iscollect'");
    view = finder.findRequiredView(source, R.id.convenientBanner, "field 'convenientBanner'");
    target.convenientBanner = finder.castView(view, R.id.convenientBanner, "field 'convenientBanner'");
    view = finder.findRequiredView(source, R.id.news_detail_web, "field 'web_news'");
    target.web_news = finder.castView(view, R.id.news_detail_web, "field 'web_news'");
    // The same view variable is reused here, and each clickable view gets a listener of its own
    // that calls the one shared handler.
    view = finder.findRequiredView(source, R.id.title_back, "method 'mOnClick'");
    // DebouncingOnClickListener ignores a click that arrives before the previous click has been
    // handled, so a quick double tap does not run mOnClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.mOnClick(p0);
      }
    });
    // The add, reduce, collect and order buttons all reach the same mOnClick, which tells them
    // apart by view id.
    view = finder.findRequiredView(source, R.id.prodetail_add, "method 'mOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.mOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.prodetail_reduce, "method 'mOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.mOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.prodetail_collect, "method 'mOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.mOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.prodetail_order, "method 'mOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.mOnClick(p0);
      }
    });
  }

  /**
   * Only the seven view fields are reset here; the click listeners set in bind stay attached to
   * their views.
   */
  @Override public void unbind(T target) {
    target.tv_name = null;
    target.tv_price = null;
    target.tv_price_old = null;
    target.tv_count = null;
    target.iv_iscollect = null;
    target.convenientBanner = null;
    target.web_news = null;
  }
}
