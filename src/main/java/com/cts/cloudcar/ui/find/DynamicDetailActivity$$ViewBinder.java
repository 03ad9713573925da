/*
 * Connects DynamicDetailActivity's view fields and its click handler to the views of an inflated
 * layout, and clears the fields again. bind looks each id up in source as a required view, casts
 * it to the type of the matching field and stores it on the target. It then gives the back and
 * comment buttons listeners that pass the clicked view to mOnClick. unbind nulls the same eleven
 * fields but leaves the listeners on the views, and those listeners still hold the target.
 */
package com.cts.cloudcar.ui.find;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.android.volley.toolbox.NetworkImageView;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.cts.cloudcar.R;
import com.mingle.widget.LoadingView;

public class DynamicDetailActivity$$ViewBinder<T extends com.cts.cloudcar.ui.find.DynamicDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws at bind time when the id is missing from source, naming the field
    // from the given text, so a layout without swipe_target fails at once rather than later on a
    // null field.
    view = finder.findRequiredView(source, R.id.swipe_target, "field 'rv_find'");
    // castView casts to the field's declared type; a view of another class makes it throw, again
    // naming the field.
    target.rv_find = finder.castView(view, R.id.swipe_target, "field 'rv_find'");
    view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'swipe'");
    target.swipe = finder.castView(view, R.id.swipeToLoadLayout, "field 'swipe'");
    view = finder.findRequiredView(source, R.id.loadView, "field 'loadingView'");
    target.loadingView = finder.castView(view, R.id.loadView, "field 'loadingView'");
    view = finder.findRequiredView(source, R.id.find_dt_item_userhead, "field 'cnimg'");
    target.cnimg = finder.castView(view, R.id.find_dt_item_userhead, "field 'cnimg'");
    view = finder.findRequiredView(source, R.id.find_dt_item_username, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.find_dt_item_username, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.find_dt_item_time, "field 'tv_time'");
    target.tv_time = finder.castView(view, R.id.find_dt_item_time, "field 'tv_time'");
    view = finder.findRequiredView(source, R.id.find_dt_item_content, "field 'tv_content'");
    target.tv_content = finder.castView(view, R.id.find_dt_item_content, "field 'tv_content'");
    view = finder.findRequiredView(source, R.id.find_dt_item_img, "field 'img'");
    target.img = finder.castView(view, R.id.find_dt_item_img, "field 'img'");
    view = finder.findRequiredView(source, R.id.find_dt_item_zan, "field 'tv_zan'");
    target.tv_zan = finder.castView(view, R.id.find_dt_item_zan, "field 'tv_zan'");
    view = finder.findRequiredView(source, R.id.find_dt_item_ping, "field 'tv_ping'");
    target.tv_ping = finder.castView(view, R.id.find_dt_item_ping, "field 'tv_ping'");
    view = finder.findRequiredView(source, R.id.dynamic_detail_et, "field 'et'");
    target.et = finder.castView(view, R.id.dynamic_detail_et, "field 'et'");
    // Both click ids go through DebouncingOnClickListener. It ignores a further click that comes
    // before the main thread has run again, so a quick double tap on the comment button calls
    // mOnClick once.
    view = finder.findRequiredView(source, R.id.title_back, "method 'mOnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View p0
        ) {
          // The clicked view is passed through so mOnClick can tell the two buttons apart by id.
          target.mOnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.dynamic_detail_bt, "method 'mOnClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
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
    // After these nulls, the activity's network callbacks see et or loadingView as null and skip
    // their view work.
    target.rv_find = null;
    target.swipe = null;
    target.loadingView = null;
    target.cnimg = null;
    target.tv_name = null;
    target.tv_time = null;
    target.tv_content = null;
    target.img = null;
    target.tv_zan = null;
    target.tv_ping = null;
    target.et = null;
  }
}
