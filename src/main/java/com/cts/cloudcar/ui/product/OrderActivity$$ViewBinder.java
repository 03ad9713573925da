/*
 * Connects OrderActivity's fields and handlers to its layout for ButterKnife. bind resolves twelve
 * required views by id and casts them into fields. It routes focus changes of the message box to
 * edit and gives five views a debounced click listener, each forwarding to mOnClick, which
 * branches on the clicked view's id. unbind clears the twelve fields and leaves the listeners on
 * the views.
 */
package com.cts.cloudcar.ui.product;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cts.cloudcar.R;

public class OrderActivity$$ViewBinder<T extends com.cts.cloudcar.ui.product.OrderActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with its quoted description if the id is missing from the layout, so all
    // these ids must exist in order_sure.
    view = finder.findRequiredView(source, R.id.networkImageView, "field 'nimg'");
    target.nimg = finder.castView(view, R.id.networkImageView, "field 'nimg'");
    view = finder.findRequiredView(source, R.id.orderplace_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.orderplace_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.orderplace_price, "field 'tv_price'");
    target.tv_price = finder.castView(view, R.id.orderplace_price, "field 'tv_price'");
    view = finder.findRequiredView(source, R.id.orderplace_count, "field 'tv_count'");
    target.tv_count = finder.castView(view, R.id.orderplace_count, "field 'tv_count'");
    view = finder.findRequiredView(source, R.id.orderplace_count2, "field 'tv_count2'");
    target.tv_count2 = finder.castView(view, R.id.orderplace_count2, "field 'tv_count2'");
    view = finder.findRequiredView(source, R.id.orderplace_count3, "field 'tv_count3'");
    target.tv_count3 = finder.castView(view, R.id.orderplace_count3, "field 'tv_count3'");
    view = finder.findRequiredView(source, R.id.orderplace_total, "field 'tv_total'");
    target.tv_total = finder.castView(view, R.id.orderplace_total, "field 'tv_total'");
    view = finder.findRequiredView(source, R.id.ordersure_address_name, "field 'tv_addname'");
    target.tv_addname = finder.castView(view, R.id.ordersure_address_name, "field 'tv_addname'");
    view = finder.findRequiredView(source, R.id.ordersure_address_phone, "field 'tv_addphone'");
    target.tv_addphone = finder.castView(view, R.id.ordersure_address_phone, "field 'tv_addphone'");
    view = finder.findRequiredView(source, R.id.ordersure_address_address, "field 'tv_addadd'");
    target.tv_addadd = finder.castView(view, R.id.ordersure_address_address, "field 'tv_addadd'");
    view = finder.findRequiredView(source, R.id.ordersure_psfs_text, "field 'tv_psfs'");
    target.tv_psfs = finder.castView(view, R.id.ordersure_psfs_text, "field 'tv_psfs'");
    // One lookup serves both the field and the focus handler, which is why the description names
    // both uses.
    view = finder.findRequiredView(source, R.id.orderplace_mes, "field 'et_mes' and method 'edit'");
    target.et_mes = finder.castView(view, R.id.orderplace_mes, "field 'et_mes'");
    ((android.widget.EditText) view).setOnFocusChangeListener(new android.view.View.OnFocusChangeListener(){
      @Override public void onFocusChange(
        android.view.View p0,
        boolean p1
      ) {
        target.edit(p0, p1);
      }
    });
    view = finder.findRequiredView(source, R.id.title_back, "method 'mOnClick'");
    // The debouncing listener drops a second click that arrives before the first has finished
    // dispatching, so a fast double tap calls mOnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.mOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ordersure_address, "method 'mOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.mOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ordersure_psfs, "method 'mOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.mOnClick(p0);
      }
    });
    // mOnClick has no case for ordersure_yfx, so a tap here passes through the switch without any
    // action.
    view = finder.findRequiredView(source, R.id.ordersure_yfx, "method 'mOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.mOnClick(p0);
      }
    });
    // The order button goes through the same mOnClick; its branch sends the order request.
    view = finder.findRequiredView(source, R.id.prodetail_order, "method 'mOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.mOnClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared here; the click and focus listeners set in bind stay attached to
   * their views.
   */
  @Override public void unbind(T target) {
    target.nimg = null;
    target.tv_name = null;
    target.tv_price = null;
    target.tv_count = null;
    target.tv_count2 = null;
    target.tv_count3 = null;
    target.tv_total = null;
    target.tv_addname = null;
    target.tv_addphone = null;
    target.tv_addadd = null;
    target.tv_psfs = null;
    target.et_mes = null;
  }
}
