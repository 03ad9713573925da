/*
 * Wires MyOrderActivity's header and pager through ButterKnife. In bind, each view is found by id
 * in the source, and the lookup throws if the id is absent. The two tab labels and the MyViewPager
 * are cast to their field types, and the two underline views are kept as plain Views. The two
 * labels and the back view get listeners that call mOnClick. unbind nulls the five stored fields,
 * so the activity no longer refers to those views.
 */
package com.cts.cloudcar.ui.personal;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cts.cloudcar.R;
import com.cts.cloudcar.widget.MyViewPager;

public class MyOrderActivity$$ViewBinder<T extends MyOrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.myorder_alpay, "field 'tv_alpay' and method 'mOnClick'");
    target.tv_alpay = finder.castView(view, R.id.myorder_alpay, "field 'tv_alpay'");
    // Debouncing drops a click that arrives right after an earlier one, so one quick double tap
    // does not run mOnClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.mOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.myorder_nopay, "field 'tv_nopay' and method 'mOnClick'");
    target.tv_nopay = finder.castView(view, R.id.myorder_nopay, "field 'tv_nopay'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.mOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.myorder_alpay_line, "field 'v_alpay_line'");
    target.v_alpay_line = view;
    view = finder.findRequiredView(source, R.id.myorder_nopay_line, "field 'v_nopay_line'");
    target.v_nopay_line = view;
    view = finder.findRequiredView(source, R.id.find_viewpager, "field 'myViewPager'");
    target.myViewPager = finder.castView(view, R.id.find_viewpager, "field 'myViewPager'");
    // The back view has a click handler but no field, so nothing stores it and unbind has nothing
    // to clear for it.
    view = finder.findRequiredView(source, R.id.myorder_back, "method 'mOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.mOnClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.tv_alpay = null;
    target.tv_nopay = null;
    target.v_alpay_line = null;
    target.v_nopay_line = null;
    target.myViewPager = null;
  }
}
