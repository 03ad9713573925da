/*
 * Connects an IndexActivity to its layout through ButterKnife. bind looks up each view by id in
 * source, casts it to the matching field type and stores it on the target, then gives four buttons
 * click listeners that forward to mOnClick. unbind clears the ten view fields so the target no
 * longer references them. bind must run before any code reads those fields, as
 * IndexActivity.onCreate does through ButterKnife.bind before initData.
 */
package com.cts.cloudcar.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cts.cloudcar.R;
import com.cts.cloudcar.widget.MyViewPager;

public class IndexActivity$$ViewBinder<T extends IndexActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted member when the id is absent from
    // source, so every id here must exist in the layout.
    view = finder.findRequiredView(source, R.id.index_pagers, "field 'vp_index'");
    // castView converts the view to the field's declared type; a layout view of another class
    // makes binding fail rather than store the wrong object.
    target.vp_index = finder.castView(view, R.id.index_pagers, "field 'vp_index'");
    view = finder.findRequiredView(source, R.id.index_im1, "field 'iv_1'");
    target.iv_1 = finder.castView(view, R.id.index_im1, "field 'iv_1'");
    view = finder.findRequiredView(source, R.id.index_im2, "field 'iv_2'");
    target.iv_2 = finder.castView(view, R.id.index_im2, "field 'iv_2'");
    view = finder.findRequiredView(source, R.id.index_im3, "field 'iv_3'");
    target.iv_3 = finder.castView(view, R.id.index_im3, "field 'iv_3'");
    view = finder.findRequiredView(source, R.id.index_im4, "field 'iv_4'");
    target.iv_4 = finder.castView(view, R.id.index_im4, "field 'iv_4'");
    view = finder.findRequiredView(source, R.id.index_te1, "field 'tv_1'");
    target.tv_1 = finder.castView(view, R.id.index_te1, "field 'tv_1'");
    view = finder.findRequiredView(source, R.id.index_te2, "field 'tv_2'");
    target.tv_2 = finder.castView(view, R.id.index_te2, "field 'tv_2'");
    view = finder.findRequiredView(source, R.id.index_te3, "field 'tv_3'");
    target.tv_3 = finder.castView(view, R.id.index_te3, "field 'tv_3'");
    view = finder.findRequiredView(source, R.id.index_te4, "field 'tv_4'");
    target.tv_4 = finder.castView(view, R.id.index_te4, "field 'tv_4'");
    view = finder.findRequiredView(source, R.id.index_title, "field 'relayout'");
    target.relayout = finder.castView(view, R.id.index_title, "field 'relayout'");
    view = finder.findRequiredView(source, R.id.index_bt1, "method 'mOnClick'");
    // All four buttons share one handler, which tells them apart by view id, and the debouncing
    // listener drops a second tap that arrives before the first has been processed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.mOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.index_bt2, "method 'mOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.mOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.index_bt3, "method 'mOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.mOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.index_bt4, "method 'mOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(android.view.View p0) {
        target.mOnClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.vp_index = null;
    target.iv_1 = null;
    target.iv_2 = null;
    target.iv_3 = null;
    target.iv_4 = null;
    target.tv_1 = null;
    target.tv_2 = null;
    target.tv_3 = null;
    target.tv_4 = null;
    target.relayout = null;
  }
}
