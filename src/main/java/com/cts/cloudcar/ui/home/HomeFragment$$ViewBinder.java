/*
 * Connects a HomeFragment to the views of its inflated layout. bind looks up each required view id
 * in source through the ButterKnife Finder, casts it to the field's declared type and stores it on
 * the target. For clickable views it also installs a debouncing listener that forwards taps to the
 * fragment's handler methods. unbind later clears every view field that bind set, so the fragment
 * stops referring to the old view tree. bind has to run before the fragment reads any of these
 * fields.
 */
package com.cts.cloudcar.ui.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.cts.cloudcar.R;
import com.cts.cloudcar.utils.volley.CircleNetworkImage;

/**
 * Generic over T so a subclass of HomeFragment can use the same binder. Every field it writes is
 * package-private on HomeFragment, which is why this class sits in the same package.
 */
public class HomeFragment$$ViewBinder<T extends HomeFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the root that ButterKnife.bind was given. findRequiredView throws when an id is
   * absent, and its message includes the quoted description. A layout missing any of these ids
   * therefore stops binding at that point, and the fields after it stay unset.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair of lines reuses the one view variable: first look up the id, then cast it to the
    // field's type. A view of the wrong class makes castView throw instead of leaving a wrongly
    // typed field.
    view = finder.findRequiredView(source, R.id.home_recy, "field 'rv_pj'");
    target.rv_pj = finder.castView(view, R.id.home_recy, "field 'rv_pj'");
    view = finder.findRequiredView(source, R.id.home_serve1, "field 'nimg_s1'");
    target.nimg_s1 = finder.castView(view, R.id.home_serve1, "field 'nimg_s1'");
    view = finder.findRequiredView(source, R.id.home_serve2, "field 'nimg_s2'");
    target.nimg_s2 = finder.castView(view, R.id.home_serve2, "field 'nimg_s2'");
    view = finder.findRequiredView(source, R.id.home_serve3, "field 'nimg_s3'");
    target.nimg_s3 = finder.castView(view, R.id.home_serve3, "field 'nimg_s3'");
    view = finder.findRequiredView(source, R.id.home_serve4, "field 'nimg_s4'");
    target.nimg_s4 = finder.castView(view, R.id.home_serve4, "field 'nimg_s4'");
    view = finder.findRequiredView(source, R.id.home_serve5, "field 'nimg_s5'");
    target.nimg_s5 = finder.castView(view, R.id.home_serve5, "field 'nimg_s5'");
    view = finder.findRequiredView(source, R.id.home_serve6, "field 'nimg_s6'");
    target.nimg_s6 = finder.castView(view, R.id.home_serve6, "field 'nimg_s6'");
    view = finder.findRequiredView(source, R.id.home_serve_t1, "field 'tv_s1'");
    target.tv_s1 = finder.castView(view, R.id.home_serve_t1, "field 'tv_s1'");
    view = finder.findRequiredView(source, R.id.home_serve_t2, "field 'tv_s2'");
    target.tv_s2 = finder.castView(view, R.id.home_serve_t2, "field 'tv_s2'");
    view = finder.findRequiredView(source, R.id.home_serve_t3, "field 'tv_s3'");
    target.tv_s3 = finder.castView(view, R.id.home_serve_t3, "field 'tv_s3'");
    view = finder.findRequiredView(source, R.id.home_serve_t4, "field 'tv_s4'");
    target.tv_s4 = finder.castView(view, R.id.home_serve_t4, "field 'tv_s4'");
    view = finder.findRequiredView(source, R.id.home_serve_t5, "field 'tv_s5'");
    target.tv_s5 = finder.castView(view, R.id.home_serve_t5, "field 'tv_s5'");
    view = finder.findRequiredView(source, R.id.home_serve_t6, "field 'tv_s6'");
    target.tv_s6 = finder.castView(view, R.id.home_serve_t6, "field 'tv_s6'");
    // The six service rows are stored as fields and also made clickable. Every row forwards to
    // action, which tells them apart only by the clicked view's id, so each row must keep its own
    // id.
    view = finder.findRequiredView(source, R.id.home_serve_lin1, "field 'ln_s1' and method 'action'");
    target.ln_s1 = finder.castView(view, R.id.home_serve_lin1, "field 'ln_s1'");
    // target is final so the anonymous listener can capture it. p0 is the tapped row, handed on
    // unchanged to action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.action(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.home_serve_lin2, "field 'ln_s2' and method 'action'");
    target.ln_s2 = finder.castView(view, R.id.home_serve_lin2, "field 'ln_s2'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.action(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.home_serve_lin3, "field 'ln_s3' and method 'action'");
    target.ln_s3 = finder.castView(view, R.id.home_serve_lin3, "field 'ln_s3'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.action(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.home_serve_lin4, "field 'ln_s4' and method 'action'");
    target.ln_s4 = finder.castView(view, R.id.home_serve_lin4, "field 'ln_s4'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.action(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.home_serve_lin5, "field 'ln_s5' and method 'action'");
    target.ln_s5 = finder.castView(view, R.id.home_serve_lin5, "field 'ln_s5'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.action(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.home_serve_lin6, "field 'ln_s6' and method 'action'");
    target.ln_s6 = finder.castView(view, R.id.home_serve_lin6, "field 'ln_s6'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.action(p0);
      }
    });
    // The four activity images and labels are only stored here. Their clicks are wired further
    // down, on the views home_fqgc, home_gmbx, home_tmsp and home_zjy.
    view = finder.findRequiredView(source, R.id.home_fqgc_img, "field 'nimg_act1'");
    target.nimg_act1 = finder.castView(view, R.id.home_fqgc_img, "field 'nimg_act1'");
    view = finder.findRequiredView(source, R.id.home_gmbx_img, "field 'nimg_act2'");
    target.nimg_act2 = finder.castView(view, R.id.home_gmbx_img, "field 'nimg_act2'");
    view = finder.findRequiredView(source, R.id.home_tmsp_img, "field 'nimg_act3'");
    target.nimg_act3 = finder.castView(view, R.id.home_tmsp_img, "field 'nimg_act3'");
    view = finder.findRequiredView(source, R.id.home_zjy_img, "field 'nimg_act4'");
    target.nimg_act4 = finder.castView(view, R.id.home_zjy_img, "field 'nimg_act4'");
    view = finder.findRequiredView(source, R.id.home_fqgc_tv, "field 'tv_act1'");
    target.tv_act1 = finder.castView(view, R.id.home_fqgc_tv, "field 'tv_act1'");
    view = finder.findRequiredView(source, R.id.home_gmbx_tv, "field 'tv_act2'");
    target.tv_act2 = finder.castView(view, R.id.home_gmbx_tv, "field 'tv_act2'");
    view = finder.findRequiredView(source, R.id.home_tmsp_tv, "field 'tv_act3'");
    target.tv_act3 = finder.castView(view, R.id.home_tmsp_tv, "field 'tv_act3'");
    view = finder.findRequiredView(source, R.id.home_zjy_tv, "field 'tv_act4'");
    target.tv_act4 = finder.castView(view, R.id.home_zjy_tv, "field 'tv_act4'");
    view = finder.findRequiredView(source, R.id.home_dqxz_text, "field 'tv_dqxz'");
    target.tv_dqxz = finder.castView(view, R.id.home_dqxz_text, "field 'tv_dqxz'");
    view = finder.findRequiredView(source, R.id.convenientBanner, "field 'convenientBanner'");
    target.convenientBanner = finder.castView(view, R.id.convenientBanner, "field 'convenientBanner'");
    view = finder.findRequiredView(source, R.id.convenientBanner2, "field 'convenientBanner2'");
    target.convenientBanner2 = finder.castView(view, R.id.convenientBanner2, "field 'convenientBanner2'");
    view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'swipe'");
    target.swipe = finder.castView(view, R.id.swipeToLoadLayout, "field 'swipe'");
    view = finder.findRequiredView(source, R.id.home_mes, "field 'ln_mes'");
    target.ln_mes = finder.castView(view, R.id.home_mes, "field 'ln_mes'");
    // home_parts is looked up only to attach its click; no field keeps it.
    view = finder.findRequiredView(source, R.id.home_parts, "method 'parts'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.parts();
      }
    });
    // home_tmsp has two handlers, so one listener calls parts first and then mOnClick with the
    // same view.
    view = finder.findRequiredView(source, R.id.home_tmsp, "method 'parts' and method 'mOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.parts();
        target.mOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.home_fqgc, "method 'mOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.mOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.home_gmbx, "method 'mOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.mOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.home_zjy, "method 'mOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.mOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.home_dqxz, "method 'mOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.mOnClick(p0);
      }
    });
  }

  /**
   * unbind nulls exactly the fields set in bind. The click-only lookups and all the listeners stay
   * attached to the old views, and those listeners still call into the target if a view is tapped.
   */
  @Override public void unbind(T target) {
    target.rv_pj = null;
    target.nimg_s1 = null;
    target.nimg_s2 = null;
    target.nimg_s3 = null;
    target.nimg_s4 = null;
    target.nimg_s5 = null;
    target.nimg_s6 = null;
    target.tv_s1 = null;
    target.tv_s2 = null;
    target.tv_s3 = null;
    target.tv_s4 = null;
    target.tv_s5 = null;
    target.tv_s6 = null;
    target.ln_s1 = null;
    target.ln_s2 = null;
    target.ln_s3 = null;
    target.ln_s4 = null;
    target.ln_s5 = null;
    target.ln_s6 = null;
    target.nimg_act1 = null;
    target.nimg_act2 = null;
    target.nimg_act3 = null;
    target.nimg_act4 = null;
    target.tv_act1 = null;
    target.tv_act2 = null;
    target.tv_act3 = null;
    target.tv_act4 = null;
    target.tv_dqxz = null;
    target.convenientBanner = null;
    target.convenientBanner2 = null;
    target.swipe = null;
    target.ln_mes = null;
  }
}
