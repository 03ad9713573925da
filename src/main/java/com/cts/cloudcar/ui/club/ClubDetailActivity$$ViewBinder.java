/*
 * ButterKnife binder for ClubDetailActivity. bind looks up each required view in source, casts it
 * and stores it in the activity's package-visible fields. It then attaches click listeners that
 * forward clicks to mOnClick or back. unbind clears only the view fields, which is why the
 * activity's network callbacks check a bound view for null before using it.
 */
package com.cts.cloudcar.ui.club;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.cts.cloudcar.R;

/**
 * The type parameter allows subclasses of ClubDetailActivity to be bound with the same field and
 * method wiring.
 */
public class ClubDetailActivity$$ViewBinder<T extends ClubDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // One local is reused for every lookup; each view is stored in its field or given its listener
    // before the next lookup overwrites it.
    View view;
    // findRequiredView fails when the id is absent from source, and the quoted label names the
    // field in that error.
    view = finder.findRequiredView(source, R.id.guide_ll_point, "field 'vg'");
    target.vg = finder.castView(view, R.id.guide_ll_point, "field 'vg'");
    view = finder.findRequiredView(source, R.id.businessDetails_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.businessDetails_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.businessDetails_ywfw, "field 'tv_ywfw'");
    target.tv_ywfw = finder.castView(view, R.id.businessDetails_ywfw, "field 'tv_ywfw'");
    view = finder.findRequiredView(source, R.id.businessDetails_zxpp, "field 'tv_zxpp'");
    target.tv_zxpp = finder.castView(view, R.id.businessDetails_zxpp, "field 'tv_zxpp'");
    view = finder.findRequiredView(source, R.id.businessDetails_mdjs, "field 'tv_mdjs'");
    target.tv_mdjs = finder.castView(view, R.id.businessDetails_mdjs, "field 'tv_mdjs'");
    view = finder.findRequiredView(source, R.id.businessDetails_address, "field 'tv_address'");
    target.tv_address = finder.castView(view, R.id.businessDetails_address, "field 'tv_address'");
    view = finder.findRequiredView(source, R.id.businessDetails_phone, "field 'tv_phone'");
    target.tv_phone = finder.castView(view, R.id.businessDetails_phone, "field 'tv_phone'");
    view = finder.findRequiredView(source, R.id.businessDetails_time, "field 'tv_time'");
    target.tv_time = finder.castView(view, R.id.businessDetails_time, "field 'tv_time'");
    view = finder.findRequiredView(source, R.id.clubdetail_collect_img, "field 'img_collect'");
    target.img_collect = finder.castView(view, R.id.clubdetail_collect_img, "field 'img_collect'");
    view = finder.findRequiredView(source, R.id.convenientBanner, "field 'convenientBanner'");
    target.convenientBanner = finder.castView(view, R.id.convenientBanner, "field 'convenientBanner'");
    view = finder.findRequiredView(source, R.id.businessDetails_numBan, "field 'tv_numBan'");
    target.tv_numBan = finder.castView(view, R.id.businessDetails_numBan, "field 'tv_numBan'");
    // The five ids bound to mOnClick here match the @OnClick list, and mOnClick tells them apart
    // by v.getId().
    view = finder.findRequiredView(source, R.id.businessDetails_zxpp_ln, "method 'mOnClick'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so repeated taps do
    // not fire collect or startActivity several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        // The clicked view is passed through so that mOnClick's switch can match its id.
        target.mOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.businessDetails_mdjs_ln, "method 'mOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.mOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.clubdetail_collect, "method 'mOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.mOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.clubdetail_order, "method 'mOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.mOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.person_mysubscribe, "method 'mOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.mOnClick(p0);
      }
    });
    // back takes no argument, so the listener discards the clicked view.
    view = finder.findRequiredView(source, R.id.title_back, "method 'back'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.back();
      }
    });
  }

  /**
   * Listeners set in bind stay attached; only the eleven view fields are nulled.
   */
  @Override
  public void unbind(T target) {
    // After this, callbacks in the activity that test tv_name, tv_numBan or img_collect for null
    // return early or skip view updates.
    target.vg = null;
    target.tv_name = null;
    target.tv_ywfw = null;
    target.tv_zxpp = null;
    target.tv_mdjs = null;
    target.tv_address = null;
    target.tv_phone = null;
    target.tv_time = null;
    target.img_collect = null;
    target.convenientBanner = null;
    target.tv_numBan = null;
  }
}
