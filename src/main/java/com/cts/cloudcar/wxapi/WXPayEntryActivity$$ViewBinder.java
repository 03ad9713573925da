/*
 * Binds a payment result screen onto a WXPayEntryActivity. Three views are stored in its fields,
 * and both the back and save title views call its mOnClick through a debouncing click listener.
 * Each findRequiredView call names the field or method it serves, so the error raised for a
 * missing view says which binding failed.
 */
package com.cts.cloudcar.wxapi;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cts.cloudcar.R;

public class WXPayEntryActivity$$ViewBinder<T extends WXPayEntryActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.wxpay_result_img, "field 'img'");
    target.img = finder.castView(view, R.id.wxpay_result_img, "field 'img'");
    view = finder.findRequiredView(source, R.id.wxpay_result_text, "field 'tv'");
    target.tv = finder.castView(view, R.id.wxpay_result_text, "field 'tv'");
    view = finder.findRequiredView(source, R.id.title_save_text, "field 'tv_save'");
    target.tv_save = finder.castView(view, R.id.title_save_text, "field 'tv_save'");
    view = finder.findRequiredView(source, R.id.title_back, "method 'mOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.mOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_save, "method 'mOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.mOnClick(p0);
      }
    });
  }

  /**
   * Clears only the three field references; the click listeners set in bind stay on their views.
   */
  @Override public void unbind(T target) {
    target.img = null;
    target.tv = null;
    target.tv_save = null;
  }
}
