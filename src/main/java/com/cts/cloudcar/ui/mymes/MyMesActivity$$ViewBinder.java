/*
 * Binds the message-center layout to a MyMesActivity. It finds each view by id in the source and
 * stores seven of them in the activity's fields: the title, four count texts, the swipe layout and
 * the loading view. Clicks from the back button and the five message rows go to mOnClick. bind
 * runs from ButterKnife.bind after setContentView, and unbind sets the seven stored fields back to
 * null.
 */
package com.cts.cloudcar.ui.mymes;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cts.cloudcar.R;

public class MyMesActivity$$ViewBinder<T extends MyMesActivity> implements ButterKnife.ViewBinder<T>
{
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source)
	{
		View view;
		view = finder.findRequiredView(source, R.id.title_text, "field 'tv_title'");
		// castView fails with the quoted description if the view with this id does not match the
		// field's declared type.
		target.tv_title = finder.castView(view, R.id.title_text, "field 'tv_title'");
		view = finder.findRequiredView(source, R.id.mymes_fwdd_text, "field 'tv_fwdd'");
		target.tv_fwdd = finder.castView(view, R.id.mymes_fwdd_text, "field 'tv_fwdd'");
		view = finder.findRequiredView(source, R.id.mymes_yyfw_text, "field 'tv_yyfw'");
		target.tv_yyfw = finder.castView(view, R.id.mymes_yyfw_text, "field 'tv_yyfw'");
		view = finder.findRequiredView(source, R.id.mymes_ybxx_text, "field 'tv_ybxx'");
		target.tv_ybxx = finder.castView(view, R.id.mymes_ybxx_text, "field 'tv_ybxx'");
		view = finder.findRequiredView(source, R.id.mymes_gcfq_text, "field 'tv_gcfq'");
		target.tv_gcfq = finder.castView(view, R.id.mymes_gcfq_text, "field 'tv_gcfq'");
		view = finder.findRequiredView(source, R.id.swipeToLoadLayout, "field 'swipe'");
		target.swipe = finder.castView(view, R.id.swipeToLoadLayout, "field 'swipe'");
		view = finder.findRequiredView(source, R.id.loadView, "field 'loadingView'");
		target.loadingView = finder.castView(view, R.id.loadView, "field 'loadingView'");
		// The back button and the rows are bound for clicks only and are not stored. All six share
		// mOnClick, which tells them apart by view id.
		view = finder.findRequiredView(source, R.id.title_back, "method 'mOnClick'");
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.mOnClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.mymes_fwdd, "method 'mOnClick'");
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.mOnClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.mymes_yyfw, "method 'mOnClick'");
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.mOnClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.mymes_ybxx, "method 'mOnClick'");
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.mOnClick(p0);
			}
		});
		view = finder.findRequiredView(source, R.id.mymes_gcfq, "method 'mOnClick'");
		view.setOnClickListener(new DebouncingOnClickListener()
		{
			@Override
			public void doClick(View p0)
			{
				target.mOnClick(p0);
			}
		});
		// The friends row gets a click handler but has no stored text field, unlike the other four
		// rows.
		view = finder.findRequiredView(source, R.id.mymes_hyxx, "method 'mOnClick'");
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
		target.tv_title = null;
		target.tv_fwdd = null;
		target.tv_yyfw = null;
		target.tv_ybxx = null;
		target.tv_gcfq = null;
		target.swipe = null;
		// If unbind runs before a reply arrives, this null loadingView is what makes the callbacks
		// in MyMesActivity.getData return early.
		target.loadingView = null;
	}
}
