/*
 * Connects RoadTripApplyActivity's three text fields to views of the source and sends clicks on
 * both the confirm button and the back button to one mOnClick. unbind nulls only the three fields;
 * the click listeners stay on their views. A missing id stops binding with an error naming the
 * field.
 */
package com.cts.cloudcar.ui.roadtrip;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cts.cloudcar.R;

public class RoadTripApplyActivity$$ViewBinder<T extends RoadTripApplyActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fillin_name, "field 'et_name'");
    target.et_name = finder.castView(view, R.id.fillin_name, "field 'et_name'");
    view = finder.findRequiredView(source, R.id.fillin_phone, "field 'et_phone'");
    target.et_phone = finder.castView(view, R.id.fillin_phone, "field 'et_phone'");
    view = finder.findRequiredView(source, R.id.fillin_sfzh, "field 'et_sfzh'");
    target.et_sfzh = finder.castView(view, R.id.fillin_sfzh, "field 'et_sfzh'");
    view = finder.findRequiredView(source, R.id.fillin_qr, "method 'mOnClick'");
    // Confirm and back share mOnClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_back, "method 'mOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mOnClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.et_name = null;
    target.et_phone = null;
    target.et_sfzh = null;
  }
}
