/*
 * Binds AddCarActivity's views. Seven widgets are stored in fields, and the plate and frame number
 * inputs send focus changes to edit. The add button, the three picker rows and the back view send
 * their clicks to mOnClick. unbind nulls the same seven fields.
 */
package com.cts.cloudcar.ui.personal.mycar;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cts.cloudcar.R;

public class AddCarActivity$$ViewBinder<T extends AddCarActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each findRequiredView call throws if its id is absent from the bound layout, so every id
    // here must exist there.
    view = finder.findRequiredView(source, R.id.addcar_t_time, "field 'tv_time'");
    target.tv_time = finder.castView(view, R.id.addcar_t_time, "field 'tv_time'");
    view = finder.findRequiredView(source, R.id.addcar_t_clxx, "field 'tv_clxx'");
    target.tv_clxx = finder.castView(view, R.id.addcar_t_clxx, "field 'tv_clxx'");
    view = finder.findRequiredView(source, R.id.addcar_t_kilometer, "field 'tv_xslc'");
    target.tv_xslc = finder.castView(view, R.id.addcar_t_kilometer, "field 'tv_xslc'");
    // One view serves both as a field and as a listener target, and the description names both so
    // that an error message points at the field and the method.
    view = finder.findRequiredView(source, R.id.addcar_e_cph, "field 'et_cph' and method 'edit'");
    target.et_cph = finder.castView(view, R.id.addcar_e_cph, "field 'et_cph'");
    ((View) view).setOnFocusChangeListener(new View.OnFocusChangeListener() {
      // Focus listeners are plain rather than debounced, so edit sees every gain and loss of
      // focus.
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.edit(p0, p1);
      }
    });
    view = finder.findRequiredView(source, R.id.addcar_e_cjh, "field 'et_cjh' and method 'edit'");
    target.et_cjh = finder.castView(view, R.id.addcar_e_cjh, "field 'et_cjh'");
    ((View) view).setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.edit(p0, p1);
      }
    });
    view = finder.findRequiredView(source, R.id.title_text, "field 'tv_text'");
    target.tv_text = finder.castView(view, R.id.title_text, "field 'tv_text'");
    // Clicks go through DebouncingOnClickListener, which drops a repeat click that arrives before
    // the previous one has been handled. This limits duplicate submissions from the add button.
    view = finder.findRequiredView(source, R.id.person_carmanager_add, "field 'bt' and method 'mOnClick'");
    target.bt = finder.castView(view, R.id.person_carmanager_add, "field 'bt'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.mOnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.addcar_clxx, "method 'mOnClick'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.mOnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.addcar_xslc, "method 'mOnClick'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.mOnClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.addcar_gmsj, "method 'mOnClick'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.mOnClick(p0);
        }
      });
    // title_back is bound only for clicks, so it has no field to clear in unbind.
    view = finder.findRequiredView(source, R.id.title_back, "method 'mOnClick'");
    ((View) view).setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.mOnClick(p0);
        }
      });
  }

  /**
   * Only field references are cleared; the focus and click listeners remain attached to the views.
   */
  @Override public void unbind(T target) {
    target.tv_time = null;
    target.tv_clxx = null;
    target.tv_xslc = null;
    target.et_cph = null;
    target.et_cjh = null;
    target.tv_text = null;
    target.bt = null;
  }
}
