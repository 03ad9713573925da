/*
 * Binds LeadActivity's pager into vp_lead, throwing if the layout has no lead_pager view, and
 * clears the field on unbind.
 */
package com.cts.cloudcar.ui.lead;

import android.view.View;

import butterknife.ButterKnife;

import com.cts.cloudcar.R;

public class LeadActivity$$ViewBinder<T extends LeadActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lead_pager, "field 'vp_lead'");
    target.vp_lead = finder.castView(view, R.id.lead_pager, "field 'vp_lead'");
  }

  @Override public void unbind(T target) {
    target.vp_lead = null;
  }
}
