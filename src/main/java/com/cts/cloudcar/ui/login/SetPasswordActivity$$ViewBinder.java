/*
 * Connects the set-password layout to a SetPasswordActivity. It looks up each view by id in the
 * given source, stores the button and the text field in the activity's fields, and sends clicks on
 * the confirm, back and clear views to mOnClick. bind runs when the activity calls
 * ButterKnife.bind after setting its layout, and unbind clears the two stored fields.
 */
package com.cts.cloudcar.ui.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cts.cloudcar.R;

public class SetPasswordActivity$$ViewBinder<T extends SetPasswordActivity> implements ButterKnife.ViewBinder<T>
{
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source)
	{
		View view;
		// findRequiredView fails with the quoted description if the id is not in the layout, so
		// every id here must exist in setpassword.
		view = finder.findRequiredView(source, R.id.setpass_bt, "field 'bt_ok' and method 'mOnClick'");
		target.bt_ok = finder.castView(view, R.id.setpass_bt, "field 'bt_ok'");
		// A debounced listener drops a rapid repeat tap, so one press cannot reach mOnClick twice
		// and start two network requests for this button.
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.mOnClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.setpass_et, "field 'et_input'");
		target.et_input = finder.castView(view, R.id.setpass_et, "field 'et_input'");
		view = finder.findRequiredView(source, R.id.setpass_back, "method 'mOnClick'");
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.mOnClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.setpass_clean, "method 'mOnClick'");
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.mOnClick(p0);
			}
		});
	}

	@Override
	public void unbind(T target)
	{
		// Only the fields are cleared; the click listeners stay attached to the views.
		target.bt_ok = null;
		target.et_input = null;
	}
}
