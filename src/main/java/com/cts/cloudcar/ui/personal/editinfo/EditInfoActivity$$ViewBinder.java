/*
 * Connects EditInfoActivity to its inflated layout. bind looks up each required view by resource
 * id and stores eleven of them in the activity's fields. It also hangs a click listener on nine
 * views, and every listener forwards to the single mOnClick handler, which tells them apart by
 * view id. The phone and club rows are both stored and clickable. The back and save buttons and
 * the head, name, sex, money and level rows are wired for clicks only. unbind clears those eleven
 * fields back to null but leaves the listeners on the views.
 */
package com.cts.cloudcar.ui.personal.editinfo;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cts.cloudcar.R;
import com.mingle.widget.LoadingView;

import de.hdodenhof.circleimageview.CircleImageView;

public class EditInfoActivity$$ViewBinder<T extends EditInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is absent from the
    // layout, so every id here must exist in the activity's layout. castView then casts to the
    // field's declared type, again naming the field if the type does not match.
    view = finder.findRequiredView(source, R.id.person_head, "field 'cnimg'");
    target.cnimg = finder.castView(view, R.id.person_head, "field 'cnimg'");
    view = finder.findRequiredView(source, R.id.person_name, "field 'tv_name'");
    target.tv_name = finder.castView(view, R.id.person_name, "field 'tv_name'");
    view = finder.findRequiredView(source, R.id.person_sex, "field 'tv_sex'");
    target.tv_sex = finder.castView(view, R.id.person_sex, "field 'tv_sex'");
    view = finder.findRequiredView(source, R.id.person_phone, "field 'tv_phone'");
    target.tv_phone = finder.castView(view, R.id.person_phone, "field 'tv_phone'");
    view = finder.findRequiredView(source, R.id.person_yunbi, "field 'tv_yunbi'");
    target.tv_yunbi = finder.castView(view, R.id.person_yunbi, "field 'tv_yunbi'");
    view = finder.findRequiredView(source, R.id.person_viplv, "field 'tv_viplv'");
    target.tv_viplv = finder.castView(view, R.id.person_viplv, "field 'tv_viplv'");
    view = finder.findRequiredView(source, R.id.person_club_text, "field 'tv_club'");
    target.tv_club = finder.castView(view, R.id.person_club_text, "field 'tv_club'");
    // The phone row is both stored and clickable, so the description names both the field and the
    // handler for the error message.
    view = finder.findRequiredView(source, R.id.editinfo_phone, "field 'ln_phone' and method 'mOnClick'");
    target.ln_phone = finder.castView(view, R.id.editinfo_phone, "field 'ln_phone'");
    // DebouncingOnClickListener drops a click that arrives before an earlier one has been handled,
    // so a quick double tap does not start two screens or two saves.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.mOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.editinfo_club, "field 'ln_club' and method 'mOnClick'");
    target.ln_club = finder.castView(view, R.id.editinfo_club, "field 'ln_club'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.mOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.loadView, "field 'loadingView'");
    target.loadingView = finder.castView(view, R.id.loadView, "field 'loadingView'");
    view = finder.findRequiredView(source, R.id.loadViewlayout, "field 'ln_loadingView'");
    target.ln_loadingView = finder.castView(view, R.id.loadViewlayout, "field 'ln_loadingView'");
    // From here on the views are only wired for clicks and never stored, so the activity cannot
    // reach them through a field and unbind has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.title_back, "method 'mOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.mOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.editinfo_head, "method 'mOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.mOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.editinfo_save, "method 'mOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.mOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.editinfo_name, "method 'mOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.mOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.editinfo_sex, "method 'mOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.mOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.editinfo_cloudmoney, "method 'mOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.mOnClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.editinfo_viplevel, "method 'mOnClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.mOnClick(p0);
      }
    });
  }

  /**
   * Only the stored fields are reset. The network callbacks in the activity check ln_loadingView
   * for null to notice that this has run.
   */
  @Override public void unbind(T target) {
    target.cnimg = null;
    target.tv_name = null;
    target.tv_sex = null;
    target.tv_phone = null;
    target.tv_yunbi = null;
    target.tv_viplv = null;
    target.tv_club = null;
    target.ln_phone = null;
    target.ln_club = null;
    target.loadingView = null;
    target.ln_loadingView = null;
  }
}
