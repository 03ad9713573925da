/*
 * Connects RoadTripDetailActivity's title, four text fields and network image to views of the
 * source, and sends clicks on the back button and road_detail_bt to one mOnClick. unbind nulls the
 * six view fields but leaves both click listeners in place; the activity's callback checks tv_mdd
 * for null to tell that the views are gone. Every view here is required, so a layout missing any
 * id stops binding with an error naming the field.
 */
package com.cts.cloudcar.ui.roadtrip;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cts.cloudcar.R;

public class RoadTripDetailActivity$$ViewBinder<T extends RoadTripDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.title_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.road_detail_mdd, "field 'tv_mdd'");
    target.tv_mdd = finder.castView(view, R.id.road_detail_mdd, "field 'tv_mdd'");
    view = finder.findRequiredView(source, R.id.road_detail_content, "field 'tv_content'");
    target.tv_content = finder.castView(view, R.id.road_detail_content, "field 'tv_content'");
    view = finder.findRequiredView(source, R.id.road_detail_line, "field 'tv_line'");
    target.tv_line = finder.castView(view, R.id.road_detail_line, "field 'tv_line'");
    view = finder.findRequiredView(source, R.id.road_detail_attention, "field 'tv_attention'");
    target.tv_attention = finder.castView(view, R.id.road_detail_attention, "field 'tv_attention'");
    view = finder.findRequiredView(source, R.id.road_detail_nimg, "field 'nimg'");
    target.nimg = finder.castView(view, R.id.road_detail_nimg, "field 'nimg'");
    view = finder.findRequiredView(source, R.id.title_back, "method 'mOnClick'");
    // Both listeners forward to the same mOnClick, which picks back or apply by id; the debouncing
    // listener drops repeat taps that arrive together.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.road_detail_bt, "method 'mOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mOnClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tv_title = null;
    target.tv_mdd = null;
    target.tv_content = null;
    target.tv_line = null;
    target.tv_attention = null;
    target.nimg = null;
  }
}
