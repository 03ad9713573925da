/*
 * Binds the message-detail layout to a MyMesDetailActivity. The three text views for title, body
 * and time are found by id, cast and stored in the activity's fields, and a click on the back view
 * calls back. bind runs from ButterKnife.bind after setContentView, and unbind sets the three
 * fields back to null.
 */
package com.cts.cloudcar.ui.mymes;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cts.cloudcar.R;

public class MyMesDetailActivity$$ViewBinder<T extends MyMesDetailActivity> implements ButterKnife.ViewBinder<T>
{
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source)
	{
		View view;
		view = finder.findRequiredView(source, R.id.mymes_detail_title, "field 'tv_title'");
		target.tv_title = finder.castView(view, R.id.mymes_detail_title, "field 'tv_title'");
		view = finder.findRequiredView(source, R.id.mymes_detail_title2, "field 'tv_content'");
		target.tv_content = finder.castView(view, R.id.mymes_detail_title2, "field 'tv_content'");
		view = finder.findRequiredView(source, R.id.mymes_detail_time, "field 'tv_time'");
		target.tv_time = finder.castView(view, R.id.mymes_detail_time, "field 'tv_time'");
		// back takes no view argument, so the listener does not use the clicked view it receives.
		view = finder.findRequiredView(source, R.id.title_back, "method 'back'");
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.back();
			}
		});
	}

	@Override
	public void unbind(T target)
	{
		target.tv_title = null;
		target.tv_content = null;
		target.tv_time = null;
	}
}
