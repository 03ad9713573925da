/*
 * Wires the login layout's views into LoginActivity and routes its button clicks. bind looks up
 * each required view in source through finder, casts it and stores it in the matching field of the
 * target activity. Seven clickable views get their own debouncing listener, and each one forwards
 * to the single target.mOnClick, which tells them apart by view id. unbind clears only the stored
 * view fields.
 */
package com.cts.cloudcar.ui.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cts.cloudcar.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required, so a layout that lacks one of these ids makes bind fail at once. The
   * description string passed with each lookup names the field or method that needed it, so the
   * error points to the missing view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.login_statement, "field 'tv_statement'");
    target.tv_statement = finder.castView(view, R.id.login_statement, "field 'tv_statement'");
    view = finder.findRequiredView(source, R.id.login1, "field 'ln_1'");
    target.ln_1 = finder.castView(view, R.id.login1, "field 'ln_1'");
    view = finder.findRequiredView(source, R.id.login2, "field 'ln_2'");
    target.ln_2 = finder.castView(view, R.id.login2, "field 'ln_2'");
    view = finder.findRequiredView(source, R.id.login_phone, "field 'et_phone'");
    target.et_phone = finder.castView(view, R.id.login_phone, "field 'et_phone'");
    view = finder.findRequiredView(source, R.id.login_password, "field 'et_password'");
    target.et_password = finder.castView(view, R.id.login_password, "field 'et_password'");
    view = finder.findRequiredView(source, R.id.login2_phone, "field 'et_phone2'");
    target.et_phone2 = finder.castView(view, R.id.login2_phone, "field 'et_phone2'");
    view = finder.findRequiredView(source, R.id.login_ck, "field 'ck_remember'");
    target.ck_remember = finder.castView(view, R.id.login_ck, "field 'ck_remember'");
    // Click-only views are not stored in any field; the local view is reused just to attach the
    // listener. Each listener is a DebouncingOnClickListener, so a second tap that lands before
    // the first click has been handled is dropped.
    view = finder.findRequiredView(source, R.id.login_enter, "method 'mOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.mOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login2_enter, "method 'mOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.mOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_toregister, "method 'mOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.mOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_tologin, "method 'mOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.mOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_forget, "method 'mOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.mOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_wx, "method 'mOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.mOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.login_qq, "method 'mOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.mOnClick(p0);
      }
    });
  }

  /**
   * Only the seven view fields are nulled here, and the click listeners stay attached to their
   * views. LoginActivity's network callbacks test ck_remember and et_phone2 for null so that they
   * can tell the views have been released.
   */
  @Override public void unbind(T target) {
    target.tv_statement = null;
    target.ln_1 = null;
    target.ln_2 = null;
    target.et_phone = null;
    target.et_password = null;
    target.et_phone2 = null;
    target.ck_remember = null;
  }
}
