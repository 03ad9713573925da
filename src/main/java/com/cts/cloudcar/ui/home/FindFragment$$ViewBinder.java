/*
 * Connects FindFragment's layout to its fields and click handler. bind looks up four views by id
 * in the given source, casts each to its field's type and stores it on the target, then sends
 * clicks on the l1 view to release(). unbind clears those four fields so the fragment keeps no
 * view references once its views are gone.
 */
package com.cts.cloudcar.ui.home;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cts.cloudcar.R;
import com.cts.cloudcar.widget.MyViewPager;

public class FindFragment$$ViewBinder<T extends FindFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error quoting the description string if the id is missing, so
    // the layout must contain all five ids used here.
    view = finder.findRequiredView(source, R.id.find_rg, "field 'rg_find'");
    target.rg_find = finder.castView(view, R.id.find_rg, "field 'rg_find'");
    view = finder.findRequiredView(source, R.id.find_rb1, "field 'rb1'");
    target.rb1 = finder.castView(view, R.id.find_rb1, "field 'rb1'");
    view = finder.findRequiredView(source, R.id.find_rb2, "field 'rb2'");
    target.rb2 = finder.castView(view, R.id.find_rb2, "field 'rb2'");
    view = finder.findRequiredView(source, R.id.find_viewpager, "field 'myViewPager'");
    target.myViewPager = finder.castView(view, R.id.find_viewpager, "field 'myViewPager'");
    view = finder.findRequiredView(source, R.id.l1, "method 'release'");
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a fast double tap calls
    // release() only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.release();
      }
    });
  }

  @Override public void unbind(T target) {
    target.rg_find = null;
    target.rb1 = null;
    target.rb2 = null;
    target.myViewPager = null;
  }
}
